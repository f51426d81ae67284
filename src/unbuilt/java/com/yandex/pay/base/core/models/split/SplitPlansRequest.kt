/*
 * Identifies a split plans request by merchant, currency and an order amount held as text.
 */
package com.yandex.pay.base.core.models.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantId

data class SplitPlansRequest(
    val merchantId: MerchantId,
    val currencyCode: CurrencyCode,
    val orderAmount: String,
)
