/*
 * Directed graph in which an edge from start to end means end depends on start; a node is ready
 * when no dependencies remain.
 */
package app.task.graph;

import java.util.HashSet;
import java.util.Set;

public class DependencyGraph<T> {
  public Set<GraphNode<T>> nodes = new HashSet<>();

  public synchronized GraphNode<T> addNode(T value) {
    GraphNode<T> node = new GraphNode<>(this, value);

    nodes.add(node);
    return node;
  }

  public synchronized void addEdge(GraphNode<T> start, GraphNode<T> end) {
    if (!nodes.contains(start) || !nodes.contains(end)) {
      throw new IllegalArgumentException("The node is not in the graph");
    }

    start.dependents.add(end);
    end.dependencies.add(start);
  }

  /**
   * Unlinks the node from its neighbours' lists, which frees any dependent whose last dependency
   * it was, but leaves the node's own lists untouched.
   */
  public synchronized void removeNode(GraphNode<T> node) {
    for (GraphNode<T> dep : node.dependencies) {
      dep.dependents.remove(node);
    }

    for (GraphNode<T> dep : node.dependents) {
      dep.dependencies.remove(node);
    }

    nodes.remove(node);
  }

  public synchronized Set<GraphNode<T>> getReadyNodes() {
    // Builds a new set, so callers can iterate it while the graph changes.
    Set<GraphNode<T>> readyNodes = new HashSet<>();
    for (GraphNode<T> node : nodes) {
      if (node.dependencies.size() == 0) {
        readyNodes.add(node);
      }
    }

    return readyNodes;
  }
}
