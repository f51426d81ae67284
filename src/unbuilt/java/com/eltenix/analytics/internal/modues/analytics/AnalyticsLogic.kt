/*
 * Turns public analytics calls into domain events and drives session, timer and dispatch work.
 * Level, currency, custom, social, ad, referral and progression calls become events handed to the
 * events service, and most of them are built only while the activity service holds a session id;
 * without one they are dropped silently. prepareCallBacks registers the timer, config, report and
 * people-card handlers, most of which re-enter through QueueManager.runIncoming. tryStartSDK then
 * runs startSDK once, but only if tracking is enabled. The tracking flag decides start, activity
 * and cleanup, and the started flag separates a first start from later re-enabling.
 */
package com.eltenix.analytics.internal.modues.analytics

import android.content.Context

import com.eltenix.analytics.external.DTDTrackingStatus
import com.eltenix.analytics.external.analytics.DTDAccrualType
import com.eltenix.analytics.external.analytics.DTDAnalyticsConfiguration
import com.eltenix.analytics.external.analytics.DTDFinishProgressionEventParameters
import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.external.analytics.getAccrualType
import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.domain.User
import com.eltenix.analytics.internal.domain.events.AdImpression
import com.eltenix.analytics.internal.domain.events.Alive
import com.eltenix.analytics.internal.domain.events.CurrentBalance
import com.eltenix.analytics.internal.domain.events.DeviceInfo
import com.eltenix.analytics.internal.domain.events.LevelUp
import com.eltenix.analytics.internal.domain.events.Referral
import com.eltenix.analytics.internal.domain.events.TrackingStatus
import com.eltenix.analytics.internal.domain.events.correncyPayment.VirtualCurrencyPayment
import com.eltenix.analytics.internal.domain.events.currencyAccrual.CurrencyAccrual
import com.eltenix.analytics.internal.domain.events.currencyAccrual.CurrencyAccrualResource
import com.eltenix.analytics.internal.domain.events.currencyAccrual.LevelResource
import com.eltenix.analytics.internal.domain.events.currencyAccrual.LevelResourceType
import com.eltenix.analytics.internal.domain.events.customEvent.CustomEvent
import com.eltenix.analytics.internal.domain.events.progressionEvent.Location
import com.eltenix.analytics.internal.domain.events.progressionEvent.ProgressionEvent
import com.eltenix.analytics.internal.domain.events.progressionEvent.ProgressionParameter
import com.eltenix.analytics.internal.domain.events.session.SessionStart
import com.eltenix.analytics.internal.domain.events.session.UserEngagement
import com.eltenix.analytics.internal.domain.events.socialNetwork.SocialConnect
import com.eltenix.analytics.internal.domain.events.socialNetwork.SocialPost
import com.eltenix.analytics.internal.domain.events.tutorial.Tutorial
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.managers.DTDPlatformOwner
import com.eltenix.analytics.internal.platform.AdvertisingIdResult
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.services.IActivityService
import com.eltenix.analytics.internal.services.IAnalyticsConfigService
import com.eltenix.analytics.internal.services.ICurrencyAccrualService
import com.eltenix.analytics.internal.services.IEventsService
import com.eltenix.analytics.internal.services.ILevelResourceService
import com.eltenix.analytics.internal.services.IPeopleService
import com.eltenix.analytics.internal.services.IProjectService
import com.eltenix.analytics.internal.services.IReportService
import com.eltenix.analytics.internal.services.ITimerService
import com.eltenix.analytics.internal.services.IUserService
import com.eltenix.analytics.internal.services.purchases.ISubscriptionService
import com.eltenix.analytics.internal.utils.IService
import com.eltenix.analytics.internal.utils.Service
import com.eltenix.analytics.internal.validator.Validator

import kotlin.math.ceil

/**
 * Implements IAnalyticLogic on top of the services supplied by the factory; the context is used
 * only to build the session service.
 */
