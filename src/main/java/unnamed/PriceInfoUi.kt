/*
 * Holds display-ready price strings, where a null discount is absent, plus a flag for showing
 * details.
 */
package unnamed

data class PriceInfoUi(
    val originalPrice: String,
    val couponDiscount: String?,
    val bonusesDiscount: String?,
    val totalPrice: String,
    val detailsVisible: Boolean
)
