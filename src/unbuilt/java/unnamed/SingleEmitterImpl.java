/*
 * Delivers at most one terminal signal, success or error, to an observer, and allows disposal in
 * place of a signal. The disposed flag is flipped with compareAndSet, so whichever of onSuccess,
 * onError or dispose runs first wins and every later call does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class SingleEmitterImpl implements DisposableTask {
    public final ResultObserver observer;
    public final AtomicBoolean disposed;
    /**
     * Holds an optional Function0 that runs once on the first terminal or dispose call; it starts
     * as null.
     */
    public final AtomicReference onDisposeAction;

    public SingleEmitterImpl(ResultObserver observer) {
        this.observer = observer;
        disposed = new AtomicBoolean();
        onDisposeAction = new AtomicReference<>(null);
    }

    public final void onSuccess(Object value) {
        if (disposed.compareAndSet(false, true)) {
            // The dispose action runs before the observer is notified, so cleanup also happens on
            // normal completion.
            Function0 action = (Function0) onDisposeAction.get();
            if (action != null) {
                action.invoke();
            }
            observer.onSuccess(value);
        }
    }

    public final void onError(Throwable throwable) {
        if (disposed.compareAndSet(false, true)) {
            Function0 action = (Function0) onDisposeAction.get();
            if (action != null) {
                action.invoke();
            }
            // The error goes to the observer only if nothing finished or disposed before it;
            // otherwise it is silently dropped.
            observer.onError(throwable);
        }
    }

    @Override
    public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            Function0 action = (Function0) onDisposeAction.get();
            if (action != null) {
                action.invoke();
            }
        }
    }
}
