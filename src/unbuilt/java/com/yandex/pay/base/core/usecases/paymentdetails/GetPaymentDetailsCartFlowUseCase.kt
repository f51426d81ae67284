/*
 * Builds the payment details for the cart flow and reports the outcome as a success or error
 * response rather than throwing. run loads render details, which sends a required-billing-fields
 * metric and stores those fields. It then turns them into cart details, which feed the cashback
 * request. The cashback result is cached in the cashback repository and also shown as plus points
 * in the published cart info. Any failure along the way, including missing render details, becomes
 * PaymentDetailsResponse.Error.
 */
package com.yandex.pay.base.core.usecases.paymentdetails

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackOwner
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.IRenderDetailsRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase
import com.yandex.pay.base.metrica.events.EventBillingContact
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartItemList
import com.yandex.pay.base.presentation.features.cart.realization.bolt.converter.toCartMerchantData
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class GetPaymentDetailsCartFlowUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val paymentSheetRepository: IPaymentSheetRepository,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val cashbackRepository: CashbackRepository,
    private val renderDetailsRepository: IRenderDetailsRepository,
    private val requestBoltCashbackUseCase: RequestBoltCashbackUseCase,
    internal val merchantData: MerchantData,
    private val cartInfoRepository: CartInfoRepository,
    private val metrica: Metrica,
) : GetPaymentDetailsUseCase(coroutineDispatchers.io) {

    /**
     * params is the chosen card and may be null. It is used both as the cashback cardId and as
     * selectedCard in the result.
     */
    override suspend fun run(params: UserCard?) = try {
        val paymentSheet = paymentSheetRepository.getPaymentSheet()
        // requireNotNull throws when the repository has no render details, and the catch below
        // turns that into an Error response. Required fields are only stored when details exist.
        val cartDetails = requireNotNull(getRenderDetails()?.toCartDetails())

        // This is null when the cashback request fails. In that case the cart info gets no plus
        // points and PaymentDetails carries no cashback.
        var cashback = getCashbackOrNull(params, paymentSheet, cartDetails)

        // The lambda ignores the previous state and supplies a fresh CartInfo built from the same
        // cart details used for cashback.
        cartInfoRepository.reduce {
            CartInfo(
                merchantData = merchantData.toCartMerchantData(),
                amount = Amount(cartDetails.cart.total),
                currencyCode = cartDetails.currencyCode,
                itemList = cartDetails.toCartItemList(),
                plusPoints = cashback?.let { PlusPoints(it.amount) }
            )
        }

        // The flow details are fixed for this flow: there is no shipping option and split is
        // always on.
        val paymentDetails = PaymentDetails(
            cartDetails = cartDetails,
            selectedCard = params,
            cashback = cashback,
            merchantData = merchantData,
            paymentFlowDetails = PaymentFlowDetails(shippingOption = null, isSplit = true)
        )
        PaymentDetailsResponse.Success(paymentDetails)
    } catch (error: Throwable) {
        PaymentDetailsResponse.Error(error)
    }

    /**
     * Returns the repository value unchanged. When it is non-null, the metric is sent before the
     * required fields are stored.
     */
    private suspend fun getRenderDetails(): RenderDetails? {
        return renderDetailsRepository.getRenderDetails().also { details ->
            if (details != null) {
                analyzeRequiredFields(details.requiredFields)
                requiredFieldsRepository.reduce { details.requiredFields }
            }
        }
    }

    private suspend fun getCashbackOrNull(
        defaultCard: UserCard?,
        paymentSheet: PaymentSheet,
        cartDetails: CartDetails
    ): Cashback? {
        // The merchant id comes from the payment sheet, not from the injected merchantData. The
        // amount is the cart total.
        val cb = CashbackOwner(
            mid = paymentSheet.merchantData.id,
            cardId = defaultCard?.id,
            amount = cartDetails.cart.total,
            currency = cartDetails.currencyCode,
            linkedAmount = null
        )
        // getOrNull maps a failed request to null, and the reducer still runs with that null. So a
        // failure hands null to the cashback repository.
        return requestBoltCashbackUseCase
            .execute(cb)
            .getOrNull().also { cashback ->
                cashbackRepository.reduce { cashback }
            }
    }

    /**
     * No event is sent when there are no billing fields. For example, fields {EMAIL} send
     * FieldsRequested(phone = false, email = true), with the phone flag passed first.
     */
    private fun analyzeRequiredFields(requiredFields: RequiredFields) {
        if (requiredFields.billingFields.isNotEmpty()) {
            val isEmailRequested = requiredFields.billingFields.contains(Field.EMAIL)
            val isPhoneRequested = requiredFields.billingFields.contains(Field.PHONE)
            metrica.send(EventBillingContact.FieldsRequested(isPhoneRequested, isEmailRequested))
        }
    }

    /**
     * Only currencyCode and cart are carried over into CartDetails.
     */
    private fun RenderDetails.toCartDetails(): CartDetails {
        return CartDetails(
            currencyCode = currencyCode,
            cart = cart
        )
    }
}
