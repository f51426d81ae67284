/*
 * Models the states a payment transaction can be in, as one closed set of singleton and
 * data-carrying states; only the 3DS challenge, success and error states carry more than display
 * text or a URL, and success and error can share one TransactionData record.
 */
package com.yandex.pay.base.core.models.transaction

import androidx.annotation.StringRes
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * Being sealed, an exhaustive when over this type fails to compile when a new state is added and
 * left unhandled.
 */
public sealed interface TransactionState {
    public object NotStarted : TransactionState

    public object Initial : TransactionState

    /**
     * Both fields are string resource ids, not text, so the caller must resolve them against
     * resources before display.
     */
    public data class Loading(
        @StringRes val titleTextId: Int,
        @StringRes val subTitleTextId: Int,
    ) : TransactionState

    public data class Fingerprinting(val url: String) : TransactionState

    /**
     * Headers, cookies and JavaScript interfaces default to empty, so a challenge can be built
     * from its URL alone.
     */
    public data class ThreeDSChallenge(
        val challengeUrl: String,
        val headers: Map<String, String> = mapOf(),
        val cookies: List<WebViewCookie> = listOf(),
        val postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface> = listOf(),
    ) : TransactionState

    public object Authorized : TransactionState

    public data class Success(
        val transactionData: TransactionData,
    ) : TransactionState

    /**
     * Transaction details default to null, so an error can be created without them.
     */
    public data class Error(
        val exception: TransactionError,
        val transactionData: TransactionData? = null,
    ) : TransactionState

    /**
     * Transaction details carried by the Success and Error states.
     */
    public data class TransactionData(
        val currencyCode: CurrencyCode,
        val orderId: OrderId,
        val cart: Cart,
        val merchantData: MerchantData,
        val metadata: Metadata?,
        val userCard: UserCard,
        val cashback: Int?,
        val splitPlan: SplitPlan?,
    )
}
