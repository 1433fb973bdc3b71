/*
 * Receives a keymaster task's result once TaskManager has run the task.
 */
package app.keymaster.wrapper.result;

public interface OperationCallback {
    void onComplete(OperationResult result);
}
