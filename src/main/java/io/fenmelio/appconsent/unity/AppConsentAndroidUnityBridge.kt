/*
 * Wraps the AppConsent SDK behind plain calls with Boolean, Int and String arguments and listener
 * objects. setup starts SDK initialization and, when the SDK calls back, stores the ready
 * AppConsent instance and tells the ready listener. Every query and display call needs that stored
 * instance: without it, each call logs an error and returns false or does nothing. So the order
 * is: set the ready listener, call setup, wait for onReadyOnSuccess, then use the other calls. The
 * notice listener is forwarded through a field, so replacing or removing it takes effect at once.
 */
package io.fenmelio.appconsent.unity

import android.content.Context
import android.util.Log

import androidx.annotation.VisibleForTesting

import com.fenmelio.appconsentv3.AppConsent
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import com.fenmelio.appconsentv3.ui.AppConsentTheme
import com.fenmelio.appconsentv3.ui.listener.OnPresentNoticeListener
import com.fenmelio.appconsentv3.ui.model.ACConfiguration
import com.fenmelio.appconsentv3.ui.model.ACConsentableType

import io.fenmelio.appconsent.unity.listeners.CheckForUpdateListener
import io.fenmelio.appconsent.unity.listeners.PresentNoticeListener
import io.fenmelio.appconsent.unity.listeners.SDKOnReadyListener

class AppConsentAndroidUnityBridge {

    /**
     * Stays null until the initialize callback runs; every later call checks it.
     */
    private var appConsent: AppConsent? = null
    private var sdkOnReadyListener: SDKOnReadyListener? = null
    /**
     * Read on each forwarded notice event, not captured, so clearing it stops delivery even while
     * the SDK adapter is still registered.
     */
    @VisibleForTesting
    internal var onPresentNoticeListener: PresentNoticeListener? = null

    companion object {
        private val tag = "AppConsentAndroidUnityBridge"
    }

    /**
     * The theme is built before the try, so an error there is not passed to the ready listener.
     */
    fun setup(context: Context, appKey: String, forceApplyGDPR: Boolean, fullScreenMode: Boolean = false) {
        val theme = AppConsentTheme.Builder(context).build()

        try{
            AppConsentSDK.initialize(
                appKey,
                ACConfiguration.Builder()
                    .defineAppConsentTheme(theme)
                    .setForceApplyGDPR(forceApplyGDPR)
                    .setFullScreenMode(fullScreenMode)
                    .build()
            ) { consent ->
                appConsentReady(consent)
            }
        } catch (e: Throwable){
            // Only errors thrown synchronously by initialize reach this block; the listener must
            // be set before setup to receive them.
            sdkOnReadyListener?.onReadyOnError(e)
            Log.e(tag, "An error as occurred during initialisation...", e)
            if(sdkOnReadyListener == null){
                Log.w(
                    tag,
                    "A problem has occurred but you have not defined a callback to send you the error."
                )
            }
        }
    }

    /**
     * The listener is read when the SDK callback fires, so a listener set after this point never
     * learns of readiness.
     */
    private fun appConsentReady(appConsent: AppConsent) {
        this.appConsent = appConsent
        sdkOnReadyListener?.onReadyOnSuccess()
        if (sdkOnReadyListener == null) {
            Log.w(
                tag,
                "AppConsent is ready for use, but you have not defined a callback to receive the information"
            )
        }
    }

    fun setSDKOnReadyListener(listener: SDKOnReadyListener) {
        sdkOnReadyListener = listener
    }

    fun setPresentNoticeListener(onPresentNoticeListener: PresentNoticeListener) {
        // Clears any earlier listener and SDK registration before installing the new one.
        removePresentNoticeListener()
        this.onPresentNoticeListener = onPresentNoticeListener
        // When appConsent is null, the safe call skips registration and appConsentReady does not
        // register it later, so call this after onReadyOnSuccess.
        appConsent?.setOnPresentNoticeListener(object : OnPresentNoticeListener {
            override fun presentConsentError(error: Throwable?) {
                this@AppConsentAndroidUnityBridge.onPresentNoticeListener?.presentConsentError(error)
            }

            override fun presentConsentGiven() {
                this@AppConsentAndroidUnityBridge.onPresentNoticeListener?.presentConsentGiven()
            }
        })
        if (appConsent == null) {
            Log.w(tag, "Unable to define callback, AppConsent not yet initialized")
        }
    }

