/*
 * Routes deeplink URIs to one of two handlers, picked once by which constructor built the
 * instance: 'bmlink' links or MRAID 'calendar' links. The type field steers both canHandle and
 * process, and dependency holds that type's collaborator, which process casts back. For bmlink,
 * the primaryUrl query parameter is unwrapped and parsed, and the link's host then picks a route:
 * an HTTP request, inline install, or opening externally. For calendar, the eventJson parameter is
 * parsed into an event, which becomes a calendar insert intent shown in a chooser. Every early
 * failure posts Policy.DISABLED to the callback and returns.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import io.bidmachine.iab.mraid.MraidCalendarEventParser
import io.bidmachine.iab.mraid.MraidLogger
import io.bidmachine.iab.utils.BMLogger
import io.bidmachine.log
import io.bidmachine.rendering.utils.UrlOpener
import io.bidmachine.util.ActivityHolder
import io.bidmachine.util.DeeplinkCallback
import io.bidmachine.util.Policy
import io.bidmachine.util.network.NetworkRequest
import io.bidmachine.util.postResult
import io.bidmachine.util.unwrap

/** Valid querystring for a deeplink using 'bmlink' scheme */
private const val BID_MACHINE_LINK_KEY_PRIMARY_URL = "primaryUrl"

/**
 * Handles deeplinks with 'bmlink' scheme (type 0) or MRAID deeplinks with 'calendar' scheme (type 1).
 */
class DefaultDeeplinkProcessor : DeeplinkProcessor {

    /**
     * Set only by the constructors. canHandle and process test only for 0, so any other value
     * follows the calendar branch.
     */
    @JvmField
    val type: Int

    /**
     * Must match type, because process casts it without a check and a mismatch would throw
     * ClassCastException.
     */
    @JvmField
    val dependency: Any

    // Bm.link deeplink format constructor
    constructor() {
        // bmlink mode keeps its own InlineInstallDeeplinkProcessor for primary URLs that it can
        // install directly.
        type = 0
        dependency = InlineInstallDeeplinkProcessor()
    }

    // Mraid calendar format constructor
    constructor(
        services: com.moloco.sdk.acm.services.e,
        marker: io.bidmachine.media3.exoplayer.drm.c?
    ) {
        // Calendar mode keeps services, whose c_3 is later cast to MraidCalendarEventParser in
        // process.
        type = 1
        dependency = services
    }

    override fun canHandle(uri: Uri): Boolean {
        return when (type) {
            0 -> "bmlink" == uri.scheme
            else -> "calendar" == uri.scheme
        }
    }

