/*
 * Turns payment methods into selectable list items, dropping ExcludedPaymentMethod entries and
 * flagging the one equal to selectedMethod.
 */
package unnamed

object ListUtils {
    @JvmStatic
    fun List<PaymentMethod2>.toSelectableItems(
        selectedMethod: PaymentMethod2?,
        isPaid: Boolean
    ): List<PaymentMethodItem> {
        // Order is kept. A null selection flags nothing, and every method equal to the selection
        // is flagged.
        val methods = filterNot { it is ExcludedPaymentMethod }
        return buildList {
            for (method in methods) {
                add(
                    PaymentMethodItem(
                        method,
                        method == selectedMethod,
                        isPaid,
                    )
                )
            }
        }
    }
}
