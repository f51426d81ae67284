/*
 * Holds a purchased subscription's expiration date and period, both kept as strings.
 */
package unnamed

data class SubscriptionPurchaseInfoDto(
    val expirationDate: String,
    val period: String
)