    /**
     * Both clears the stored listener and unregisters the SDK adapter; harmless before
     * initialization.
     */
    fun removePresentNoticeListener() {
        onPresentNoticeListener = null
        appConsent?.setOnPresentNoticeListener(null)
    }

    /**
     * Asks the SDK directly instead of checking the stored instance.
     */
    fun isSdkInitialized(): Boolean {
        return AppConsentSDK.isSdkInitialized()
    }

    /**
     * presentNotice and presentSettings differ only in the flag passed to tryToDisplayNotice.
     */
    fun presentNotice(): Boolean {
        if (appConsent != null) {
            return appConsent!!.tryToDisplayNotice(false)
        }
        logError()
        return false
    }

    fun presentSettings(): Boolean {
        if (appConsent != null) {
            return appConsent!!.tryToDisplayNotice(true)
        }
        logError()
        return false
    }

    /**
     * Before initialization neither listener callback is invoked, so the caller gets no answer
     * beyond the log.
     */
    fun checkForUpdate(checkForUpdateListener: CheckForUpdateListener) {
        if (appConsent != null) {
            appConsent!!.checkForUpdate(
                { checkForUpdate: Boolean ->
                    checkForUpdateListener.onCheckForUpdateResult(
                        checkForUpdate
                    )
                }
            ) { e: Throwable? ->
                checkForUpdateListener.onCheckForUpdateError(
                    e
                )
            }
        } else {
            logError()
        }
    }

    fun isSubjectToGDPR(): Boolean {
        if (appConsent != null) {
            return appConsent!!.isSubjectToGDPR()
        }
        logError()
        return false
    }

    fun userAcceptAll(): Boolean {
        if (appConsent != null) {
            // A null answer from the SDK is reported as false.
            return appConsent!!.isUserAcceptAll() ?: false
        }
        logError()
        return false
    }

    fun allConsentablesAllowed(): Boolean {
        if (appConsent != null) {
            return appConsent!!.isAllConsentablesAllowed() ?: false
        }
        logError()
        return false
    }

    fun extraVendorAllowed(extraVendorId: String): Boolean {
        if (appConsent != null) {
            return appConsent!!.extraVendorAllowed(extraVendorId)
        }
        logError()
        return false
    }

    fun consentableAllowed(iabId: Int, consentableType: Int): Boolean {
        val convertedType: ACConsentableType

        // Maps the caller's integer to the SDK's type: for example, 3 gives SPECIAL_PURPOSE and
        // any value outside 0 to 8, such as 42 or -1, gives UNKNOWN.
        convertedType = when (consentableType) {
            0 -> ACConsentableType.PURPOSE
            1 -> ACConsentableType.FEATURE
            2 -> ACConsentableType.SPECIAL_FEATURE
            3 -> ACConsentableType.SPECIAL_PURPOSE
            4 -> ACConsentableType.STACK
            5 -> ACConsentableType.EXTRA_PURPOSE
            6 -> ACConsentableType.EXTRA_FEATURE
            7 -> ACConsentableType.EXTRA_SPECIAL_PURPOSE
            8 -> ACConsentableType.EXTRA_SPECIAL_FEATURE
            else -> ACConsentableType.UNKNOWN
        }
        if (appConsent != null) {
            return appConsent!!.consentableAllowed(iabId, convertedType)
        }
        logError()
        return false
    }

    fun consentGiven(): Boolean {
        if (appConsent != null) {
            return appConsent!!.consentGiven()
        }
        logError()
        return false
    }

    fun clearConsents() {
        if (appConsent != null) {
            appConsent!!.clearConsent()
        } else {
            logError()
        }
    }

    /**
     * Shared by every call that needs the stored AppConsent instance.
     */
    private fun logError() {
        Log.e(
            tag,
            "The CMP has didn't been initialized yet. " +
                    "Please try to call CMP after onReadySuccess has been called."
        )
    }
}
