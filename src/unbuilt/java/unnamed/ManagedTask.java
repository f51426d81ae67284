/*
 * Task contract: start with a priority and callback, then cancel and clean up.
 */
package unnamed;

public interface ManagedTask {
    Class getTaskType();

    int getPriority();

    void start(Priority priority, DataFetcherCallback callback);

    void cancel();

    void cleanup();
}
