/*
 * Checks payment data before it is processed, picking a rule by the subtype of PaymentData.
 * URL-flow data passes only when the merchant id resolved from its payment URL matches the
 * configured merchant id. Cart-flow data is always accepted.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.PaymentData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import javax.inject.Inject

internal class PaymentDataValidatorImpl @Inject constructor(
    private val getMerchantIdByUrlUseCase: GetMerchantIdByUrlUseCase,
    private val baseConfig: BaseConfig,
) : PaymentDataValidator {

    override suspend fun validate(data: PaymentData): Boolean = when (data) {
        is PaymentData.CartFlowData -> validateCartData(data)
        is PaymentData.PaymentUrlFlowData -> validateUrlData(data)
    }

    /**
     * A failed lookup or an absent merchant id turns the left side into null before it is compared
     * with the configured id.
     */
    private suspend fun validateUrlData(data: PaymentData.PaymentUrlFlowData): Boolean = getMerchantIdByUrlUseCase
        .execute(MerchantIdRequestParams(data.paymentUrl))
        .getOrNull()
        ?.merchantId
        ?.value == baseConfig.merchantData.id.value

    @Suppress("UNUSED_PARAMETER")
    private fun validateCartData(data: PaymentData.CartFlowData): Boolean {
        return true
    }
}
