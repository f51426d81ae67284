package unnamed

/**
 * Function that returns false for every throwable.
 */
class FalsePredicate : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean = false

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    companion object {
        /**
         * Singleton instance
         */
        @JvmField
        val INSTANCE = FalsePredicate()
    }
}
