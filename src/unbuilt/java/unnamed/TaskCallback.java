/*
 * Receives either the result or the exception of one attempt of a managed task.
 */
package unnamed;

public interface TaskCallback {
    void onSuccess(TaskRequest task, Object result, ManagedTask executing, int attempt, TaskRequest attemptedTask);
    void onFailure(TaskRequest task, Exception error, ManagedTask executing, int attempt);
}
