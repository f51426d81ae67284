/*
 * Runs the A/B-test flow for the current user and reports each stage to an optional
 * DTDRemoteConfigListener. It requests the backend config, rebuilds the audience state, and
 * searches for suitable experiments when state changes or new events arrive. On a match it pauses
 * event reporting and asks the backend for offers. It then applies the offered group's parameters
 * and resumes reporting. Two timed tasks bound the waits: the config task limits how long the
 * config may take, and the activation task limits how long an offer and its activation may take.
 * Backend replies reach this class only through the handlers that prepareCallbacks registers;
 * config and offer replies run through QueueManager.runIncoming.
 */
package com.eltenix.analytics.internal.modues.abtest

import com.eltenix.analytics.external.abtest.DTDRemoteConfigChangeResult
import com.eltenix.analytics.external.abtest.DTDRemoteConfigListener
import com.eltenix.analytics.external.abtest.DTDRemoteConfigReceiveResult
import com.eltenix.analytics.internal.backend.repository.InvolvedExperiment
import com.eltenix.analytics.internal.backend.repository.UserData
import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.domain.EventObject
import com.eltenix.analytics.internal.domain.User
import com.eltenix.analytics.internal.domain.events.abTests.AudienceLocalData
import com.eltenix.analytics.internal.domain.events.abTests.ExperimentMarker
import com.eltenix.analytics.internal.domain.events.abTests.SuitableExperiments
import com.eltenix.analytics.internal.domain.events.people.People
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.managers.IEventController
import com.eltenix.analytics.internal.queue.QueueManager

/**
 * A null listener turns every notification into a no-op, and the user-change handler then returns
 * early, so a user switch is ignored.
 */
