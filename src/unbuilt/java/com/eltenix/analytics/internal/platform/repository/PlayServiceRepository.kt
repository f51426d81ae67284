/*
 * Bridges the install-referrer client to caller-supplied listeners. Start and stop each store
 * their listener in a field before calling the client, and one shared client listener later routes
 * asynchronous results to whichever listener was stored last. Synchronous failures are reported at
 * once, as InstallReferrerState values or stop-listener callbacks, instead of propagating.
 */
package com.eltenix.analytics.internal.platform.repository

import android.os.DeadObjectException
import com.eltenix.analytics.internal.platform.repository.playservice.IInstallReferrerStartConnectionListener
import com.eltenix.analytics.internal.platform.repository.playservice.IInstallReferrerStopConnectionListener
import com.eltenix.analytics.internal.platform.repository.playservice.IReferrerClientListener
import com.eltenix.analytics.internal.platform.repository.playservice.InstallReferrerState
import com.eltenix.analytics.internal.platform.repository.playservice.ReferrerClient

internal class PlayServiceRepository(private val referrerClient: ReferrerClient) :
    IPlayServiceRepository {

    /**
     * These hold only the most recent listener, so a second start call before the first completes
     * replaces the earlier listener, which then receives nothing.
     */
    private var startInstallReferrerListener: IInstallReferrerStartConnectionListener? = null
    private var stopInstallReferrerListener: IInstallReferrerStopConnectionListener? = null

    override fun startInstallReferrerConnection(installReferrerListener: IInstallReferrerStartConnectionListener) {
        try {
            // Stored before startConnection so that a callback delivered during the call already
            // finds the listener.
            startInstallReferrerListener = installReferrerListener
            referrerClient.startConnection(referrerClientListener)
        } catch (e: SecurityException) {
            installReferrerListener.referrerSetupFinished(InstallReferrerState.SecurityException)
        } catch (e: NoClassDefFoundError) {
            installReferrerListener.referrerSetupFinished(InstallReferrerState.NoInstallReferrerImplementation)
        } catch (e: DeadObjectException) {
            installReferrerListener.referrerSetupFinished(InstallReferrerState.DeadObjectException)
        } catch (e: Exception) {
            installReferrerListener.referrerSetupFinished(InstallReferrerState.FeatureNotSupported)
        }
    }

    override fun stopInstallReferrerConnection(installReferrerListener: IInstallReferrerStopConnectionListener) {
        try {
            stopInstallReferrerListener = installReferrerListener
            referrerClient.endConnection(referrerClientListener)
        } catch (e: NoClassDefFoundError) {
            installReferrerListener.referrerServiceNoDefinition()
        } catch (e: DeadObjectException) {
            installReferrerListener.referrerObjectNotExist()
        } catch (e: Exception) {
            installReferrerListener.referrerObjectNotExist()
        }
    }

    /**
     * Declared after the methods but initialised during construction, before either method can
     * run. Every callback except connection-closed goes to the start listener, and a null listener
     * silently drops the event.
     */
    private val referrerClientListener = object : IReferrerClientListener {
        override fun onReferrerSetup(
            installReferrer: String,
            googlePlayInstantParam: Boolean,
            installBeginTimestampSeconds: Long,
            referrerClickTimestampSeconds: Long
        ) {
            startInstallReferrerListener?.referrerSetupFinished(
                InstallReferrerState.InstallReferrerData(
                    installReferrer, googlePlayInstantParam, installBeginTimestampSeconds,
                    referrerClickTimestampSeconds
                )
            )
        }

        override fun onReferrerSetupFail() {
            startInstallReferrerListener?.referrerSetupFinished(InstallReferrerState.ReceiveStateFail)
        }

        override fun onReferrerFeatureNotSupported() {
            startInstallReferrerListener?.referrerSetupFinished(InstallReferrerState.FeatureNotSupported)
        }

        // Disconnection has its own callback rather than a referrerSetupFinished state.
        override fun onReferrerServiceDisconnected() {
            startInstallReferrerListener?.referrerServiceDisconnected()
        }

        override fun onReferrerServiceUnavailable() {
            startInstallReferrerListener?.referrerSetupFinished(InstallReferrerState.ServiceUnavailable)
        }

        override fun onReferrerServiceConnectionClosed() {
            stopInstallReferrerListener?.referrerConnectionClosed()
        }
    }
}
