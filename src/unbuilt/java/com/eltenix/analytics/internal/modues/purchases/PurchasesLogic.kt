/*
 * Records purchase and subscription analytics events through services taken from the factory at
 * construction. Each payment method needs a current session id and skips orders already marked by
 * purchasesService. Otherwise it adds the event, marks the order, generates a people event and
 * flushes buffered events, in that order. History restore runs only while subscriptionService
 * reports it is needed. Once autoPurchaseIsInitialized has been called,
 * isRestoreTransactionHistoryRequired answers false.
 */
package com.eltenix.analytics.internal.modues.purchases

import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.domain.events.autoPurchases.AutoPurchase
import com.eltenix.analytics.internal.domain.events.correncyPayment.RealCurrencyPayment
import com.eltenix.analytics.internal.domain.events.correncyPayment.SubscriptionHistory
import com.eltenix.analytics.internal.domain.events.correncyPayment.SubscriptionPayment
import com.eltenix.analytics.internal.domain.events.correncyPayment.Transaction
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.services.IActivityService
import com.eltenix.analytics.internal.services.IEventsService
import com.eltenix.analytics.internal.services.IPeopleService
import com.eltenix.analytics.internal.services.IProjectService
import com.eltenix.analytics.internal.services.IReportService
import com.eltenix.analytics.internal.services.IUserService
import com.eltenix.analytics.internal.services.purchases.IPurchasesService
import com.eltenix.analytics.internal.services.purchases.ISubscriptionService
import org.json.JSONObject

internal class PurchasesLogic(servicesFactory: IServicesFactory) : IPurchases {

    private val activityService: IActivityService = servicesFactory.activityService
    private val purchasesService: IPurchasesService = servicesFactory.purchasesService
    private val userService: IUserService = servicesFactory.userService
    private val eventsService: IEventsService = servicesFactory.eventsService
    private val peopleService: IPeopleService = servicesFactory.peopleService
    private val reportService: IReportService = servicesFactory.reportService
    private val subscriptionService: ISubscriptionService = servicesFactory.subscriptionService
    private val projectService: IProjectService = servicesFactory.projectService

    /**
     * Starts false and is only ever set to true; nothing here resets it.
     */
    private var autoPurchaseIsInitialized: Boolean = false

    override fun subscriptionHistory(
        purchaseList: List<String>
    ) {
        if (!subscriptionService.isNeedRestoreHistory()) return

        val sessionId = activityService.getSessionId()
        // A missing session is logged and stops the restore before the history is marked as sent.
        if (sessionId == null) {
            Logger.error("Start subscription service is failed, sessionId is lost")
            return
        }

        // Each string is parsed as a JSON object; a malformed string makes JSONObject throw here,
        // before the history is marked as sent.
        val transactionList =
            purchaseList.map { JSONObject(it) }

        // The history is marked as sent even when purchaseList is empty. The emptiness check below
        // looks at the raw strings, so an empty input uses up the restore without adding an event.
        subscriptionService.markAsSendRestoredHistory()
        val list: List<Transaction> = projectService.gerActualPurchaseList(transactionList)
        if (purchaseList.isNotEmpty()){
            eventsService.addEvent(
                SubscriptionHistory(list,sessionId)
            )
            peopleService.generatePeopleEvent(false)
            reportService.sendBufferedEvents()
        }
    }

    override fun subscriptionPayment(
        orderId: String,
        price: Double,
        productId: String,
        currencyCode: String
    ) {
        // Without a session id the payment is dropped silently, with no log and no mark on the
        // order.
        val sessionId =
            activityService.getSessionId() ?: return

        // Shares the currency-payment mark with realCurrencyPayment, so an orderId recorded by
        // either method is treated here as a renewal and only logged.
        if (!purchasesService.isCurrencyPaymentMarked(orderId)) {
            val evt = SubscriptionPayment(
                sessionId,
                userService.getUserLevel(),
                price,
                orderId,
                productId,
                currencyCode,
                userService.getInProgressData()
            )
            eventsService.addEvent(evt)
            // The order is marked only after its event is added, so a later call with the same
            // orderId takes the renewal branch.
            purchasesService.markCurrencyPayment(orderId)
            peopleService.generatePeopleEvent(false)

            reportService.sendBufferedEvents()
        } else {
            Logger.debug("Subscription payment with orderId [$orderId] is renewal")
        }
    }

    override fun realCurrencyPayment(orderId: String, price: Double, productId: String, currencyCode: String) {
        val sessionId =
            activityService.getSessionId() ?: return

        // Same orderId check as subscriptionPayment; a repeated id only logs a debug message.
        if (!purchasesService.isCurrencyPaymentMarked(orderId)) {
            val evt = RealCurrencyPayment(
                sessionId,
                userService.getUserLevel(),
                price,
                orderId,
                productId,
                currencyCode,
                userService.getInProgressData()
            )
            eventsService.addEvent(evt)
            purchasesService.markCurrencyPayment(orderId)
            peopleService.generatePeopleEvent(false)

            reportService.sendBufferedEvents()
        } else {
            Logger.debug("Real payment with orderId [$orderId] is already used")
        }
    }

    override fun autoPayment(orderId: String, price: Double, productId: String,
                             purchaseToken:String, currencyCode: String, paymentType: Int) {

        val sessionId = activityService.getSessionId() ?: return
        // Automatic purchases use a mark separate from currency payments, so the same orderId can
        // be recorded once here and once by a currency-payment method.
        if (!purchasesService.isAutoPaymentMarked(orderId)) {
            val evt = AutoPurchase(
                sessionId,
                userService.getUserLevel(),
                price,
                orderId,
                productId,
                purchaseToken,
                currencyCode,
                paymentType,
                userService.getInProgressData()
            )

            eventsService.addEvent(evt)
            purchasesService.markAutoPayment(orderId)
            peopleService.generatePeopleEvent(false)

            reportService.sendBufferedEvents()
        }
        else {
            Logger.debug("An automatically tracked purchase with orderId [$orderId] is renewal")
        }
    }

    override fun autoPurchaseIsInitialized() {
        autoPurchaseIsInitialized = true
    }

    override fun isRestoreTransactionHistoryRequired(block: (Boolean) -> Unit) {
        // After auto purchase tracking is initialised, the answer is false whatever the
        // subscription service reports.
        if (autoPurchaseIsInitialized) block(false)
        else block(subscriptionService.isNeedRestoreHistory())
    }

    override fun isNeedRestoreHistory(callBack: (Boolean) -> Unit) {
        // Reports the subscription service flag directly, ignoring autoPurchaseIsInitialized.
        callBack(subscriptionService.isNeedRestoreHistory())
    }
}
