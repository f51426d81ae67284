/*
 * Turns a TimeoutException into a TimeoutFailure and returns any other throwable unchanged.
 */
package unnamed

import java.util.concurrent.TimeoutException

object TimeoutMapper : (Throwable) -> Any? {

    override fun invoke(throwable: Throwable): Any? {
        return when (throwable) {
            is TimeoutException -> TimeoutFailure()
            else -> throwable
        }
    }
}
