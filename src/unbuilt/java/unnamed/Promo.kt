/*
 * Immutable promo item holding a price as text plus an interval.
 */
package unnamed

data class Promo(
    val price: String,
    val interval: Countable
) : PromoItem
