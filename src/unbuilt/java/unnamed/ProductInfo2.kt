/*
 * Holds immutable product purchase details and exposes them through ProductInfo3 getters.
 * Equality, hashing and the string form cover all seven fields.
 */
package unnamed

import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

class ProductInfo2(
    private val icon: Url,
    private val title: Title,
    private val amountLabel: AmountLabel,
    private val status: ProductPurchaseStatus,
    private val quantity: Quantity,
    private val originalPrice: Price,
    private val totalPrice: Price,
) : ProductInfo3 {
    override fun getAmountLabel(): AmountLabel = amountLabel

    override fun getIcon(): Url = icon

    override fun getOriginalPrice(): Price = originalPrice

    override fun getQuantity(): Quantity = quantity

    override fun getTitle(): Title = title

    override fun getTotalPrice(): Price = totalPrice

    /**
     * status is compared by reference and every other field with equals. status has no getter but
     * still takes part in equality, hashing and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ProductInfo2
                && icon == other.icon
                && title == other.title
                && amountLabel == other.amountLabel
                && status === other.status
                && quantity == other.quantity
                && originalPrice == other.originalPrice
                && totalPrice == other.totalPrice
    }

    /**
     * Folds the same seven fields that equals compares, in declaration order, multiplying by 31 at
     * each step. For example, field hashes 1 then 2 give 31 * 1 + 2 = 33. Objects that are equal
     * share the same status reference, so their hashes match.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + amountLabel.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + originalPrice.hashCode()
        result = 31 * result + totalPrice.hashCode()
        return result
    }

    override fun toString(): String = "ProductInfo(icon=$icon, title=$title, amountLabel=$amountLabel, status=$status, quantity=$quantity, originalPrice=$originalPrice, totalPrice=$totalPrice)"
}
