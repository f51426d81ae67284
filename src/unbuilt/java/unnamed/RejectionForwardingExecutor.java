/*
 * Executor wrapper that reports a delegate's rejection through the given future instead of
 * throwing it to the caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RejectionForwardingExecutor implements Executor {
    public final Executor delegate;
    public final ExceptionSettableFuture future;

    public RejectionForwardingExecutor(Executor executor, ExceptionSettableFuture future) {
        this.delegate = executor;
        this.future = future;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            this.future.setException(e);
        }
    }
}
