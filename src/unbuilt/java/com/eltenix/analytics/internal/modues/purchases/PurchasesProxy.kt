/*
 * Forwards purchase and subscription analytics calls to an IPurchases implementation set by
 * initialize, running each call as a block on the QueueManager incoming queue. Payment and history
 * calls log an error and stop when no implementation is set, validate their inputs through
 * ValidatorRules, and forward only if Validator does not exclude their event code. The two query
 * methods answer false through their callback when no implementation is set. Whether a call is
 * forwarded depends on the field's value when its queued block runs, not when the call is made.
 */
package com.eltenix.analytics.internal.modues.purchases

import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class PurchasesProxy: IPurchasesProxy {

    /**
     * Null until initialize runs; initialize writes it directly rather than through the queue.
     */
    private var purchasesLogic: IPurchases? = null

    override fun initialize(purchasesLogic: IPurchases) {
        this.purchasesLogic = purchasesLogic
    }

    override fun isNeedRestoreHistory(callBack: (Boolean) -> Unit) {
        QueueManager.runIncoming {
            // When an implementation is set, that implementation is responsible for invoking
            // callBack; otherwise the answer is false and nothing is logged.
            purchasesLogic?.let {
                it.isNeedRestoreHistory(callBack)
                return@runIncoming
            }
            callBack.invoke(false)
        }
    }

    override fun autoPurchaseIsInitialized() {
        QueueManager.runIncoming {
            // Without an implementation this call is dropped without logging.
            purchasesLogic?.autoPurchaseIsInitialized()
        }
    }

    override fun realCurrencyPayment(orderId: String, price: Double, productId: String, currencyCode: String) {
        QueueManager.runIncoming {
            if (purchasesLogic == null) {
                validateInitialization("realCurrencyPayment")
                return@runIncoming
            }
            // A null result from validatePayment ends the block; the forwarded values come from
            // the returned data, not the raw arguments.
            val data =
                ValidatorRules.validatePayment("RealCurrencyPayment", orderId, price, productId, currencyCode) ?: return@runIncoming
            // An excluded code skips forwarding even though validation has already run.
            if (!Validator.isExcluded("rp", null)) {
                purchasesLogic?.realCurrencyPayment(data.orderId, data.price, data.productId, data.currencyCode)
            }
        }
    }

    override fun autoPayment(orderId: String, price: Double, productId: String, purchaseToken: String, currencyCode: String, paymentType: Int) {
        QueueManager.runIncoming {
            if (purchasesLogic == null) {
                validateInitialization("autoPayment")
                return@runIncoming
            }
            // paymentType 0 gives "AutoPurchasePayment"; any other value, such as 1 or -1, gives
            // "AutoSubscriptionPayment". purchaseToken and paymentType are forwarded without
            // validation.
            val eventName = if (paymentType == 0) "AutoPurchasePayment" else "AutoSubscriptionPayment"
            val data =
                ValidatorRules.validatePayment(eventName, orderId, price, productId, currencyCode) ?: return@runIncoming
            if (!Validator.isExcluded("ap", null)) {
                purchasesLogic?.autoPayment(data.orderId, data.price, data.productId, purchaseToken, data.currencyCode, paymentType)
            }
        }
    }

    override fun subscriptionPayment(orderId: String, price: Double, productId: String, currencyCode: String, ) {
        QueueManager.runIncoming {
            if (purchasesLogic == null) {
                validateInitialization("subscriptionPayment")
                return@runIncoming
            }
            val data = ValidatorRules.validatePayment("SubscriptionPayment", orderId, price, productId, currencyCode)
                ?: return@runIncoming
            if (!Validator.isExcluded("sbs", null)) {
                purchasesLogic?.subscriptionPayment(data.orderId, data.price, data.productId, data.currencyCode)
            }
        }
    }

    override fun subscriptionHistory(purchaseList: List<String>) {
        QueueManager.runIncoming {
            // The local copy lets the compiler smart-cast to non-null, so the call below needs no
            // safe call.
            val purchases = purchasesLogic
            if (purchases == null) {
                validateInitialization("subscriptionHistory")
                return@runIncoming
            }
            val validationResult = ValidatorRules.validateSubscriptionHistory(purchaseList) ?: return@runIncoming
            if (!Validator.isExcluded("sbsr", null)) {
                // Each element of the validated result is converted with toString before
                // forwarding.
                purchases.subscriptionHistory(validationResult.map { it.toString() })
            }
        }
    }

    override fun isRestoreTransactionHistoryRequired(block: (Boolean) -> Unit) {
        QueueManager.runIncoming {
            purchasesLogic?.let {
                it.isRestoreTransactionHistoryRequired(block)
                return@runIncoming
            }
            // The callback receives false before the error is logged.
            block.invoke(false)
            validateInitialization("isRestoreTransactionHistoryRequired")
        }
    }

    /**
     * Only logs; callers must return on their own after calling it.
     */
    private fun validateInitialization(methodName: String) {
        Logger.error("In the $methodName method an error has occurred: The SDK is not initialized yet!", null)
    }
}
