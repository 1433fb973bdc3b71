/*
 * Schedules tasks by their @After annotations. registerClass reads each task class's annotations
 * once into static maps. addTask turns them into graph edges that run from already-queued
 * prerequisite tasks to the new task. nextTask gives worker threads a task whose node has no
 * dependencies. removeTask takes finished tasks out of the graph, which frees their dependents. A
 * failed task passes its failure on to dependents whose annotation sets cascadeFail. The
 * taskQueues map serves as the lock and wait monitor for queue and graph updates.
 */
package app.task;

import com.fennetix.libtask.annotation.After;

import app.task.graph.DependencyGraph;
import app.task.graph.GraphNode;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskManager {
  public static final Map<Class<? extends Task>, Set<After>> annotationsByTask =
      new HashMap<>();
  public static final Set<Class<? extends Task>> registeredTasks = new HashSet<>();

  public static final Map<Class<? extends Task>, DependencyInfo> dependentsByTask =
      new HashMap<>();

  public final Map<Class<? extends Task>, List<GraphNode<Task>>> taskQueues =
      new HashMap<>();
  public final DependencyGraph<Task> graph = new DependencyGraph<>();

  /**
   * Add a {@link Task} to the manager. {@code task} will be executed once the tasks it is declared
   * to run {@link After} have finished.
   *
   * <p>A {@link Task} instance can be added to only one {@link TaskManager} instance. Adding the
   * same {@link Task} instance to multiple managers is not allowed.
   * <p>This method will NOT be blocked.
   *
   * @param task The task to add.
   */
  public void addTask(Task task) {
    registerClass(task.getClass());

    // The atomic swap ties a task to one manager; adding it a second time throws.
    if (!task.manager.compareAndSet(null, this)) {
      throw new IllegalStateException("The task is already added to some manager");
    }

    synchronized (taskQueues) {
      GraphNode<Task> graphNode = graph.addNode(task);
      task.graphNode = graphNode;

      if (!taskQueues.containsKey(task.getClass())) {
        taskQueues.put(task.getClass(), new LinkedList<>());
      }
      taskQueues.get(task.getClass()).add(graphNode);

      // Edges come only from tasks already queued, so a prerequisite added later does not hold
      // this task back.
      for (After after : annotationsByTask.get(task.getClass())) {
        if (!taskQueues.containsKey(after.value())) {
          continue;
        }

        for (GraphNode<Task> dep : taskQueues.get(after.value())) {
          graph.addEdge(dep, graphNode);
        }
      }

      // Wakes one worker waiting in nextTask so it rescans for a ready node.
      taskQueues.notify();
    }
  }

  public void failDependents(Task task, Exception error) {
    DependencyInfo info = dependentsByTask.get(task.getClass());

    synchronized (taskQueues) {
      // removeNode keeps the failed node's own dependents list, so it can still be walked here;
      // each fail call repeats this for that dependent's dependents.
      for (GraphNode<Task> dependent : task.graphNode.dependents) {
        if (info.cascadeDependents.contains(dependent.value.getClass())) {
          dependent.value.fail(error);
        }
      }
    }
  }

  public void removeTask(Task task) {
    // Delayed tasks are never removed here, so their nodes stay in the graph.
    if (task instanceof DelayedTask) {
      return;
    }

    synchronized (taskQueues) {
      graph.removeNode(task.graphNode);
      taskQueues.get(task.getClass()).remove(task.graphNode);
    }
  }

  public Task nextTask() throws InterruptedException {
    synchronized (taskQueues) {
      while (true) {

        long waitTime = Long.MAX_VALUE;
        for (GraphNode<Task> task : graph.getReadyNodes()) {
          if (task.value.isReady()) {
            return task.value;
          }

          if (task.value.getWaitTime() < waitTime) {
            waitTime = task.value.getWaitTime();
          }
        }

        // A waitTime of zero means a task is due now, so the loop rescans at once; Long.MAX_VALUE
        // waits until addTask notifies.
        if (waitTime != 0) {
          taskQueues.wait(waitTime);
        }
      }
    }
  }

  public static void registerClass(Class<? extends Task> clazz) {
    if (registeredTasks.contains(clazz)) {
      return;
    }

    synchronized (registeredTasks) {
      if (registeredTasks.contains(clazz)) {
        return;
      }

      Set<After> afters = new HashSet<>();
      for (Annotation annotation : clazz.getAnnotations()) {
        if (After.class.isAssignableFrom(annotation.annotationType())) {
          After after = (After) annotation;
          afters.add(after);

          if (!dependentsByTask.containsKey(after.value())) {
            dependentsByTask.put(after.value(), new DependencyInfo());
          }

          DependencyInfo dependencyInfo = dependentsByTask.get(after.value());
          dependencyInfo.dependents.add(clazz);
          if (after.cascadeFail()) {
            dependencyInfo.cascadeDependents.add(clazz);
          }
        }
      }

      // The annotation set is stored before the class counts as registered, so a registered class
      // always has its set for addTask.
      annotationsByTask.put(clazz, afters);
      registeredTasks.add(clazz);
    }
  }

  private static class DependencyInfo {
    public final Set<Class<? extends Task>> dependents = new HashSet<>();
    public final Set<Class<? extends Task>> cascadeDependents = new HashSet<>();
  }
}
