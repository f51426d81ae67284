/*
 * Combines two progress sources: loading runs through both in order, and the fraction comes from
 * the first source whose value lies from 0 to 1.
 */
package unnamed

class FallbackProgressSource(
    val primary: ProgressSource,
    val secondary: ProgressSource
) {
    suspend fun resolveSuspending(): Unit {
        primary.load()
        secondary.load()
    }

    /**
     * Bounds are inclusive. For example, a primary value of 1.5 is rejected and a secondary 0.4
     * gives 0.4; if both are null or out of range, the result is 1.0.
     */
    fun resolveFraction(): Double {
        val resolveFirstSuccess =
            primary
                .progress()
                ?.let { firstSuccess ->
                    val progress: Double = firstSuccess.toDouble()
                    if (0.0 <= progress && progress <= 1.0) {
                        progress
                    } else {
                        null
                    }
                }
                ?: secondary
                    .progress()
                    ?.let { fallbackSuccess ->
                        val progress: Double = fallbackSuccess.toDouble()
                        if (0.0 <= progress && progress <= 1.0) {
                            progress
                        } else {
                            null
                        }
                    }
                ?: 1.0
        return resolveFirstSuccess
    }
}
