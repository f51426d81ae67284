/*
 * A catching future whose recovery step applies a ResultFunction to the failure and completes this
 * future with whatever that function returns.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class TransformingFuture extends CatchingFutureBase {
    @Override
    public final Object applyError(Object input, Throwable error) {
        // The input argument must be a ResultFunction, or the cast throws ClassCastException.
        return ((ResultFunction) input).apply(error);
    }

    @Override
    public final void setResult(Object result) {
        set(result);
    }

    public TransformingFuture(ListenableFuture future, Class inputType, Object function) {
        super(future, inputType, function);
    }
}
