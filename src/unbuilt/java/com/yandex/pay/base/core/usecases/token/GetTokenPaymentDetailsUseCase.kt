/*
 * Builds payment details for a pay token. It validates the token's payment sheet against the
 * merchant data and origin, records the required billing fields, fetches optional cashback and
 * wraps the result in TokenDetailsResponse. Along the way it writes to the required-fields,
 * cashback and cart-info repositories and sends a metrica event, so other readers of those
 * repositories see what a run produced. Any thrown failure becomes TokenDetailsResponse.Error
 * instead of propagating.
 */
package com.yandex.pay.base.core.usecases.token

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.paytoken.TokenCashbackParams
import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.models.paytoken.ValidatePaymentSheetParams
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase
import com.yandex.pay.base.metrica.events.EventBillingContact
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository
import com.yandex.pay.base.presentation.features.cart.realization.token.converters.toCartInfo
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.MerchantOrigin
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/*
    Get payment details for pay token based on payment sheet and payment method
 */
internal class GetTokenPaymentDetailsUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val metrica: Metrica,
    private val merchantData: MerchantData,
    private val merchantOrigin: MerchantOrigin?,
    private val tokenData: TokenData,
    private val cashbackRepository: CashbackRepository,
    private val requiredFieldsRepository: RequiredFieldsRepository,
    private val validatePaymentSheetUseCase: ValidatePaymentSheetUseCase,
    private val requestTokenCashbackUseCase: RequestTokenCashbackUseCase,
    private val cartInfoRepository: CartInfoRepository,
) : UseCase<UserCard?, TokenDetailsResponse>(coroutineDispatchers.io) {
    /**
     * Validation runs first and getOrThrow stops the run on failure, so an invalid sheet updates
     * no repository. The catch turns any Throwable from these steps into Error.
     */
    override suspend fun run(params: UserCard?): TokenDetailsResponse = try {
        // validate payment sheet and some other params from payment sheet serves from params
        validatePaymentSheetUseCase.execute(
            ValidatePaymentSheetParams(
                merchantOrigin = merchantOrigin?.value,
                merchantData = merchantData,
                paymentSheet = tokenData,
            ),
        ).getOrThrow()

        reduceRequiredFields(tokenData)
        // A cashback failure does not fail the call: getOrNull yields null and the details are
        // built without cashback.
        val cashback = getCashbackOrNull(params, merchantData, tokenData)
        val tokenDetails = TokenDetails(tokenData, params, cashback, merchantData)
        // apply keeps Success as the return value while its cart info is pushed into
        // cartInfoRepository; this runs only after every earlier step succeeded.
        TokenDetailsResponse.Success(tokenDetails).apply {
            cartInfoRepository.reduce { this.toCartInfo() }
        }
    } catch (error: Throwable) {
        TokenDetailsResponse.Error(error)
    }

    private suspend fun getCashbackOrNull(
        defaultCard: UserCard?,
        merchantData: MerchantData,
        tokenData: TokenData,
    ): Cashback? {
        val cashback = requestTokenCashbackUseCase.execute(
            TokenCashbackParams(
                cardId = defaultCard?.id,
                merchantData = merchantData,
                paymentSheet = tokenData,
                cardInfo = null,
            ),
        ).getOrNull()

        // The stored value is overwritten even with null, so a failed request clears cashback left
        // over from an earlier run.
        cashbackRepository.reduce { cashback }

        return cashback
    }

    private fun reduceRequiredFields(tokenData: TokenData) {
        val requiredFields = tokenData.requiredFields
        // Email is the only field derived. A billing email flag of true gives [EMAIL]; a missing
        // requiredFields, billing contact or flag, or a false flag, gives an empty list.
        val isBillingEnabled = requiredFields?.billingContact?.email ?: false
        val fieldsList = if (isBillingEnabled) listOf(Field.EMAIL) else emptyList()

        analyzeRequiredFields(RequiredFields(fieldsList))
        requiredFieldsRepository.reduce {
            // The list goes in as the first constructor argument, the same position it takes in
            // RequiredFields(fieldsList) above, and replaces the stored list.
            it.copy(fieldsList)
        }
    }

    /**
     * An event is sent only for a non-empty list. With the lists built here, every event carries
     * phone = false and email = true.
     */
    private fun analyzeRequiredFields(requiredFields: RequiredFields) {
        with(requiredFields.billingFields) {
            if (isNotEmpty()) {
                val emailRequested = any { it == Field.EMAIL }
                val phoneRequested = any { it == Field.PHONE }
                metrica.send(
                    EventBillingContact.FieldsRequested(
                        phone = phoneRequested,
                        email = emailRequested,
                    ),
                )
            }
        }
    }
}
