/*
 * Pairs purchase parameters with a payment method, with equality, hash and text based on both
 * fields.
 */
package unnamed

import ru.rustore.sdk.pay.model.ProductPurchaseParams

class ProductPurchase(
    val params: ProductPurchaseParams,
    val purchaseType: PaymentMethod
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductPurchase) {
            return false
        }
        return params == other.params && purchaseType == other.purchaseType
    }

    /**
     * Hash is the params hash times 31 plus the purchaseType hash, consistent with equals.
     */
    override fun hashCode(): Int {
        val result = params.hashCode() * 31
        return purchaseType.hashCode() + result
    }

    override fun toString(): String {
        return "Product(params=" + params + ", purchaseType=" + purchaseType + ")"
    }
}