internal class AnalyticsLogic(
    internal val servicesFactory: IServicesFactory,
    private val context: Context
) : IAnalyticLogic {

    /**
     * Set to true only as the last step of startSDK. A second startSDK call is refused, and
     * setTrackingAvailability reads this flag to choose between restarting activity and running a
     * full start.
     */
    private var started: Boolean = false

    /**
     * Declared without an initializer and assigned in init from the application context rather
     * than the passed context.
     */
    private var sessionService: IService<String>

    /**
     * Every service reference is read from the factory once, at construction; the internal ones
     * are also reachable from other internal code.
     */
    internal val projectService : IProjectService = servicesFactory.projectService

    private val userService : IUserService = servicesFactory.userService

    internal val activityService : IActivityService = servicesFactory.activityService

    private val analyticsConfigService: IAnalyticsConfigService = servicesFactory.analyticsConfigService

    private val currencyAccrualService : ICurrencyAccrualService = servicesFactory.currencyAccrualService

    internal val eventsService : IEventsService = servicesFactory.eventsService

    internal val reportService : IReportService = servicesFactory.reportService

    private val levelResourceService : ILevelResourceService = servicesFactory.levelResourceService

    internal val timerService : ITimerService = servicesFactory.timerService

    internal val peopleService : IPeopleService = servicesFactory.peopleService

    internal val subscriptionService : ISubscriptionService = servicesFactory.subscriptionService

    /**
     * The setter also forwards the listener to the config service, so forceUpdate here and backend
     * identifier updates there call the same callback; assigning null clears it in both places.
     */
    override var onBackendIdentifiersUpdate: ((userId: Long) -> Unit)? = null
        set(value) {
            field = value
            analyticsConfigService.setOnIdentifiersUpdate(value)
        }

    init {
        sessionService = Service(context.applicationContext)
    }

    // region Process manage
    private fun startSDK() {
        if (started) {
            Logger.error("The SDK is already running!")
            return
        }
        // An activity that is already active blocks the whole start sequence, so none of the steps
        // below run and started stays false.
        if (activityService.isActive) {
            Logger.error("Activity cannot be launched before the SDK starts!")
            return
        }
        // Accruals saved from earlier sessions are flushed before startActivity opens a new
        // session, so those events keep their own session ids and timestamps.
        addSavedCurrencyAccrualResources()
        sendDeviceInfo()
        startActivity()
        // sendReferrer needs a session id, which exists only after startActivity has run, so it
        // has to come after that call.
        sendReferrer()
        peopleService.generatePeopleEvent(true)
        reportService.sendBufferedEvents()
        projectService.updateValidator()
        analyticsConfigService.receiveAnalyticsConfig()
        // When identifiers are cached and neither a reset nor a forced request is needed, the
        // cached id is reported locally through forceUpdate; otherwise the identifiers are
        // requested from the backend.
        if (userService.hasElteNixIds() && !userService.needResetElteNixIds() && !userService.alwaysNeedRequest()) {
            forceUpdate()
        } else {
            analyticsConfigService.receiveUserBackendIds()
        }
        // Reached only when both guards pass, so an early return above leaves the flag false and a
        // later call can try again.
        started = true
    }

    /**
     * Flushes the pending currency accrual of the active user at the current level. It does
     * nothing when there is no session or nothing has been collected.
     */
    internal fun addCurrencyAccrual() {
        val sessionId = activityService.sessionId ?: return
        if (currencyAccrualService.isContainsCurrencyAccrual)
            prepareCurrencyAccrualEvent(sessionId, userService.userLevel)
    }

    private fun addSavedCurrencyAccrualResources() {
        // Users without a session id sort last because they map to Long.MAX_VALUE, and the next
        // line then skips them. For example, session ids 5, null and 3 are handled in the order 3,
        // 5, null, with null skipped.
        userService.allUsers.sortedBy { it.sessionId ?: Long.MAX_VALUE }.forEach {
             val sessionId = it.sessionId ?: return@forEach
             // Users with no recorded creation time of their accruals are skipped, so no event is
             // built for them.
             val lastCreatedTime = currencyAccrualService.getLastCreatedTime(it) ?: return@forEach
             prepareCurrencyAccrualEvent(sessionId, it.level, lastCreatedTime, it)
        }
    }

    /**
     * Builds one CurrencyAccrual from the earned and bought resources, limited to the project's
     * number of currencies. A null user targets the active user; a given user targets that stored
     * user. After the event is queued, that target's resources are removed so the same amounts are
     * not reported again.
     */
    private fun prepareCurrencyAccrualEvent(sessionId: Long, currentLevel: Int, correctionTimestamp: Long? = null, user: User? = null) {
        val numberOfCurrencies: Long = projectService.numberOfCurrencies
        val earned = currencyAccrualService.getEarnedResources(numberOfCurrencies, user)
        val bought = currencyAccrualService.getBoughtResources(numberOfCurrencies, user)
        val event = CurrencyAccrual(
            currentLevel,
            bought,
            earned,
            sessionId
        )
        // A correction timestamp replaces the event's own timestamp, so restored accruals carry
        // their last creation time instead of the time of the flush.
        correctionTimestamp?.let {
            event.timestamp = it
        }
        user?.let {
            eventsService.addEvent(event, it)
            currencyAccrualService.removeResources(it)
        } ?: run {
            eventsService.addEvent(event)
            currencyAccrualService.removeResourcesForActiveUser()
        }
    }

    private fun prepareTimersCallback() {
        // sendAlive queues itself, so this handler is not wrapped. The other ticks wrap their work
        // in runIncoming, while the full-stack action below sends directly.
        timerService.setOnAliveTimerTick {
            sendAlive()
        }
        timerService.setOnCurrencyAccrualTimerTick {
            QueueManager.runIncoming {
                Logger.debug("Currency accrual timer tick")
                addCurrencyAccrual()
            }
        }
        timerService.setOnRequestTimerTick {
            QueueManager.runIncoming {
                peopleService.generatePeopleEvent(false)
                reportService.sendBufferedEvents()
            }
        }
        timerService.setOnActivityTimerTick {
            QueueManager.runIncoming {
                servicesFactory.activityService.updateLastBackgroundTime()
            }
        }
        // Called by the events service once enough events are buffered; it dispatches at once
        // instead of waiting for the request timer.
        eventsService.setOnFullStackAction {
            Logger.debug("There are enough events for dispatching")
            reportService.sendBufferedEvents()
        }
    }

    private fun prepareConfigCallback() {
        analyticsConfigService.setOnSdkConfigUpdate {
            QueueManager.runIncoming {
                // The history check runs against the incoming config before applyConfig, and the
                // mark is reset only after the config and any user cleanup have been applied.
                // Timers are reset after every config update.
                val shouldResetHistory = subscriptionService.isHistoryNeedReset(it)
                projectService.applyConfig(it)
                if (projectService.checkIfNeedRemoveUsersData())
                    removeInactiveUsers()
                if (shouldResetHistory)
                    subscriptionService.resetHistoryMark()
                timerService.resetTimers()
            }
        }
    }

    private fun prepareReportSendCallback() {
        reportService.setOnReportSendAction {
            QueueManager.runIncoming {
                // After each report send, the request and alive timers restart only when tracking
                // is enabled and a session is active, so the next periodic dispatch counts from
                // the latest send.
                if (projectService.trackingAvailable && activityService.isActive) {
                    timerService.resetRequestTimer()
                    timerService.resetAliveTimer()
                }
            }
        }
    }

    private fun preparePeopleCardCallback() {
        // A cleared card goes through this class's sendBufferedEvents, which builds a people event
        // before dispatching; filled custom params build one with true and dispatch straight away.
        peopleService.setOnClearedCard {
            sendBufferedEvents()
        }
        peopleService.setOnFilledCustomParams {
            peopleService.generatePeopleEvent(true)
            reportService.sendBufferedEvents()
        }
    }

    /**
     * Registers every callback group; timer ticks, config updates, report sends and people-card
     * changes reach this class only through the handlers set here.
     */
    override fun prepareCallBacks() {
        prepareTimersCallback()
        prepareConfigCallback()
        prepareReportSendCallback()
        preparePeopleCardCallback()
    }

    /**
     * Drops every queued event, report and collected resource. It runs when tracking is turned
     * off, so nothing gathered earlier can be dispatched later.
     */
    private fun removeEventsAndResources() {
        eventsService.removeAllEvents()
        reportService.removeAllReports()
        levelResourceService.removeAllResources()
        currencyAccrualService.removeAllResources()
    }

    internal fun removeInactiveUsers() {
        removeUser(userService.inactiveUsers)
    }

    /**
     * An empty list returns before logging. Each service then purges its own data for the given
     * users, and a user with a null id is logged as an empty string.
     */
    private fun removeUser(users: List<User>) {
        if (users.isEmpty()) return
        Logger.debug("Remove inactive users ${users.map { it.userId ?: "" }}")
        userService.removeInactiveUsersData(users)
        eventsService.removeInactiveUsers(users)
        currencyAccrualService.removeInactiveUsers(users)
        levelResourceService.removeInactiveUsers(users)
        reportService.removeInactiveUsers(users)
        peopleService.removeInactiveUsers(users)
    }

    private fun sendAlive() {
        QueueManager.runIncoming {
            // The exclusion check runs inside the queued block, so it uses the validator state at
            // the moment the block runs. Alive goes out as a flash event through the report
            // service rather than through the event buffer, and only while a session exists.
            if (Validator.isExcluded("al", null)) return@runIncoming
            activityService.sessionId?.let { sessionId ->
                reportService.sendFlashEvent(Alive(sessionId))
            }
        }
    }

    private fun sendDeviceInfo() {
        // When the validator excludes this event, nothing is collected or queued.
        if (Validator.isExcluded("di", null)) return
        val deviceConstants = projectService.getDeviceConstants()
        val deviceResolution = projectService.deviceResolution
        val advertisingId = projectService.advertisingId
        val deviceIdentifiers = projectService.deviceIdentifiers
        // By default, limit-ad-tracking is true and the token is null; both change only when an
        // advertising id result is actually available.
        var isLimitAdTrackingEnabled = true
        var token: String? = null
        if (advertisingId is AdvertisingIdResult.AdvertisingId) {
            isLimitAdTrackingEnabled = advertisingId.isLimitAdTrackingEnabled
            token = advertisingId.token;
        }

        val event = DeviceInfo(
            deviceConstants.deviceVersionKey,
            deviceConstants.osKey,
            deviceResolution.screenDPI,
            deviceResolution.screenResolution,
            deviceResolution.screenInches,
            deviceConstants.manufacturer,
            deviceConstants.model,
            deviceConstants.timezoneOffset,
            if (deviceConstants.isRooted) 1 else 0,
            isLimitAdTrackingEnabled,
            deviceConstants.userAgent,
            googleAdvertisingId = token,
            instanceId = deviceIdentifiers.uuid,
            deviceType = deviceConstants.deviceType
        );

        // For any owner other than Other, androidId is filled in and the instanceId taken from the
        // uuid is replaced with odin.
        if (projectService.getDeviseOwner() != DTDPlatformOwner.Other) {
            event.androidId = deviceConstants.androidId
            event.instanceId = deviceConstants.odin
        }
        eventsService.addEvent(event);
    }

    private fun sendReferrer() {
        // Skipped when the event is excluded or a referrer was already sent. The session id is
        // captured before the asynchronous lookup, and the sent flag is set inside the callback
        // only after the event is queued and dispatched; if the callback never runs, the next
        // start tries again.
        if (Validator.isExcluded("rf", null) || projectService.isRefererSent) return
        activityService.sessionId?.let { sessionId ->
            projectService.getReferrerData {
                val referral = Referral(
                    sessionId,
                    referrer = it
                )
                eventsService.addEvent(referral)
                reportService.sendBufferedEvents()
                projectService.isRefererSent = true
            }
        }
    }
    //endregion

    //region Custom Event methods
    override fun levelUp(level: Int, balances: Map<String, Long>) {
        // Without a session, the level is stored only when tracking is unavailable; with tracking
        // available, the call returns and leaves the level unchanged.
        val sessionId = activityService.sessionId ?: run {
            if (!projectService.trackingAvailable) {
                userService.userLevel = level;
            }
            return
        }
        // The accrual is flushed before the level changes, so currency collected so far is
        // attributed to the previous level.
        addCurrencyAccrual();
        val oldUserLevel = userService.userLevel
        val levelUp = LevelUp(
            level,
            sessionId,
            balances = balances,
           inProgressInformation = userService.inProgressData
        )
        // Spent, earned and bought totals are attached only for a step of exactly one level. For
        // example, 4 to 5 includes them, while 4 to 7 or 5 to 5 does not.
        if (level == oldUserLevel + 1) {
            val numberOfCurrencies: Long = projectService.numberOfCurrencies
            levelUp.spent = levelResourceService.getSpendResources(numberOfCurrencies)
            levelUp.earned = levelResourceService.getEarnedResources(numberOfCurrencies)
            levelUp.bought = levelResourceService.getBoughtResources(numberOfCurrencies)
        }
        // After the level is stored and the event dispatched, the level and accrual resources of
        // the active user are cleared, so the next level starts from empty totals.
        userService.resourceAggregation(true)
        userService.userLevel = level
        eventsService.addEvent(levelUp)
        peopleService.generatePeopleEvent(false)
        reportService.sendBufferedEvents()
        levelResourceService.removeResourcesForActiveUser()
        currencyAccrualService.removeResourcesForActiveUser()
    }

    /**
     * Each accrual is recorded twice: as a level resource that feeds the LevelUp totals and as a
     * currency accrual resource that feeds the periodic CurrencyAccrual event. There is no session
     * check here, so it is recorded even without an active session.
     */
    override fun currencyAccrual(currencyName: String,
                                 currencyAmount: Int,
                                 source: String,
                                 accrualType: DTDAccrualType) {
        // The level resource type and the accrual type are both derived from the same
        // accrualType.value, and the Int amount is widened to Long.
        levelResourceService.addLevelResource(
            LevelResource(
                levelResourceType = LevelResourceType.fromLong(accrualType.value),
                resourceType = currencyName,
                resourceAmount = currencyAmount.toLong()
            )
        )
        currencyAccrualService.addCurrencyAccrual(
            CurrencyAccrualResource(
                accrualType = getAccrualType(accrualType.value),
                currencyType = currencyName,
                currencyAmount = currencyAmount.toLong(),
                source = source
            )
        )
    }

    /**
     * Sent at most once per game session for the active user: the mark is checked first and set
     * after queueing, and setUserId clears it when switching between counted users. Without a
     * session, nothing happens and no warning is logged.
     */
    override fun currentBalance(balances: Map<String, Long>) {
        activityService.sessionId?.let {
            if (userService.isBalanceSentForActiveUser) {
                Logger.warning("The CurrentBalance event is already sent, in this game session")
                return
            }
            val level = userService.userLevel
            // Arguments are positional after the session id: the balances come before the level.
            val event = CurrentBalance(it, balances = balances, level)
            eventsService.addEvent(event)
            userService.changeCurBalanceSentMark(true)
        }
    }

    /**
     * Custom events carry the current level and in-progress data, and they are dropped when there
     * is no session.
     */
    override fun customEvent(eventName: String, parameters: Map<String, Any?>) {
        activityService.sessionId?.let {
            val level = userService.userLevel
            val event = CustomEvent(level, it, eventName,parameters, userService.inProgressData)
            eventsService.addEvent(event)
        }
    }

    /**
     * A step is queued only if it is not yet marked, and it is marked after queueing, so a
     * repeated step falls through to the warning below.
     */
    override fun tutorial(step: Int) {
        activityService.sessionId?.let {
            if (!userService.isTutorialStepMarked(step)) {
                val level = userService.userLevel
                val tutorial = Tutorial(
                    level, it, step,
                    userService.inProgressData
                )
                eventsService.addEvent(tutorial)
                userService.markTutorialStep(step)
                return
            }
        }
        Logger.warning("Tutorial step [$step] is already used")
    }

    /**
     * Queued with the current level and in-progress data only while a session exists.
     */
    override fun socialNetworkConnect(socialNetwork: String) {
        activityService.sessionId?.let {
            val level = userService.userLevel
            val connect = SocialConnect(level, it, socialNetwork,
                userService.inProgressData
            )
            eventsService.addEvent(connect)
        }
    }

    /**
     * Queued with the reason, the current level and the in-progress data only while a session
     * exists.
     */
    override fun socialNetworkPost(socialNetwork: String, reason: String) {
        activityService.sessionId?.let {
            val level = userService.userLevel
            val post = SocialPost(level, it, socialNetwork, reason,
                userService.inProgressData
            )
            eventsService.addEvent(post)
        }
    }

    /**
     * Shares the isRefererSent flag with sendReferrer, so whichever path sends first blocks the
     * other; UTM keys missing from the map become null fields.
     */
    override fun referrer(utmData: Map<DTDReferralProperty, String?>) {
        if (projectService.isRefererSent) {
            Logger.info("The referrer has been sent")
            return
        }
        activityService.sessionId?.let {
            val referrer = Referral(
                it,
                source = utmData[DTDReferralProperty.Source],
                campaign = utmData[DTDReferralProperty.Campaign],
                content = utmData[DTDReferralProperty.Content],
                medium = utmData[DTDReferralProperty.Medium],
                term = utmData[DTDReferralProperty.Term]
            )
            eventsService.addEvent(referrer)
            peopleService.generatePeopleEvent(false)
            reportService.sendBufferedEvents()
            projectService.isRefererSent = true
        }
    }

    /**
     * The literal "sdk" is passed as the fourth positional argument between the named ones; the
     * event is dropped without a session.
     */
    override fun adImpression(network: String, revenue: Double, placement: String?, unit: String?) {
        activityService.sessionId?.let {
            val adImpression = AdImpression(
                it,
                network = network,
                revenue = revenue,
                "sdk",
                placement = placement,
                unit = unit,
                inProgressInformation = userService.inProgressData
            )
            eventsService.addEvent(adImpression)
        }
    }

    /**
     * Each resource amount is also recorded as a Spent level resource for the LevelUp totals, and
     * the widened map becomes the payment cost. For example, {"gold": 30} becomes the cost
     * {"gold": 30L} and also a spent gold amount of 30.
     */
    override fun virtualCurrencyPayment(
            purchaseId: String,
            purchaseType: String,
            purchaseAmount: Int,
            resources: Map<String, Int>
    ) {
        activityService.sessionId?.let {
            val level = userService.userLevel
            val cost = resources.mapValues {
                val resourceAmount = it.value.toLong()
                levelResourceService.addLevelResource(
                    LevelResource(
                        levelResourceType = LevelResourceType.Spent,
                        resourceType = it.key,
                        resourceAmount = resourceAmount
                    )
                )
                resourceAmount
            }.toMap()
            val payment = VirtualCurrencyPayment(
                level, it, purchaseAmount, currency = cost, virtualCurrency = purchaseType, itemId = purchaseId,
                inProgressData = userService.inProgressData
            )
            eventsService.addEvent(payment)
        }
    }
    //endregion

    //region Progression methods
    override fun startProgressionEvent(eventName: String, parameters: DTDStartProgressionEventParameters) {
        // Starting only stores a Location on the user; no event is queued until a finish call with
        // the same name arrives.
        val location = Location(
                eventName,
                parameters.source,
                parameters.difficulty
        )
        userService.activateLocation(location)
    }

    override fun finishProgressionEvent(eventName: String, parameters: DTDFinishProgressionEventParameters) {
        // A finish needs a started location with the same name. A missing or mismatched location
        // only logs a warning and leaves the stored location untouched.
        val location: Location = userService.location ?: run {
            Logger.warning("Progression event can't be finished!\n\t" +
                    "Doesn't have any started progression events")
            return
        }

        if (location.name != eventName) {
            Logger.warning("Progression event can't be finished!\n\t" +
                    "Started progression event name is [${location.name}]\n\t" +
                    "Current event name is [$eventName]")
            return
        }
        activityService.sessionId?.let {
            val endTime = System.currentTimeMillis()
            var duration = parameters.duration
            // A duration of zero or less from the caller is replaced with the seconds elapsed
            // since the location timestamp, rounded up. For example, a start at 10000 ms and an
            // end at 12300 ms gives 2300 / 1000.0 = 2.3, which becomes 3; a result of 0 is sent as
            // null.
            if (duration <= 0) {
                duration = ceil((endTime - location.timestamp) / 1000.0).toInt()
            }
            val parameter = ProgressionParameter(
                    successfulComplete = parameters.successfulCompletion,
                    duration = if (duration == 0) null else duration,
                    difficulty = location.difficulty,
                    source = location.source
            )

            val level = userService.userLevel
            val spent = parameters.spent
            val earned = parameters.earned

            val progressionEvent = ProgressionEvent(
                    it, level, eventName,
                    parameter, spent, earned
            )

            eventsService.addEvent(progressionEvent)
            peopleService.generatePeopleEvent(false)
            reportService.sendBufferedEvents()
            // The location is cleared only after the event is queued and dispatched; without a
            // session it stays set.
            userService.clearLocation(false)
            Logger.info("The ProgressionEvent: [$eventName] is finished")
        }
    }
    //endregion

    override fun forceUpdate() {
        // Reports the cached identifier to the listener only when the identifiers are valid; it
        // makes no backend request.
        val deviceIdentifiers = projectService.deviceIdentifiers
        if (deviceIdentifiers.isValid) {
            onBackendIdentifiersUpdate?.invoke(deviceIdentifiers.eltenixId)
        }
    }

    /**
     * The getters call their handler synchronously on the calling thread.
     */
    override fun getCurrentLevel(completionHandler: (level: Int) -> Unit) {
        completionHandler.invoke(userService.userLevel)
    }

    override fun getDeviceId(completionHandler: (deviceId: String) -> Unit) {
        completionHandler.invoke(projectService.deviceIdentifiers.deviceIdentifier)
    }

    override fun getUserId(completionHandler: (userId: String) -> Unit) {
        // With no active user, the handler receives an empty string.
        val userId = userService.activeUserId
        if (userId != null) {
            completionHandler.invoke(userId)
        } else {
            completionHandler.invoke("")
        }
    }

    override fun getSDKVersion(completionHandler: (sdkVersion: String) -> Unit) {
        completionHandler.invoke(projectService.sdkVersion)
    }

    override fun getObfuscatedAccountId(completionHandler: (accountId: String) -> Unit) {
        completionHandler.invoke(projectService.obfuscatedAccountId)
    }

    override fun getTrackingAvailability(completionHandler: (isAvailable: Boolean) -> Unit) {
        completionHandler.invoke(projectService.trackingAvailable)
    }

    override fun getCustomEventParamsCount(): Int {
        return projectService.paramsCount()
    }

    /**
     * A real level change flushes the accrual at the old level, dispatches, and clears the level
     * resources before the new level is stored; the same level is only stored and logged. No
     * LevelUp event is produced here.
     */
    override fun setCurrentLevel(currentLevel: Int) {
        val userId = userService.activeUserId
        if (currentLevel != userService.userLevel) {
            addCurrencyAccrual()
            reportService.sendBufferedEvents()
            levelResourceService.removeResourcesForActiveUser()
            userService.resourceAggregation(false)
        }
        userService.userLevel = currentLevel
        Logger.info("Set level [$currentLevel] for user [${userId.orEmpty()}]")
    }

    override fun setUserId(newUserId: String) {
        val curUserId = userService.activeUserId
        // The guards run in order: no active user, the same id, an id equal to the device
        // identifier, and then an empty id while the default user is already active.
        if (curUserId == null) {
            return
        } else if (curUserId == newUserId) {
            Logger.warning("The current userId is equal to the new userId [$newUserId]!")
            return
        } else if (newUserId == projectService.deviceIdentifiers.deviceIdentifier) {
            Logger.warning("The userId matches the deviceId [$newUserId]!\n\t" +
                    "Setting up a userId is not possible")
            return
        } else if (userService.isDefaultUser && newUserId == "") {
            Logger.warning("The current user is already a default user")
            return
        }
        if (!userService.isDefaultUser && projectService.isUserCounting) {
            userService.changeCurBalanceSentMark(false)
        }
        // For a counted, non-default current user, the session is closed and reopened around the
        // switch. stopActivity runs first, so the engagement event belongs to the outgoing user,
        // and startActivity runs after, so the new SessionStart belongs to the incoming one.
        // Otherwise the user is just activated.
        if (!userService.isDefaultUser && projectService.isUserCounting) {
            addCurrencyAccrual()
            stopActivity()
            userService.activateUser(newUserId)
            userService.clearLocation(true)
            sendDeviceInfo()
            startActivity()
            reportService.sendBufferedEvents()
        } else {
            userService.activateUser(newUserId)
        }
        Logger.info("The userId [$curUserId] changed to [${userService.activeUserId ?: ""}]!")
        if (userService.isDefaultUser) {
            Logger.debug("Default user activated!")
        }
        // Backend identifiers are requested when the new user has none while tracking is on, or
        // whenever the user service always needs a request.
        if ((!userService.hasElteNixIds() &&
                        projectService.trackingAvailable) ||
                        userService.alwaysNeedRequest()) {
            analyticsConfigService.receiveUserBackendIds();
        }
    }

    /**
     * In order, the source user must exist, the target must not equal the device identifier, and
     * the two ids must differ.
     */
    override fun replaceUserId(fromUserId: String, toUserId: String) {
        val users = userService.allUsers
        val userMatches = users.firstOrNull { fromUserId == it.userId }
        if (userMatches == null) {
            Logger.warning("The userId: [$fromUserId] not found!\n\t" +
                    "Replace not possible!")
            return
        }
        val deviceId = projectService.deviceIdentifiers.deviceIdentifier
        if (toUserId == deviceId) {
            Logger.warning("The toUserId matches the device ID [$deviceId]!\n\t" +
                    "Replace not possible!")
            return
        }
        if (fromUserId == toUserId) {
            Logger.warning("The fromUserId is equal to the toUserId [$toUserId]!\n\t" +
                    "Replace not possible!")
            return
        }
        val curUserId = userService.activeUserId
        val userMatchesToUserId = users.firstOrNull { it.userId == toUserId }
        // An existing user that already has the target id is removed first; if it is the active
        // user, the source user is activated beforehand. For example, with "b" active, replacing
        // "a" with "b" activates "a", removes the old "b", and then renames "a" to "b".
        userMatchesToUserId?.let {
            if (curUserId == toUserId) {
                userService.activateUser(fromUserId)
            }
            removeUser(listOf(it))
        }
        userService.replaceUserId(userMatches, toUserId)
        if ((!userService.hasElteNixIds() &&
                        projectService.trackingAvailable) ||
                        userService.alwaysNeedRequest()) {
            analyticsConfigService.receiveUserBackendIds()
        }
        //Clear location;
        if (!userService.isDefaultUser &&
            projectService.isUserCounting &&
            (curUserId != userService.activeUserId)) {
            userService.clearLocation(true)
        }
        sendDeviceInfo()
        sendBufferedEvents()
        Logger.info("User: [$fromUserId] renamed to [$toUserId]")
    }

    override fun setTrackingAvailability(value: Boolean) {
        // The same value only logs, although enabling again still queues TrackingStatus(true).
        // When enabling, the flag is set first so startActivity and startSDK pass their tracking
        // checks. When disabling, data is purged, the activity is stopped, and the status is
        // dispatched before the flag is cleared.
        if (projectService.trackingAvailable == value) {
            Logger.info("Tracking status is already ${if (value) "Enable" else "Disable"}")
            if (value)
                eventsService.addEvent(TrackingStatus(true));
        } else {
            if (value) {
                projectService.setTrackingAvailable(value)
                eventsService.addEvent(TrackingStatus(true));
                if (started) {
                    reportService.sendBufferedEvents();
                    startActivity();
                    analyticsConfigService.receiveAnalyticsConfig();
                    analyticsConfigService.receiveUserBackendIds();
                } else {
                    startSDK();
                }
            } else {
                removeEventsAndResources();
                stopActivity();
                eventsService.addEvent(TrackingStatus(false));
                sendBufferedEvents();
                projectService.setTrackingAvailable( value);
                analyticsConfigService.invalidateUserBackendIds();
            }
        }
    }

    //region Lifecycle methods
    override fun startActivity() {
        // The session service is started on every call, even when an activity is already active or
        // tracking is off.
        sessionService.startSessionService()

        if (activityService.isActive) Unit else {
            if (projectService.trackingAvailable) {
                Logger.debug("Start activity")
                // SessionStart is queued only when startActivity reports true and a session id
                // exists, but the timers start whenever tracking is on.
                if (activityService.startActivity()) {
                    activityService.sessionId?.let {
                        // The session id is passed for both of the first two parameters.
                        val sessionStart = SessionStart(
                            it, it,
                            userService.userLevel, userService.inProgressData
                        )
                        eventsService.addEvent(sessionStart)
                        reportService.sendBufferedEvents()
                    }
                }
                timerService.startTimers()
            } else {
                Logger.info("SDK not active!\n\t Tracking status is Disable!")
            }
        }
    }

    /**
     * The accrual and the people event are flushed before stopping. The session id is read before
     * stopActivity, so the engagement event refers to the session that is ending; a null or zero
     * length produces no engagement event.
     */
    override fun stopActivity() {
        if (activityService.isActive) {
            Logger.debug("Stop activity")
            addCurrencyAccrual()
            peopleService.generatePeopleEvent(false)
            val sessionId = activityService.sessionId
            val length = activityService.stopActivity()
            if (sessionId != null && length != null) {
                if (length > 0) {
                    val engagement = UserEngagement(
                        sessionId, userService.userLevel, length,
                        userService.inProgressData
                    )
                    eventsService.addEvent(engagement)
                } else {
                    Logger.debug("The user engagement event was not generated, session length is zero")
                }
            }
            reportService.sendBufferedEvents()
            timerService.stopTimers()
            sessionService.stopSessionService()
        }
    }

    /**
     * The config can flip tracking. Enabling only queues the status and does not start an
     * activity. Disabling purges data and stops timers, but unlike setTrackingAvailability it
     * neither stops the activity nor queues TrackingStatus(false). A level, if present, is applied
     * last through setCurrentLevel, narrowed to Int.
     */
    override fun applyAnalyticsConfiguration(validConfiguration: DTDAnalyticsConfiguration) {
        val trackingStatus = validConfiguration.trackingAvailability;
        if (!projectService.trackingAvailable && trackingStatus == DTDTrackingStatus.Enable) {
            projectService.setTrackingAvailable(true);
            eventsService.addEvent(TrackingStatus(true));
        }
        if (projectService.trackingAvailable && trackingStatus == DTDTrackingStatus.Disable) {
            removeEventsAndResources();
            timerService.stopTimers();
            projectService.setTrackingAvailable(false);
            analyticsConfigService.invalidateUserBackendIds();
        }
        validConfiguration.currentLevel?.let {
            setCurrentLevel(it.toInt())
        }
    }

    /**
     * When tracking is disabled, TrackingStatus(false) goes out directly as a flash event instead
     * of being buffered.
     */
    override fun tryStartSDK() {
        if (projectService.trackingAvailable) {
            startSDK();
        } else {
            reportService.sendFlashEvent(TrackingStatus(false));
            Logger.info("SDK not active!\n\tTracking status is Disable!");
        }
    }

    /**
     * The people event is generated before dispatch, so it is included in the same send.
     */
    override fun sendBufferedEvents() {
        peopleService.generatePeopleEvent(false)
        reportService.sendBufferedEvents()
    }
    //endregion
}