    override fun process(context: Context, uri: Uri, deeplinkCallback: DeeplinkCallback) {
        when (type) {
            0 -> {
                val inlineInstallProcessor = dependency as InlineInstallDeeplinkProcessor
                val primaryUrl = uri.getQueryParameter(BID_MACHINE_LINK_KEY_PRIMARY_URL)
                // A missing or empty parameter ends the call with DISABLED, before any network
                // request or activity start.
                if (primaryUrl.isNullOrEmpty()) {
                    BMLogger.sharedInstance.log(
                        "BMDeeplinkProcessor",
                        "processUrl (primaryUrl is null or empty)",
                        4
                    )
                    postResult(Policy.DISABLED, deeplinkCallback)
                    return
                }

                // unwrap runs before parsing, and any Throwable from either call becomes null,
                // which the next check reports as DISABLED.
                val primaryUri = try {
                    Uri.parse(primaryUrl.unwrap())
                } catch (ignored: Throwable) {
                    null
                }

                if (primaryUri == null) {
                    BMLogger.sharedInstance.log(
                        "BMDeeplinkProcessor",
                        "processUrl (primaryUri is null)",
                        4
                    )
                    postResult(Policy.DISABLED, deeplinkCallback)
                    return
                }

                // The host of the outer bmlink URI, not of primaryUri, picks the route. A null or
                // unknown host falls through to opening primaryUri externally.
                when (uri.host) {
                    // Click proxy url should be opened using http client
                    "clickproxy" -> NetworkRequest(
                        primaryUri.toString(),
                        1,
                        HashMap<String, String>(),
                        HashMap<String, String>(),
                        1,
                        null,
                        null,
                        null,
                        null,
                        DeeplinkResultListener(context, uri, deeplinkCallback, 0)
                    ).execute(NetworkRequest.defaultTaskManager)

                    // Inline install urls are processed directly when supported, otherwise requested over http first
                    "inlineinstalls" -> {
                        val listener = DeeplinkResultListener(context, uri, deeplinkCallback, 1)
                        if (inlineInstallProcessor.canHandle(primaryUri)) {
                            // The activity from ActivityHolder is preferred when its reference is
                            // still alive, otherwise the given context is used. The return keeps
                            // the HTTP fallback below from also running.
                            val activity = ActivityHolder.activityReference?.get() as Activity?
                            inlineInstallProcessor.process(activity ?: context, primaryUri, listener)
                            return
                        }
                        // The fields set here hand the inline-install processor, the listener and
                        // the application context to requestCallback, which is then given to the
                        // request as its callback.
                        val requestCallback = com.moloco.sdk.acm.eventprocessing.e()
                        requestCallback.b_3 = inlineInstallProcessor
                        requestCallback.c_3 = listener
                        requestCallback.d_3 = context.applicationContext
                        NetworkRequest(
                            primaryUri.toString(),
                            1,
                            HashMap<String, String>(),
                            HashMap<String, String>(),
                            3,
                            null,
                            null,
                            null,
                            null,
                            requestCallback
                        ).execute(NetworkRequest.defaultTaskManager)
                    }

                    else -> UrlOpener.openExternal(
                        context,
                        primaryUri,
                        DeeplinkResultListener(context, uri, deeplinkCallback, 1)
                    )
                }
            }

            else -> {
                val services = dependency as com.moloco.sdk.acm.services.e
                // Any exception from reading, decoding or parsing eventJson is logged and becomes
                // null, so the check below reports DISABLED.
                val mraidCalendarEvent = try {
                    val calendarEventJson = Uri.decode(uri.getQueryParameter("eventJson"))
                    (services.c_3 as MraidCalendarEventParser).parse(calendarEventJson)
                } catch (e: Exception) {
                    MraidLogger.logThrowable("MraidNativeFeatureUrlParser", e)
                    null
                }

                if (mraidCalendarEvent == null) {
                    BMLogger.sharedInstance.log(
                        "MraidCalendarDeeplinkProcessor",
                        "processUrl (mraidCalendarEvent is null)",
                        4
                    )
                    postResult(Policy.DISABLED, deeplinkCallback)
                    return
                }

                // Title and begin time are always put in. Every other extra is added only when the
                // parsed event has a non-null value for it.
                val intent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, mraidCalendarEvent.title)
                    .putExtra(
                        CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                        mraidCalendarEvent.beginTime.time
                    )
                    .apply {
                        mraidCalendarEvent.endTime?.let {
                            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time)
                        }
                        mraidCalendarEvent.description?.let {
                            putExtra(CalendarContract.Events.DESCRIPTION, it)
                        }
                        mraidCalendarEvent.location?.let {
                            putExtra(CalendarContract.Events.EVENT_LOCATION, it)
                        }
                        mraidCalendarEvent.status?.let {
                            // Only the exact strings shown get their own status. For example,
                            // "Confirmed" or "tentative" both map to STATUS_TENTATIVE.
                            val eventStatus = when (it) {
                                "confirmed" -> Events.STATUS_CONFIRMED
                                "cancelled" -> Events.STATUS_CANCELED
                                else -> Events.STATUS_TENTATIVE
                            }
                            putExtra(Events.STATUS, eventStatus)
                        }
                        mraidCalendarEvent.availability?.let {
                            // "transparent" maps to free, "opaque" to busy, and any other string
                            // to tentative.
                            val availability = when (it) {
                                "transparent" -> Events.AVAILABILITY_FREE
                                "opaque" -> Events.AVAILABILITY_BUSY
                                else -> Events.AVAILABILITY_TENTATIVE
                            }
                            putExtra(Events.AVAILABILITY, availability)
                        }
                        mraidCalendarEvent.recurrence?.let {
                            putExtra(Events.RRULE, it)
                        }
                    }
                    .let { it ->
                        Intent.createChooser(it, "")
                    }
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // The chooser is started from the application context, which is not an Activity,
                // so the FLAG_ACTIVITY_NEW_TASK set above is needed. ENABLED is posted only after
                // startActivity returns without throwing. An exception, such as no activity
                // resolving, posts DISABLED instead.
                try {
                    startActivitySafely(context.applicationContext, intent)
                    postResult(Policy.ENABLED, deeplinkCallback)
                } catch (e: Exception) {
                    e.log()
                    postResult(Policy.DISABLED, deeplinkCallback)
                }
            }
        }
    }

    companion object {

        /** Reports the intent to brand safety tracking before starting the activity */
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns without starting anything or throwing, so a caller that posts
            // a result after this call still reports success.
            if (intent == null) {
                return
            }
            // The click is reported before startActivity, so detection happens even when the start
            // then throws.
            BrandSafetyUtils.detectAdClick(intent, "io.bidmachine")
            context.startActivity(intent)
        }
    }
}
