/*
 * Graph vertex holding a value plus lists of the nodes it waits on and the nodes waiting on it.
 */
package app.task.graph;

import java.util.LinkedList;
import java.util.List;

public class GraphNode<T> {
  public final List<GraphNode<T>> dependencies = new LinkedList<>();
  public final List<GraphNode<T>> dependents = new LinkedList<>();

  public final T value;

  public GraphNode(DependencyGraph graph, T value) {
    this.value = value;
  }

  public int dependencyCount() {
    return dependencies.size();
  }
}
