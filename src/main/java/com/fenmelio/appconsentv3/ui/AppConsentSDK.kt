/*
 * Builds the one AppConsent the rest of the SDK reads. initialize checks its inputs, stores the
 * instance in a volatile field, then calls onReady on the caller's thread. IntroductionActivity
 * finishes at once while that field is still null.
 */
package com.fenmelio.appconsentv3.ui

import android.content.Context
import com.fenmelio.appconsent.core.repository.SecureRepository
import com.fenmelio.appconsentv3.AppConsent
import com.fenmelio.appconsentv3.ui.model.ACConfiguration
import io.fenmelio.appconsent.logger.ACLogger

/**
 * Entry point of the SDK: checks the app key, opens the consent store and hands the ready
 * AppConsent to the caller.
 */
object AppConsentSDK {

    private const val TAG = "AppConsentSDK"
    private const val PREFS = "appconsent_v3"

    /**
     * Volatile, so threads other than the one that ran initialize see the latest instance. Each
     * initialize call replaces the earlier one.
     */
    @Volatile
    var instance: AppConsent? = null
        private set

    fun initialize(appKey: String, configuration: ACConfiguration, onReady: (AppConsent) -> Unit) {
        ACLogger.d(TAG, ">> initialize")
        // Both checks throw IllegalArgumentException before anything is stored, so a failed call
        // leaves any earlier instance in place.
        require(appKey.isNotBlank()) { "The appKey must not be empty" }
        val theme = requireNotNull(configuration.appConsentTheme) { "An AppConsentTheme must be defined" }
        val context: Context = theme.context
        // Consents persist under the preferences name PREFS. Renaming it means consents saved
        // under the old name are no longer read.
        val repository = SecureRepository(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE))
        val appConsent = AppConsent(context, configuration, repository)
        instance = appConsent
        onReady(appConsent)
        ACLogger.d(TAG, "<< initialize")
    }

    fun isSdkInitialized(): Boolean = instance != null
}
