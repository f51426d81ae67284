package unnamed

/**
 * Coupon ID.
 */
data class CouponId(
    val value: String
)