internal class AbTestLogic(
    servicesFactory: IServicesFactory,
    private val eventController: IEventController,
    listener: DTDRemoteConfigListener?
) : IAbTestLogic {
    /**
     * All services are fetched once at construction; later calls go to these same instances.
     */
    internal val abTestConfigService = servicesFactory.getAbTestConfigService()
    internal val remoteConfigService = servicesFactory.getAbTestRemoteConfigService()
    internal val involvedExpService = servicesFactory.getInvolvedExperimentsService()
    internal val suitableExpService = servicesFactory.getSuitableExperimentsService()
    private val userConfigService = servicesFactory.getUserConfigService()
    internal val taskService = servicesFactory.getTaskService()
    private val reportService = servicesFactory.getReportService()
    private val userService = servicesFactory.getUserService()
    private val projectService = servicesFactory.getProjectService()
    private val peopleService = servicesFactory.getPeopleService()

    /**
     * Replaceable at runtime; every notification reads the current value through a safe call.
     */
    internal var remoteConfigListener: DTDRemoteConfigListener? = listener
    /**
     * Read by the offer handlers: while false, an expired activation timer neither reports a
     * failure nor restarts the search.
     */
    internal var isApplicationForeground: Boolean = true
    /**
     * Set only by the config timer's expiry callback and cleared only in changeUser; while true,
     * audience updates and experiment searches return at once.
     */
    private var isABLogicStopped = false

    // config task counts as valid while its timer runs or when no hold-up time is set
    private fun checkConfigTaskValid() =
        taskService.getConfigTask().isTimeoutValid() || taskService.getConfigTask().getHoldUpTime() == 0.0

    // logic flow helpers
    private fun changeUser(prevUser: User) {
        // Stopped first so the previous user's timeout callback cannot cancel or restart anything
        // for the new user.
        taskService.getActivationTask().stopTask() // stop previous activation task

        // clear all and start new one
        isABLogicStopped = false
        // Drops every per-user marker, experiment state and audience result before the new user's
        // config is requested.
        suitableExpService.removeAudienceCheckMarks()
        eventController.setExperimentMarker(null)
        eventController.setEventProvider(null)

        involvedExpService.cacheExperimentMarker(null)
        suitableExpService.clearTemporaryProcessedExperiments()
        involvedExpService.stopActiveExperiment()
        remoteConfigService.createExperimentState() // create new experiments state
        suitableExpService.resetAudienceState()

        configActualization()

        // Read after configActualization, so it reflects the new user's stored marker, if any.
        val marker = involvedExpService.tryLoadExperimentMarker()
        if (marker != null) {
            tryActivateExperiment(marker)
        } else { // no involved experiment in new user
            // The previous user's group parameters are still applied, so they are cleared and the
            // listener gets onPrepareToChange then onChanged Success before the search restarts.
            if (involvedExpService.isUserHasInvolvedGroup(prevUser)) {
                userConfigService.clearRemoteConfigParameters()
                remoteConfigListener?.onPrepareToChange()
                remoteConfigListener?.onChanged(DTDRemoteConfigChangeResult.Success)
                startSearchExperiment()
            } else // start searching experiment
                startSearchExperiment()
        }
    }

    /**
     * Prunes expired experiments, refreshes the audience without backend data, requests the AB
     * config and arms the config timer.
     */
    private fun configActualization() {
        remoteConfigService.deleteExpiredExperiments()

        updateAudienceState(null)

        abTestConfigService.receiveABConfig()

        // activate config timeout if needed
        if (!taskService.getConfigTask().isTimeoutValid() && taskService.getConfigTask().getHoldUpTime() > 0.0)
            taskService.getConfigTask().launchTask {
                // Freezes searching and audience updates until changeUser clears the flag.
                isABLogicStopped = true

                remoteConfigListener?.onReceived(DTDRemoteConfigReceiveResult.Failure)
                Logger.debug("[A/B-Test Module] ABTestLogic is stopped, because a config timer is expired")
            }
    }

    /**
     * Reports a receive result only when no experiment marker is stored and the config timer is
     * still valid or has no hold-up; once the timer has fired, Failure was already sent, so
     * nothing further is reported.
     */
    internal fun configReceivedNotification(isExperimentsEmpty: Boolean) {
        if (involvedExpService.tryLoadExperimentMarker() == null) { // no active experiment
            if (checkConfigTaskValid()) {
                // Stopping the task keeps its expiry callback from sending Failure after this
                // result.
                taskService.getConfigTask().stopTask()
                remoteConfigListener?.onReceived(
                    if (isExperimentsEmpty) DTDRemoteConfigReceiveResult.Empty
                    else DTDRemoteConfigReceiveResult.Success
                )
            }
        }
    }

    private fun offerCallBacks() {
        // Handles the backend offer reply for the experiments that searchSuitableExperiment
        // submitted.
        abTestConfigService.setOfferUpdate { newInvolvedExperiments: List<InvolvedExperiment>, experiments: SuitableExperiments ->
            QueueManager.runIncoming {

                // in offer callback experiments can be empty
                if (newInvolvedExperiments.isEmpty()) {
                    // An empty list means the server refused; the suitable experiments are marked
                    // refused and the search restarts.
                    val exception: Exception = Exception("[A/B-Test Module] Server refused to conduct the experiment")
                    remoteConfigListener?.onChanged(DTDRemoteConfigChangeResult.Failure, exception)
                    taskService.getActivationTask().stopTask()
                    remoteConfigService.markAsRefused(experiments.getSuitableExperiments()) // server refusal
                    restartSearchExperiment()
                    Logger.error("[A/B-Test Module] Suitable experiments [${experiments.getSuitableExperiments()}] marked as refused")
                    return@runIncoming
                }
                // offers received while the activation timer is running
                if (taskService.getActivationTask().isTimeoutValid())
                    // Only the first involved experiment is used; its marker is cached and its
                    // parameters applied while the activation timer keeps running until
                    // tryStartInvolvedExperiment or stopAndRestart stops it.
                    newInvolvedExperiments.firstOrNull()?.let {
                        val marker = ExperimentMarker(it.getId(), it.getGroup())
                        Logger.info("[A/B-Test Module] Offer accept experiment id:[${it.getId()}] group:[${it.getGroup()}]")
                        involvedExpService.cacheExperimentMarker(marker)
                        tryIntersectionParameters(marker)
                    }
                // activation timer has expired
                else {
                    // In the background nothing is reported or restarted here.
                    if (isApplicationForeground) {
                        val exception: Exception =
                            Exception("[A/B-Test Module] Offer from eltenix not received within the allotted ${taskService.getActivationTask().getHoldUpTime()} seconds")
                        remoteConfigListener?.onChanged(DTDRemoteConfigChangeResult.Failure, exception)
                        suitableExpService.markAsProcessed(experiments.getSuitableExperiments())
                        Logger.info("[A/B-Test Module] Suitable experiments [${experiments.getSuitableExperiments()}] marked as refused")

                        restartSearchExperiment()
                    }
                }
            }
        }

        // With no connection, the offer request is retried while the activation timer runs; each
        // new failure lands here again until the timer expires.
        abTestConfigService.setOfferNoConnection {
            QueueManager.runIncoming {
                val experiments = suitableExpService.getSuitableExperiments()
                if (experiments.isNotEmpty()) { // no result for specific experiments id`s
                    if (taskService.getActivationTask().isTimeoutValid()) // still waiting for the offer
                        abTestConfigService.receiveAbBackendOffers()
                    else { // interval is expired
                        if (isApplicationForeground) {
                            val exception =
                                Exception("[A/B-Test Module] Offer from eltenix not received within the allotted ${taskService.getActivationTask().getHoldUpTime()} seconds")
                            remoteConfigListener?.onChanged(DTDRemoteConfigChangeResult.Failure, exception)
                            suitableExpService.markAsProcessed(experiments) // mark NoOffer
                            Logger.info("[A/B-Test Module] Suitable experiments [${experiments}] marked as refused")

                            restartSearchExperiment()
                        }
                    }
                }
            }
        }

        // Reported only when no marker is stored; this handler is not routed through
        // QueueManager.runIncoming.
        abTestConfigService.setOfferUserChanged { exception ->
            if (involvedExpService.tryLoadExperimentMarker() == null) {
                Logger.error("", exception)
                remoteConfigListener?.onChanged(DTDRemoteConfigChangeResult.Failure, exception)
                restartSearchExperiment()
            }
        }
    }

    private fun prepareBackendCallBacks() {
        // Handles a received config: reports the receive result, stops the config timer, stores
        // the config when needed and searches again.
        abTestConfigService.setConfigUpdate { config ->
            QueueManager.runIncoming {
                var isOutdatedOrNotExists = false // a testing experiment exists or no project version is stored
                // Empty means the config has no experiments and no local experiment is active;
                // otherwise Success.
                configReceivedNotification(config.getAbExperiments().isEmpty() && !suitableExpService.hasActiveExperiments())

                // Stopped even when configReceivedNotification skipped it, so the timer cannot
                // fire after a config has arrived.
                taskService.getConfigTask().stopTask()

                val actualProjectVersion = remoteConfigService.getAbTestsProjectVersion()
                val testing = config.getAbExperiments().firstOrNull { experiment -> experiment.isTesting() }
                if (testing != null) {
                    isOutdatedOrNotExists = true
                }

                if (actualProjectVersion == null)
                    isOutdatedOrNotExists = true

                // Reapplied when the versions differ, no version is stored, or any experiment is
                // testing; with stored version 3, received 3 and no testing experiment, the config
                // is skipped.
                if (actualProjectVersion != config.getVersion() || isOutdatedOrNotExists) {
                    remoteConfigService.applyRemoteConfig(config)
                    remoteConfigService.applyExperiments(config.getAbExperiments())
                }

                // The experiment state and audience are rebuilt on every config, whether or not it
                // was applied.
                remoteConfigService.createExperimentState() // create experiments state
                updateAudienceState(null)
                if (involvedExpService.tryLoadExperimentMarker() == null) {
                    searchSuitableExperiment(null)
                }
            }
        }

        // Missing first versions are filled from the current app version before the audience is
        // evaluated with this backend data.
        abTestConfigService.setOnBackendUserDataUpdate {
            if (it.getFirstVersion() == null)
                it.setFirstVersion(projectService.getAppData().getAppVersion())
            updateAudienceState(it)
            if (involvedExpService.tryLoadExperimentMarker() == null) {
                searchSuitableExperiment(null)
            }
        }
    }

    /**
     * Clears applied parameters and the stored marker and makes every new event trigger a search;
     * unlike startSearchExperiment it does not search immediately.
     */
    internal fun restartSearchExperiment() {
        userConfigService.clearRemoteConfigParameters()
        involvedExpService.clearExperimentMarker()
        eventController.setEventProvider { newEvent ->
            searchSuitableExperiment(newEvent)
        }

        startReportSending()
    }

    internal fun searchSuitableExperiment(event: EventObject?) {
        // Does nothing once the logic is stopped or a marked experiment is already found.
        if (isABLogicStopped || involvedExpService.isMarkedExperimentFound())
            return

        val suitables = suitableExpService.searchSuitableExperiments(event)
        // Report sending is stopped on a match, so later events cannot start a second offer
        // request while one is pending.
        if (eventController.isReportSendingEnable() && suitables.isNotEmpty()) {

            Logger.info("[A/B-Test Module] Suitable experiment is found!")

            // The matching event is frozen, the buffer is flushed and reporting paused, so events
            // after the match wait for the outcome.
            event?.let {
                eventController.freezeEvent(it)
            }
            reportService.sendBufferedEvents()
            eventController.stopReportSending()
            eventController.setEventProvider(null)

            suitableExpService.addSuitableExperiments(suitables)
            // A config timer still running means no result was sent yet; it is stopped and Success
            // reported so it cannot fail later.
            if (taskService.getConfigTask().isTimeoutValid()) {
                taskService.getConfigTask().stopTask()
                remoteConfigListener?.onReceived(DTDRemoteConfigReceiveResult.Success)
            }

            remoteConfigListener?.onPrepareToChange()

            // On timeout any stored marker is marked processed and the search restarts.
            taskService.getActivationTask().launchTask {
                involvedExpService.tryLoadExperimentMarker()?.let {
                    suitableExpService.markAsProcessed(listOf(it.getIdKey()))
                    Logger.warning("[A/B-Test Module] Involved experiment [${it.getIdKey()}] was cancelled.\n\tReason: time is over")
                }
                restartSearchExperiment()
            }

            // The reply arrives in the offer-update or no-connection handler.
            abTestConfigService.receiveAbBackendOffers()
        }
    }

    private fun servicesCallBacks() {
        // A level or people-card change can alter audience eligibility, so the audience is rebuilt
        // before searching.
        userService.setLevelIsChanged {
            updateAudienceState(null)
            searchSuitableExperiment(null)
        }

        // Removes the experiment state of the user ids handed over for deletion.
        userService.setUsersIdsForDelete {
            remoteConfigService.deleteInactiveExperimentsState(it)
        }

        peopleService.setPeopleCardIsChanged {
            updateAudienceState(null)
            searchSuitableExperiment(null)
        }

        // Runs changeUser with the previous user only when a listener exists and the project
        // counts users.
        userService.setUserIsChanged {
            if (remoteConfigListener == null)
                return@setUserIsChanged
            if (projectService.isUserCounting()) {
                remoteConfigListener?.let { listener ->
                    changeUser(it)
                }
            }
        }
    }

    /**
     * The frozen event is cleared before reporting resumes and the buffer is flushed.
     */
    private fun startReportSending() {
        eventController.clearFreezedEvent()
        eventController.startReportSending()
        reportService.sendBufferedEvents()
    }

    /**
     * Searches once against the current state, then again for each new event.
     */
    private fun startSearchExperiment() {
        searchSuitableExperiment(null)
        eventController.setEventProvider { event ->
            searchSuitableExperiment(event)
        }
    }

    /**
     * Cancels the pending activation, marks the ids processed, detaches the marker from events and
     * resumes the search.
     */
    private fun stopAndRestart(exp: List<Long>) {
        taskService.getActivationTask().stopTask()
        suitableExpService.markAsProcessed(exp) // cancellation
        eventController.setExperimentMarker(null); // clear needed
        restartSearchExperiment()
    }

    /**
     * Used for a stored marker: reporting pauses, the config timer stops, the activation timer
     * bounds how long activation may take, and the listener hears Success then onPrepareToChange
     * before parameters are applied.
     */
    private fun tryActivateExperiment(marker: ExperimentMarker) {
        eventController.stopReportSending()
        taskService.getConfigTask().stopTask()
        taskService.getActivationTask().launchTask {
            involvedExpService.tryLoadExperimentMarker()?.let {
                Logger.error("[A/B-Test Module] Involved experiment [${it.getIdKey()}] was cancelled.\n\tReason: time is over")
                suitableExpService.markAsProcessed(listOf(it.getIdKey()))
            } ?: Logger.error("[A/B-Test Module] Init activation task error: involved experiment is loose")

            restartSearchExperiment()
        }
        remoteConfigListener?.onReceived(DTDRemoteConfigReceiveResult.Success)
        remoteConfigListener?.onPrepareToChange()
        tryIntersectionParameters(marker)
    }

    // applies the experiment's parameters to the remote config; on failure the experiment is cancelled
    internal fun tryIntersectionParameters(marker: ExperimentMarker) {
        // Returns whether the experiment's parameters could be merged into the remote config.
        val isSuccess = userConfigService.toRemoteConfigParameters(marker)
        if (isSuccess)
            remoteConfigListener?.onChanged(DTDRemoteConfigChangeResult.Success)
        else {
            val exception =
                Exception("[A/B-Test Module] Involved experiment [${marker.getIdKey()}] was cancelled.\n\tReason: remote configuration intersection error")
            // The experiment is cancelled and the search restarted before the listener hears of
            // the failure.
            stopAndRestart(listOf(marker.getIdKey()))
            remoteConfigListener?.onChanged(DTDRemoteConfigChangeResult.Failure, exception)
        }
    }

    /**
     * Rebuilds the audience from local device, user and people data plus optional backend user
     * data; skipped while the logic is stopped.
     */
    internal fun updateAudienceState(backendUserData: UserData?) {
        if (isABLogicStopped) {
            return
        }
        val peopleData = People(userService.getUserLevel(), 0L,
            peopleService.getParameters(true), null)

        val localData = AudienceLocalData(
            projectService.getDeviceResolution().getScreenInches(),
            remoteConfigService.getUserProperties()?.getCountry(),
            projectService.getDeviceConstants().getLanguage(),
            level = userService.getUserLevel()
        )

        // Old check marks are dropped so every experiment is judged again against the new data.
        suitableExpService.removeAudienceCheckMarks()

        suitableExpService.updateActiveAudienceState(localData, peopleData, backendUserData)
    }

    override fun getConfig(): Map<String, Any> = userConfigService.getUserConfig()

    /**
     * Enables id requests and registers the backend, offer and service handlers that the rest of
     * the flow depends on.
     */
    override fun prepareCallbacks() {
        userService.turnOnIdsRequest()
        prepareBackendCallBacks()
        offerCallBacks()
        servicesCallBacks()
    }

    /**
     * An involved experiment takes priority; otherwise every pending suitable experiment is
     * cancelled.
     */
    override fun resetConfig() {
        val involved = involvedExpService.tryLoadExperimentMarker()
        val suitableIds = suitableExpService.getSuitableExperiments()
        if (involved != null) {
            stopAndRestart(listOf(involved.getIdKey()))
            Logger.warning("[A/B-Test Module] Involved experiment [${involved.getIdKey()}] canceled!")
        } else if (suitableIds.isNotEmpty()) {
            stopAndRestart(suitableIds)
            Logger.warning("[A/B-Test Module] Offer request aborted, suitable experiments [$suitableIds] canceled!")
        } else
            Logger.warning("[A/B-Test Module] Unable to reset configuration, no suitable experiment found")
    }

    override fun startAbTestLogic() {
        configActualization()

        val involved = involvedExpService.tryLoadExperimentMarker()
        // An existing marker is activated instead of searched for.
        if (involved == null) // start search experiment only in case if we don`t have active experiment
            startSearchExperiment()
        else {
            val idKey = involved.getIdKey()
            val isTestExperimentCaching = involvedExpService.isNeedCacheTestingExperiment()

            // if we can`t cache testing experiment - clear
            // or caching is ON - try activate testing experiment
            if (involvedExpService.isExperimentTesting(idKey) && !isTestExperimentCaching) {
                // A testing experiment is dropped when testing experiments are not cached; any
                // other marker is activated.
                remoteConfigService.markAsRefused(listOf(idKey))
                involvedExpService.clearExperimentMarker() // experiment is no longer valid

                startSearchExperiment()
            } else
                tryActivateExperiment(involved)
        }
    }

    /**
     * Installs the event search only when no marked experiment is found and no provider is set, so
     * an existing provider stays.
     */
    override fun startActivity() {
        isApplicationForeground = true
        if (!involvedExpService.isMarkedExperimentFound() && eventController.getEventProvider() == null)
            eventController.setEventProvider { newEvent ->
                searchSuitableExperiment(newEvent)
            }
    }

    override fun stopActivity() {
        isApplicationForeground = false
        // A pending activation is abandoned on going to the background: reporting resumes,
        // parameters are cleared, the suitable experiments are marked processed and the marker is
        // cleared; failure is reported only when no offer marker was cached.
        if (taskService.getActivationTask().isTimeoutValid()) {
            taskService.getActivationTask().stopTask()

            startReportSending()
            userConfigService.clearRemoteConfigParameters()
            suitableExpService.markAsProcessed(suitableExpService.getSuitableExperiments())
            if (involvedExpService.getCacheExperimentMarker() == null)
                remoteConfigListener?.onChanged(
                    DTDRemoteConfigChangeResult.Failure,
                    Exception("[A/B-Test Module] Offer refused, because application enter background")
                )

            involvedExpService.clearExperimentMarker()
        }
        // Removed in every case, so no search runs in the background.
        eventController.setEventProvider(null)
    }

    /**
     * Needs a cached offer marker and an experiment not yet started.
     */
    override fun tryStartInvolvedExperiment() {
        if (involvedExpService.getCacheExperimentMarker() == null) {
            Logger.warning("[A/B-Test Module] Current user is not involved into the experiment")
            return
        }
        if (involvedExpService.isActiveExperimentStarted()) {
            Logger.warning("[A/B-Test Module] Involved experiment is already active")
            return
        }
        // Stopped first so the timeout callback cannot cancel the experiment being started.
        taskService.getActivationTask().stopTask()

        involvedExpService.startActiveExperiment()
        involvedExpService.activateExperimentMarker()

        // Events are now tagged with the marker, searching ends and reporting resumes with the
        // buffered events.
        involvedExpService.tryLoadExperimentMarker().let {
            eventController.setExperimentMarker(it);
            eventController.setEventProvider(null)
            startReportSending()
        }
    }
}
