/*
 * Carries the display data for a subscription purchase item.
 */
package unnamed

import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

/**
 * As a data class, it compares and hashes all eight constructor properties, including the untyped
 * tariff list.
 */
data class SubscriptionInfo(
    override val icon: Url,
    override val title: Title,
    override val amountLabel: AmountLabel,
    val status: SubscriptionPurchaseStatus,
    override val quantity: Quantity,
    override val originalPrice: Price,
    override val totalPrice: Price,
    val subscriptionTariffs: ArrayList<*>
) : PurchaseItemInfo
