/*
 * Predicate that returns true exactly when its argument is null.
 */
package unnamed

object IsNullPredicate : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = value == null
}
