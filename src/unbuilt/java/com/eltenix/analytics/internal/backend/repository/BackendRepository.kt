/*
 * Sends each backend call as a POST request and turns the network Response into a domain result.
 * Every request method follows the same order: pick the endpoint, add appId as a query parameter,
 * set content built from the message data and id, build the request, send it, then map the
 * Response subtype. Successful bodies go to the JSON parser, with two exceptions: analytics only
 * reports success, and receipt verification reads the JSON itself. Base URLs are recomputed on
 * each access from the API test settings.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.external.anticheat.DTDReceiptStatus
import com.eltenix.analytics.external.anticheat.DTDVerifyResponse
import com.eltenix.analytics.internal.backend.BackendConfig
import com.eltenix.analytics.internal.backend.ConfigErr
import com.eltenix.analytics.internal.backend.ConfigNoConnection
import com.eltenix.analytics.internal.backend.repository.api.API
import com.eltenix.analytics.internal.backend.repository.contentbuilder.IContentBuilder
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.network.INetwork
import com.eltenix.analytics.internal.network.IRequest
import com.eltenix.analytics.internal.network.Response

import org.json.JSONObject

/**
 * Keeps no mutable state of its own; the three injected collaborators are reused for every
 * request.
 */
internal class BackendRepository constructor(
    private val network: INetwork,
    private val contentBuilder: IContentBuilder,
    private val jsonParser: IJsonParser
) : IBackendRepository {

    /**
     * Each endpoint is a getter, so it re-reads utl on every call and picks up changes to the API
     * test URLs on the next request.
     */
    private val analyticsEndPoint: String
        get() = "$utl/v2/analytics/report"

    private val configEndPoint: String
        get() = "$utl/v2/analytics/config"

    private val verifyPaymentEndPoint: String
        get() = "$utl/v2/verify/payment"

    private val identificationPoint: String
        get() = "$utl/v2/analytics/identification"

    private val abTestConfigPoint: String
        get() = "$utl/v2/remoteconfig/experiments"

    private val abTestOfferPoint: String
        get() = "$utl/v2/remoteconfig/offer"

    /**
     * A parsed body becomes the parser's result. DoNotRetryIdentification, read errors and null
     * connections count as no connection, and so does an HTTP error after it is logged. Any other
     * Response yields RemoteConfigErr.
     */
    override fun requestABTestConfig(appId: String, message: BackendMessage): RemoteConfigSealedClass {
        val request = network.post(abTestConfigPoint)
        request.setQueryParam("appId", appId)
        request.setContent(contentBuilder.getContent(message.data, message.id))
        when (val result = request.build().send()) {
            is Response.ResponseResult -> {
                return jsonParser.parseRemoteConfig(result.result)
            }
            is Response.DoNotRetryIdentification,
            is Response.ResponseDataReadError,
            is Response.ResponseConnectionNull -> {
                return RemoteConfigNoConnection
            }
            is Response.ResponseError -> {
                Logger.error("${result.responseCode} ${result.responseMessage}")
                return RemoteConfigNoConnection
            }
            else -> return RemoteConfigErr
        }
    }

    /**
     * DoNotRetryIdentification is not listed here, unlike in requestABTestConfig, so it falls to
     * the else branch and yields OfferErr.
     */
    override fun requestABTestOffer(appId: String, message: BackendMessage): AbTestOffer {
        val request = network.post(abTestOfferPoint)
        request.setQueryParam("appId", appId)
        request.setContent(contentBuilder.getContent(message.data, message.id))
        when (val result = request.build().send()) {
            is Response.ResponseResult -> {
                return jsonParser.parseAbTestOffer(result.result)
            }
            is Response.ResponseDataReadError,
            is Response.ResponseConnectionNull -> {
                return RemoteOfferNoConnection
            }
            is Response.ResponseError -> {
                Logger.error("${result.responseCode} ${result.responseMessage}")
                return RemoteOfferNoConnection
            }
            else -> return OfferErr
        }
    }

    /**
     * Keeps more detail than the other requests. DoNotRetryIdentification gets its own result, and
     * an HTTP error keeps its code and message. A null connection falls to else and becomes
     * BackendUserDataError rather than a no-connection result.
     */
    override fun requestBackendUserData(appId: String, message: BackendMessage): BackendUserData {
        val request = network.post(identificationPoint)
        request.setQueryParam("appId", appId)
        request.setContent(contentBuilder.getContent(message.data, message.id))
        when (val result = request.build().send()) {
            is Response.ResponseResult -> {
                return jsonParser.parseBackendUserData(result.result)
            }
            is Response.DoNotRetryIdentification -> {
                return DoNotRetryBackendUserData
            }
            is Response.ResponseDataReadError -> {
                return BackendUserDataNoConnection
            }
            is Response.ResponseError -> {
                // Example: a 404 response with message Not Found becomes
                // BackendUserDataErrorWithResponse(404, "Not Found").
                return BackendUserDataErrorWithResponse(result.responseCode, result.responseMessage)
            }
            else -> {
                return BackendUserDataError
            }
        }
    }

    /**
     * HTTP errors are logged and then reported as ConfigNoConnection, the same as read and
     * connection failures; ConfigErr is left for any other Response.
     */
    override fun requestConfig(appId: String, message: BackendMessage): BackendConfig {
        val request = network.post(configEndPoint)
        request.setQueryParam("appId", appId)
        request.setContent(contentBuilder.getContent(message.data, message.id))
        when (val result = request.build().send()) {
            is Response.ResponseResult -> {
                return jsonParser.parseConfig(result.result)
            }
            is Response.ResponseDataReadError,
            is Response.ResponseConnectionNull -> {
                return ConfigNoConnection
            }
            is Response.ResponseError -> {
                Logger.error("${result.responseCode} ${result.responseMessage}")
                return ConfigNoConnection
            }
            else -> return ConfigErr
        }
    }

    /**
     * The body of a successful response is ignored and only Success or Error comes back.
     * reportUuid is set as the request identifier and also tags the log lines.
     */
    override fun sendAnalytics(appId: String, message: BackendMessage, reportUuid: String): AnalyticsReport {
        val request = network.post(analyticsEndPoint)
        request.setQueryParam("appId", appId)
        request.setContent(contentBuilder.getContent(message.data, message.id))
        request.setRequestIdentifier(reportUuid)
        when (val result = request.build().send()) {
            is Response.ResponseResult -> {
                return AnalyticsReport.Success
            }
            is Response.ResponseError -> {
                Logger.error("Failed to send Report [$reportUuid] with status code: ${result.responseCode} ${result.responseMessage}")
                return AnalyticsReport.Error
            }
            is Response.ResponseDataReadError -> {
                Logger.error("Report [$reportUuid] submission failed: ${result.message}")
                return AnalyticsReport.Error
            }
            else ->
                return AnalyticsReport.Error
        }
    }

    /**
     * Parses the response inline instead of through jsonParser. A missing or non-numeric status
     * makes getLong throw, and the catch turns that into ReceiptInternalError.
     */
    override fun sendVerifyReceipt(appId: String, message: BackendMessage): DTDVerifyResponse {

        val request = network.post(verifyPaymentEndPoint)
        request.setQueryParam("appId", appId)
        request.setContent(contentBuilder.getContent(message.data, message.id))
        // build() runs before the try block, so an exception thrown here is not caught by this
        // method.
        val verifyRequest: IRequest = request.build()

        try {
            val result = verifyRequest.send()
            return when (result) {
                is Response.ResponseResult -> {
                    val response = JSONObject(result.result)
                    val status = response.getLong("status")
                    // A JSON null verificationResult becomes an empty string instead of making
                    // getString throw.
                    val verificationResult =
                        if (response.isNull("verificationResult")) "" else response.getString("verificationResult")

                    DTDVerifyResponse(getReceiptStatus(status), verificationResult).also {
                        Logger.info("[Backend Module] Receipt verification result: \n\t$it")
                    }
                }
                is Response.ResponseError -> {
                    Logger.error("[Backend Module] Failed to send receipt, status code: ${result.responseCode}")
                    // An HTTP error maps to ReceiptServerError with no verification text; every
                    // other non-result Response maps to ReceiptInternalError.
                    DTDVerifyResponse(DTDReceiptStatus.ReceiptServerError, null)
                }
                else -> {
                    Logger.error("[Backend Module] Failed to send receipt")
                    DTDVerifyResponse(DTDReceiptStatus.ReceiptInternalError, null)
                }
            }

        } catch (e: Exception) {
            Logger.error("[Backend Module] Can't build request for verification of receipt. Error:", e)
            return DTDVerifyResponse(DTDReceiptStatus.ReceiptInternalError, null)
        }
    }


    /**
     * Status 0 means valid and 1 means not valid. Status 2 and every other value, including
     * negatives, map to ReceiptServerError; for example, 7 gives ReceiptServerError.
     */
    private fun getReceiptStatus(status: Long): DTDReceiptStatus {
        return when (status) {
            0L -> DTDReceiptStatus.ReceiptValid
            1L -> DTDReceiptStatus.ReceiptNotValid
            2L -> DTDReceiptStatus.ReceiptServerError
            else -> DTDReceiptStatus.ReceiptServerError
        }
    }

    /**
     * Starts from the default base and replaces it with API.TEST_PROXY_URL when that is non-empty,
     * then appends API.TEST_CUSTOM_URL when that is non-empty. For example, a custom suffix /stage
     * makes the config endpoint the base plus /stage/v2/analytics/config.
     */
    private val utl: String
        get() {
            var proxyUrl = "https://statgw.example"
            if (API.TEST_PROXY_URL.isNotEmpty()) {
                proxyUrl = API.TEST_PROXY_URL
            }
            if (API.TEST_CUSTOM_URL.isNotEmpty()) {
                proxyUrl = "$proxyUrl${API.TEST_CUSTOM_URL}"
            }
            return proxyUrl
        }

}
