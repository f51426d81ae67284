/*
 * A fallback future whose recovery step hands the failure to an async callback and chains the
 * future that callback returns in as the result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncTransformFuture extends FallbackFuture {
    @Override
    public final Object doFallback(Object function, Throwable th) {
        Callback callback = (Callback) function;
        ListenableFuture apply = callback.apply(th);
        // The future returned by apply goes through a null check whose message includes the
        // callback.
        ExecutorUtils.checkNotNull(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", callback);
        return apply;
    }

    public AsyncTransformFuture(ListenableFuture listenableFuture, Class cls, Object function) {
        super(listenableFuture, cls, function);
    }

    @Override
    public final void setResult(Object result) {
        // result is the future from doFallback, and it is passed to setFuture rather than stored
        // as a plain value.
        setFuture((ListenableFuture) result);
    }
}
