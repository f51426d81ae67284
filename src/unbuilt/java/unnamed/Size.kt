package unnamed

/**
 * Data class equality compares width and height, which is how callers test for ZERO.
 */
data class Size(
    val width: Dimension,
    val height: Dimension,
) {

    companion object {

        /** Marks a request that keeps the source's own dimensions. */
        @JvmField
        val ZERO = Size(UnspecifiedDimension.INSTANCE, UnspecifiedDimension.INSTANCE)
    }
}
