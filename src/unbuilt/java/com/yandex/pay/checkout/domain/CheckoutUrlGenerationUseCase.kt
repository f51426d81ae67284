/*
 * Builds the URL and headers for opening the web checkout page, running on the IO dispatcher. run
 * reads the current auth token state once and fails at once when there is no token. Otherwise it
 * builds an HTTPS URL whose query carries the analytics ids and a JSON connection message. That
 * message wraps the repository's payment sheet after WebPaymentSheetConverter has converted it.
 * The URL is returned together with an OAuth Authorization header.
 */
package com.yandex.pay.checkout.domain

import android.net.Uri

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter
import com.yandex.pay.checkout.models.Authority
import com.yandex.pay.checkout.models.CheckoutLoadingData
import com.yandex.pay.checkout.models.ConnectionMessageDto
import com.yandex.pay.checkout.models.PostMessageDto
import com.yandex.pay.checkout.models.WebPaymentSheetDto
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.common.NetworkScheme
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

import kotlin.reflect.typeOf

internal class CheckoutUrlGenerationUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val baseUrl: PayApiBaseUrl,
    private val authority: Authority,
    private val authFacade: IAuthFacade,
    private val serializer: Serializer,
    private val sessionId: SessionId,
    private val paymentSheetRepository: IPaymentSheetRepository,
    private val webPaymentSheetConverter: WebPaymentSheetConverter,
) : UseCase<Unit, CheckoutLoadingData>(dispatchers.io) {

    /**
     * The token state is read once at call time and is not observed afterwards. An Empty state
     * returns a failed Result without touching the repository.
     */
    override suspend fun run(params: Unit): Result<CheckoutLoadingData> = when (val tokenState = authFacade.tokenState.value) {
        is IAuthFacade.TokenState.Empty -> Result.failure(IllegalArgumentException("empty oauth token"))
        is IAuthFacade.TokenState.Authorized -> {
            // The payment sheet is fetched inside the builder chain, after the three analytics
            // parameters. appendQueryParameter percent-encodes the serialized JSON so it fits in
            // one query value. typeOf keeps the generic PostMessageDto argument, which the
            // serializer needs to encode ConnectionMessageDto.
            val url = Uri.Builder()
                .scheme(NetworkScheme.SCHEME_HTTPS.value)
                .authority(authority.value)
                .path(CHECKOUT_PATH)
                .appendQueryParameter(YANDEX_METRICA_UID_KEY, generateUid())
                .appendQueryParameter(YANDEX_METRICA_MSID_KEY, sessionId.value)
                .appendQueryParameter(YANDEX_METRICA_MCID_KEY, YANDEX_METRICA_MCID_VALUE)
                .appendQueryParameter(
                    YANDEX_PAY_KEY,
                    ConnectionMessageDto(
                        data = PostMessageDto.payment(
                            paymentSheet = getPaymentSheet(),
                        ),
                        channel = CHANNEL,
                        targetOrigin = baseUrl.value,
                    ).let { model ->
                        serializer.encodeToJson(model, typeOf<ConnectionMessageDto<PostMessageDto>>())
                    },
                )
                .toString()

            // The header value is the prefix, a space, then the token, for example "OAuth abc123".
            val headers = mapOf(AUTHORIZATION_HEADER to "$AUTHORIZATION_HEADER_PREFIX ${tokenState.token}")
            Result.success(CheckoutLoadingData(url, headers))
        }
    }

    private suspend fun getPaymentSheet(): WebPaymentSheetDto {
        val paymentSheet = paymentSheetRepository.getPaymentSheet()
        return webPaymentSheetConverter.convert(paymentSheet)
    }

    @Suppress("MagicNumber")
    private fun generateUid(): String {
        // Draws 19 independent random decimal digits, so a fresh uid is produced on every call and
        // may start with zero, for example "0739…". It is returned as a string, not a number.
        return ('0'..'9').toList().let { chars ->
            (1..UID_SIZE)
                .map { chars.random() }
                .joinToString("")
        }
    }

    private companion object {
        private const val UID_SIZE = 19
        private const val CHANNEL = "*" // all messages will be processed

        /**
         * This is the path on the host taken from authority. baseUrl is used only as the message's
         * targetOrigin.
         */
        private const val CHECKOUT_PATH = "/web/mobile/checkout"

        // HEADERS
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val AUTHORIZATION_HEADER_PREFIX = "OAuth"

        // YANDEX METRICA
        private const val YANDEX_METRICA_UID_KEY = "ymuid"
        private const val YANDEX_METRICA_MSID_KEY = "msid"
        private const val YANDEX_METRICA_MCID_KEY = "mcid"
        private const val YANDEX_METRICA_MCID_VALUE = "0"

        // PAYMENT SHEET
        private const val YANDEX_PAY_KEY = "__YP__"
    }
}
