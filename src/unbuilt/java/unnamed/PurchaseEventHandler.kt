/*
 * Forwards purchase data to the component's purchaseEventReporter. Kind 0 reports fixed code 3
 * with the info's order and purchase ids; any other kind reports a code mapped from the product
 * type. A null value still reports, with null ids.
 */
package unnamed

import ru.rustore.sdk.pay.model.ProductType

class PurchaseEventHandler(
    @JvmField val module: PurchaseModule,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val info = value as PurchaseEventInfo?
                module.component.purchaseEventReporter.value.report(3, info?.orderId, info?.purchaseId)
            }
            else -> {
                val details = value as PurchaseDetails?
                val reporter = module.component.purchaseEventReporter.value
                val productType: ProductType? = details?.productType
                // Missing details or a missing product type report code 0.
                val typeCode = if (productType != null) ProductTypeMapper.toCode(productType) else 0
                reporter.report(typeCode, details?.orderId, details?.purchaseId)
            }
        }
    }
}
