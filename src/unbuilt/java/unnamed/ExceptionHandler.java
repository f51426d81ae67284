/*
 * Coroutine exception handler whose handleException does nothing with the throwable it receives,
 * so failures routed to it are dropped; the context key goes to the base class.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends kotlin.coroutines.a implements CoroutineExceptionHandler {
    public ExceptionHandler(kotlin.coroutines.g contextKey) {
        super(contextKey);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }
}
