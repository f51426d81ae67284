package com.fenmelio.appconsentv3

import android.content.Context
import com.fenmelio.appconsent.core.repository.SecureRepository
import com.fenmelio.appconsentv3.ui.ui.introduction.IntroductionActivity
import com.fenmelio.appconsentv3.ui.listener.OnPresentNoticeListener
import com.fenmelio.appconsentv3.ui.model.ACConfiguration
import com.fenmelio.appconsentv3.ui.model.ACConsentableType
import io.fenmelio.appconsent.logger.ACLogger
import org.json.JSONObject

/**
 * The ready SDK: answers the consent queries from the consents kept in the SecureRepository.
 * Stored form: {"given", "acceptAll"}; every consentable and extra vendor takes the acceptAll answer.
 */
class AppConsent internal constructor(
    private val context: Context,
    internal val configuration: ACConfiguration,
    private val repository: SecureRepository
) {

    companion object {
        private const val TAG = "AppConsent"
        private const val GIVEN = "given"
        private const val ACCEPT_ALL = "acceptAll"
    }

    private var onPresentNoticeListener: OnPresentNoticeListener? = null

    fun setOnPresentNoticeListener(listener: OnPresentNoticeListener?) {
        onPresentNoticeListener = listener
    }

    private fun consents(): JSONObject =
        repository.getSecuredData()?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()

    /**
     * Opens the notice, or the settings when settings is true. The notice opens only while no
     * consent is recorded; the settings always open.
     */
    fun tryToDisplayNotice(settings: Boolean): Boolean {
        if (!settings && consentGiven()) return false
        return runCatching {
            context.startActivity(IntroductionActivity.getStartIntent(context, settings))
        }.onFailure {
            ACLogger.e(TAG, "Unable to display the notice", it)
            onPresentNoticeListener?.presentConsentError(it)
        }.isSuccess
    }

    /**
     * An update is needed while no consent has been recorded.
     */
    fun checkForUpdate(onResult: (Boolean) -> Unit, onError: (Throwable?) -> Unit) {
        runCatching { !consentGiven() }.fold(onResult, onError)
    }

    fun isSubjectToGDPR(): Boolean = configuration.forceApplyGDPR

    fun isUserAcceptAll(): Boolean? = consents().takeIf { it.has(ACCEPT_ALL) }?.getBoolean(ACCEPT_ALL)

    fun isAllConsentablesAllowed(): Boolean? = isUserAcceptAll()

    fun extraVendorAllowed(extraVendorId: String): Boolean = consents().optBoolean(ACCEPT_ALL, false)

    fun consentableAllowed(iabId: Int, type: ACConsentableType): Boolean = consents().optBoolean(ACCEPT_ALL, false)

    fun consentGiven(): Boolean = consents().optBoolean(GIVEN, false)

    /**
     * Records one answer for every consentable and tells the listener the consent is given.
     */
    fun saveAll(accepted: Boolean) {
        repository.saveData(
            JSONObject()
                .put(GIVEN, true)
                .put(ACCEPT_ALL, accepted)
                .toString()
        )
        onPresentNoticeListener?.presentConsentGiven()
    }

    fun clearConsent() {
        repository.saveData(JSONObject().toString())
    }
}
