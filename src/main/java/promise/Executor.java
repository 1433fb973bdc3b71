/*
 * A task that reports its own completion through the given VoidCallback.
 */
package promise;

public interface Executor {
    void execute(VoidCallback callback);
}
