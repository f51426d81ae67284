package com.eltenix.analytics.internal.utils

import android.content.Context
import android.content.Intent
import com.eltenix.analytics.internal.lifecycle.service.SessionService
import com.eltenix.analytics.internal.logger.Logger

internal class Service(val context: Context) : IService {

    private var isStarted = false

    override fun startSessionService() {
        // The session service is only used by the "Native" SDK flavour; this build is "Unity".
        if ("Unity" != "Native") return
        if (isStarted) {
            return
        }
        // Set before the start attempt, so a start that throws still counts as started; later
        // calls skip retrying until stopSessionService succeeds.
        isStarted = true
        try {
            context.startService(Intent(context, SessionService::class.java))
        } catch (e: IllegalStateException){
            Logger.error("Not allowed to start SessionService, app is in background")
        } catch (e : Exception){
            Logger.error("SessionService can't be created", e)
        }
    }

    override fun stopSessionService() {
        // The session service is only used by the "Native" SDK flavour; this build is "Unity".
        if ("Unity" != "Native") return
        try {

            context.stopService(Intent(context, SessionService::class.java))
            // Cleared only after stopService returns without throwing, so a failed stop keeps
            // later starts blocked.
            isStarted = false
            Logger.debug("Session service is removed")
        } catch (e: Exception) {
            Logger.error("SessionService can't be finished", e)
        }
    }
}
