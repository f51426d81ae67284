/*
 * Checks purchase verification requests and hands valid ones to an IAntiCheatLogic supplied by
 * initialize, running the work on the anti-cheat queue of QueueManager. Before initialization the
 * handler gets ReceiptInternalError. If any of the three strings fails validation, it gets
 * ReceiptNotValid. Otherwise a Receipt is built from the strings and passed with the handler to
 * the logic.
 */
package com.eltenix.analytics.internal.modues.anticheat

import com.eltenix.analytics.external.anticheat.DTDReceiptStatus
import com.eltenix.analytics.external.anticheat.DTDVerifyResponse
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.Validator

internal class AntiCheatProxy : IAntiCheatProxy {

    override fun initialize(
        antiCheatLogic: IAntiCheatLogic,
    ) {
        this.antiCheatLogic = antiCheatLogic
    }

    private var antiCheatLogic: IAntiCheatLogic? = null

    private val method = "AntiCheat"

    private val receiptArg = "The receipt name argument value"

    private val signatureArg = "The signature name argument value"

    private val publicKeyArg = "The publicKey name argument value"

    override fun verifyPaymentWithCompletion(
        receipt: String,
        signature: String,
        publicKey: String,
        completionHandler: (DTDVerifyResponse) -> Unit,
    ) {
        QueueManager.runAntiCheatQueue {
            if (antiCheatLogic == null) {
                Logger.error("In the verifyPayment method an error has occurred: The SDK is not initialized yet!")
                completionHandler(
                    DTDVerifyResponse(
                        DTDReceiptStatus.ReceiptInternalError,
                        null,
                    )
                )
                return@runAntiCheatQueue
            }

            // Every argument is validated so that each invalid one gets logged
            val isReceiptValid = Validator.notNullOrEmpty(method, receiptArg, receipt)
            // The Validator call sits left of &&, so it still runs and logs when the receipt has
            // already failed; swapping the operands would skip the later checks.
            val isSignatureValid = Validator.notNullOrEmpty(method, signatureArg, signature) && isReceiptValid
            if (Validator.notNullOrEmpty(method, publicKeyArg, publicKey) && isSignatureValid) {
                antiCheatLogic?.verifyPaymentWithCompletion(
                    Receipt(receipt, signature, publicKey),
                    completionHandler
                )
                // Returning here keeps the ReceiptNotValid response below from also reaching the
                // handler.
                return@runAntiCheatQueue
            }

            completionHandler(
                DTDVerifyResponse(
                    DTDReceiptStatus.ReceiptNotValid,
                    null,
                )
            )
        }
    }
}
