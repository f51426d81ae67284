/*
 * Product state with an optional url and user extras, purchase data and a white-label flag;
 * toString prints it as Product.
 */
package unnamed

import ru.rustore.sdk.pay.model.Url

data class Product3(
    val url: Url?,
    val purchase: PurchaseData,
    val user: ProductExtras?,
    val whiteLabelEnabled: Boolean
) : ProductState {

    override fun toString(): String =
        "Product(url=$url, purchase=$purchase, user=$user, whiteLabelEnabled=$whiteLabelEnabled)"
}
