/*
 * Forwards each received throwable to the owner's onError, whatever kind value was given.
 */
package unnamed

 class ErrorReporter2 (private val owner : ErrorHandler, private val kind:Int):Function1<Throwable, Unit>{override operator fun invoke(error: Throwable) { when (kind) {
  0 -> owner.onError(error)
  else -> owner.onError(error)
 }}}
