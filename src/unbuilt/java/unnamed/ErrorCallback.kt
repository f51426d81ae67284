/*
 * A function object that reports one error to a target, with the target type chosen by kind. Kind
 * 0 treats the argument as an ErrorListener, and any other kind treats it as a ListenerEntry.
 */
package unnamed

class ErrorCallback(reporter: ErrorReporter, val error: Throwable, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val listener = value as ErrorListener
                ErrorReporter.dispatch(DispatchTask(7, listener, error))
            }
            else -> {
                val entry = value as ListenerEntry
                val handler = entry.errorHandler
                // Entries without an errorHandler are skipped silently, so no task is dispatched
                // for them.
                if (handler != null) {
                    ErrorReporter.dispatch(ErrorDeliveryTask(handler, error, 1))
                }
            }
        }
    }
}
