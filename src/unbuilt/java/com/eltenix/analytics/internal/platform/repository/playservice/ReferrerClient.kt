/*
 * Wraps the Play Install Referrer client and turns its asynchronous callbacks into calls on an
 * IReferrerClientListener. startConnection begins the connection and, when setup finishes, maps
 * the response code to one listener method. Every callback from the library side is posted through
 * QueueManager.runIncoming. endConnection closes the connection only if it is ready, but always
 * reports closure.
 */
package com.eltenix.analytics.internal.platform.repository.playservice

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.eltenix.analytics.internal.queue.QueueManager

internal class ReferrerClient(private val context: Context) {

    /**
     * Built once, on first access. NONE mode does no locking, so the first access must not race
     * between threads. Note that endConnection also triggers this build if it runs first.
     */
    private val installReferrerClient: InstallReferrerClient? by lazy(LazyThreadSafetyMode.NONE) {
        InstallReferrerClient.newBuilder(context).build()
    }

    fun endConnection(referrerListener: IReferrerClientListener) {
        installReferrerClient?.let {
            // Ending is skipped when the client is not ready, for example if it never connected.
            if (it.isReady) it.endConnection()
        }
        // Called directly on the caller's thread, unlike the other callbacks, and even when no
        // connection was ended.
        referrerListener.onReferrerServiceConnectionClosed()
    }

    fun startConnection(referrerListener: IReferrerClientListener) {
        installReferrerClient?.let { referrerClient ->
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerServiceDisconnected() {
                    QueueManager.runIncoming {
                        referrerListener.onReferrerServiceDisconnected()
                    }
                }

                // A call to installReferrer below happens inside a queued task, so the details are
                // read after the library callback has returned.
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    QueueManager.runIncoming {
                        try {
                            when (responseCode) {
                                InstallReferrerClient.InstallReferrerResponse.OK -> {
                                    // Reads from the same lazily built client that started the
                                    // connection. In the library this call can throw, which the
                                    // catch below turns into a service-unavailable report.
                                    val response: ReferrerDetails? = installReferrerClient?.installReferrer
                                    if (response != null) {
                                        val installReferrer = response.installReferrer
                                        val googlePlayInstantParam: Boolean =
                                            response.googlePlayInstantParam
                                        val installBeginTimestampSeconds: Long =
                                            response.installBeginTimestampSeconds
                                        val referrerClickTimestampSeconds: Long =
                                            response.referrerClickTimestampSeconds
                                        // Queued as a separate task, so the listener runs after
                                        // the values have been copied out of the response.
                                        QueueManager.runIncoming {
                                            referrerListener.onReferrerSetup(
                                                installReferrer,
                                                googlePlayInstantParam,
                                                installBeginTimestampSeconds,
                                                referrerClickTimestampSeconds
                                            )
                                        }
                                    } else {
                                        // An OK code with no details is reported as a setup
                                        // failure, not as unavailability.
                                        QueueManager.runIncoming {
                                            referrerListener.onReferrerSetupFail()
                                        }
                                    }
                                }

                                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                    QueueManager.runIncoming {
                                        referrerListener.onReferrerFeatureNotSupported()
                                    }
                                }

                                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                    QueueManager.runIncoming {
                                        referrerListener.onReferrerServiceUnavailable()
                                    }
                                }

                                else -> {
                                    // other response codes are ignored
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception during handling, including a failed details read, is
                            // reported as service unavailable.
                            QueueManager.runIncoming {
                                referrerListener.onReferrerServiceUnavailable()
                            }
                        }
                    }
                }
            })
        }
    }
}
