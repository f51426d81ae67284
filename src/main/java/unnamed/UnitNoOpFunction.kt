/*
 * Casts the argument to NetworkRequestResult, then returns Unit.
 */
package unnamed

object UnitNoOpFunction : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        value as NetworkRequestResult
    }
}
