/*
 * Holds the subscription, nullable extras and white-label flag; toString prints the name Product,
 * not Product2.
 */
package unnamed

data class Product2(val purchase: SubscriptionInfo2, val user: ProductExtras?, val whiteLabelEnabled: Boolean) :
    ProductPurchaseInfo {

    override fun toString(): String =
        "Product(purchase=$purchase, user=$user, whiteLabelEnabled=$whiteLabelEnabled)"
}
