/*
 * Holds SDK-wide initialization state in a lazily created singleton and turns server and stored
 * privacy data into the settings that other code reads. The companion's initialize does its
 * one-time setup only on the first call. applyInitResponse copies an init response into global
 * configuration and then starts background analytics work. buildDataRestrictions reads IAB consent
 * keys from shared preferences, merges them with explicit privacy settings into restriction
 * reasons, and folds per-reason field masks into one snapshot. The initializing and initialized
 * flags and the callback set are settled together by notifyInitFinished.
 */
package io.bidmachine

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.SystemClock
import io.bidmachine.ads.networks.adaptiverendering.LazyMessage
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.core.Logger
import io.bidmachine.core.ThreadUtils
import io.bidmachine.iab.mraid.MraidScripts
import io.bidmachine.iab.vast.VastCacheConfig
import io.bidmachine.internal.FieldMasks
import io.bidmachine.internal.IabConsentData
import io.bidmachine.internal.IfvCache
import io.bidmachine.internal.MaskAction
import io.bidmachine.internal.PrivacyManager
import io.bidmachine.internal.PrivacySettings
import io.bidmachine.internal.RestrictionReason
import io.bidmachine.internal.RestrictionsSnapshot
import io.bidmachine.internal.SessionDataRestrictions
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.sdk.RestrictionMode
import io.bidmachine.rendering.internal.meanbackground.MultiTypeHolder
import io.bidmachine.util.SharedPreferencesUtils
import unnamed.Comparables
import unnamed.SdkInfo
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class InitManager {

    var context: Context? = null
    var sessionId: String? = null
    var publisher: Publisher? = null
    var sdkReady: Boolean =  false

    /**
     * A copy-on-write set lets callbacks be added while notifyInitFinished iterates it; null
     * entries are allowed and skipped there.
     */
    val initCallbacks = CopyOnWriteArraySet<InitializationCallback?>()
    /**
     * Cleared and set by notifyInitFinished, which leaves initialized true and initializing false.
     */
    val initializing = AtomicBoolean(false)
    val initialized = AtomicBoolean(false)

    /**
     * Stays null until applyInitResponse stores a non-default configuration; the same holder is
     * handed to eventProcessor below, so both see updates.
     */
    val eventConfigHolder = MultiTypeHolder(null as AdExtension.EventConfiguration?)
    val eventProcessor = com.moloco.sdk.acm.eventprocessing.e().apply {
        b_3 = eventConfigHolder
        c_3 = ConcurrentHashMap<Any, Any>()
        d_3 = EventDispatcher()
    }
    val dataRestrictionsHolder = PrivacyManager().apply {
        privacySettings = PrivacySettings(null, null, null, null, null, null, null, null)
    }
    /**
     * The floor gets a random id and a value of 1 / 100.0 = 0.01; the 100.0 literal keeps this a
     * floating-point division rather than integer 0.
     */
    val priceFloorParams = PriceFloorParams().addPriceFloor(
        UUID.randomUUID().toString(),
        1 / 100.0
    )
    val appParams = AppParams(AppInfoSource())
    val deviceParams = DeviceParams(DeviceConnectionParams())
    val networkState = NetworkStateTracker()
    val stateHolder = StateHolder(1)
    /**
     * Emptied and refilled on every applyInitResponse, so only the latest response's events
     * remain.
     */
    val eventsByType = EnumMap<TrackEventType, Any>(TrackEventType::class.java)
    val listeners = CopyOnWriteArrayList<Any>()

    @JvmField
    var initTask: InitTask? = null
    val sdkInfo = SdkInfo()
    val consentHolder = IfvCache()
    val userTracker = com.moloco.sdk.internal.services.usertracker.a(18)
    val assetCacheInitializer = BidMachineAssetCacheInitializer()
    val installInfoProvider = InstallInfoProvider()

    var targetingParams = TargetingParams()

    init {
        CustomParams()
    }

    /**
     * Both timeouts stay 0 until an init response is applied.
     */
    var adRequestTmax = 0
    var adNetworksLoadingTimeout = 0

    var lastEventTime: Long = 0
    /**
     * Zero means not computed yet; getLastBootTime fills and then reuses it.
     */
    var lastBootTime: Long = 0

    val deferredTask = com.moloco.sdk.acm.services.e(this, 22)

    /**
     * Collects the privacy restrictions for the current session. A [restrictionMode] of 0 means
     * no mode was given and falls back to mode 1.
     */
    fun buildDataRestrictions(restrictionMode: Int): RestrictionsSnapshot {
        val privacyManager = dataRestrictionsHolder
        // The session id comes from SessionManager, not from this class's sessionId field.
        val sessionId: String = SessionManager.get().getSessionId()
        val settings = privacyManager.privacySettings
        val preferencesHolder = privacyManager.preferences
        val consentData: IabConsentData
        // Without preferences every consent field is null, so only the explicit privacy settings
        // can produce a restriction reason.
        if (preferencesHolder == null) {
            Logger.delegate.log("PrivacyManager", LazyMessage(21))
            consentData = IabConsentData(null, null, null, null, null, null, null)
        } else {
            val consentString = SharedPreferencesUtils.getStringOrNull(preferencesHolder.c_3 as SharedPreferences, "IABConsent_ConsentString")
            val subjectToGdprValue = SharedPreferencesUtils.getStringOrNull(preferencesHolder.c_3 as SharedPreferences, "IABConsent_SubjectToGDPR")
            // Only the string "1" counts as true; any other stored string gives false, and a
            // missing key gives null.
            val subjectToGdpr = subjectToGdprValue?.let { it == "1" }
            val tcString = SharedPreferencesUtils.getStringOrNull(preferencesHolder.c_3 as SharedPreferences, "IABTCF_TCString")
            val preferences = preferencesHolder.c_3 as SharedPreferences
            // The flag may be stored as Int or Long; any other type, or an exception while
            // reading, yields null.
            val gdprAppliesValue: Int? = try {
                if (preferences.contains("IABTCF_gdprApplies")) {
                    when (val stored = preferences.all["IABTCF_gdprApplies"]) {
                        is Int -> stored
                        is Long -> stored.toInt()
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
            // Only 0 and 1 are valid values of the TCF flag.
            val gdprApplies = gdprAppliesValue?.takeIf { it == 0 || it == 1 }?.let { it == 1 }
            val usPrivacy = SharedPreferencesUtils.getStringOrNull(preferencesHolder.c_3 as SharedPreferences, "IABUSPrivacy_String")
            val gppString = SharedPreferencesUtils.getStringOrNull(preferencesHolder.c_3 as SharedPreferences, "IABGPP_HDR_GppString")
            val gppSid = SharedPreferencesUtils.getStringOrNull(preferencesHolder.c_3 as SharedPreferences, "IABGPP_GppSID")
            // The section ids are joined by underscores and non-numeric parts are dropped, so
            // "2_6" gives [2, 6] and "2_x" gives [2].
            val gppSidParts = gppSid?.split("_")
            val gppSectionIds = if (gppSidParts != null && gppSidParts.isNotEmpty()) {
                gppSidParts.mapNotNull { it.toIntOrNull() }
            } else {
                null
            }
            consentData = IabConsentData(consentString, subjectToGdpr, tcString, gdprApplies, usPrivacy, gppString, gppSectionIds)
        }

        // Each rule yields exactly one reason chosen by its type; in every branch an explicit
        // setting outranks the stored IAB value.
        val reasons = PrivacyManager.rules.map { rule ->
            when (rule.type) {
                0 -> {
                    var reason = RestrictionReason.NONE
                    val usPrivacyString = settings.usPrivacyString ?: consentData.usPrivacyString
                    // The third character of the four-character US privacy string is the opt-out
                    // flag: "1YYN" gives CCPA_OPT_OUT, while "1YNN" or a string of another length
                    // gives NONE.
                    if (usPrivacyString != null && usPrivacyString.length == 4 && usPrivacyString[2].equals('Y', ignoreCase = true)) {
                        reason = RestrictionReason.CCPA_OPT_OUT
                    }
                    reason
                }
                1 -> if (settings.coppa == true) RestrictionReason.COPPA else RestrictionReason.NONE
                2 -> {
                    // An explicit hasConsent decides alone; otherwise a stored status that is
                    // restricted or lacks consent means no consent, and a missing status means no
                    // restriction.
                    val gdprApplies = settings.subjectToGdpr ?: consentData.gdprApplies
                    if (gdprApplies == true) {
                        val hasConsent = settings.hasConsent
                        if (hasConsent != null) {
                            if (!hasConsent) RestrictionReason.GDPR_NO_CONSENT else RestrictionReason.NONE
                        } else {
                            val status = consentData.consentStatus.value
                            if (status != null && (!status.consentGiven || status.restricted)) {
                                RestrictionReason.GDPR_NO_CONSENT
                            } else {
                                RestrictionReason.NONE
                            }
                        }
                    } else {
                        RestrictionReason.NONE
                    }
                }
                else -> if (settings.nonPersonalized == true) RestrictionReason.NON_PERSONALIZED else RestrictionReason.NONE
            }
        }
        val distinctReasons = reasons.distinct()
        // NONE is dropped whenever a real reason exists: [NONE, COPPA, NONE] gives [COPPA], while
        // all-NONE results stay [NONE].
        val activeReasons = distinctReasons.minus(RestrictionReason.NONE).takeIf { it.isNotEmpty() } ?: distinctReasons
        // Zero means no mode was given and becomes 1; values other than 0 through 3 make the mask
        // lookup below throw for every reason except ordinal 4.
        val mode = if (restrictionMode == 0) 1 else restrictionMode

        val pass = MaskAction.PASS
        val mask = MaskAction.MASK
        // If there are no rules at all, a single NONE is still applied so the mask list is never
        // empty.
        val appliedReasons = if (activeReasons.isEmpty()) listOf(RestrictionReason.NONE) else activeReasons
        // Masks per restriction reason (by ordinal) and restriction mode.
        val reasonMasks = appliedReasons.map { reason ->
            when (reason.ordinal) {
                0 -> when (mode) {
                    1 -> FieldMasks(31)
                    2 -> FieldMasks(mask, mask, mask, mask, mask)
                    3 -> FieldMasks(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                1, 2 -> when (mode) {
                    1 -> FieldMasks(17)
                    2 -> FieldMasks(mask, pass, pass, pass, mask)
                    3 -> FieldMasks(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                3 -> when (mode) {
                    1, 2, 3 -> FieldMasks(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }
                4 -> FieldMasks(pass, pass, pass, pass, pass)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Combines the masks of all applied reasons field by field.
        var merged = FieldMasks(pass, pass, pass, pass, pass)
        // Starting from all PASS, each field is combined across the reasons with Comparables.pick,
        // so every applied reason contributes to every field.
        for (masks in reasonMasks) {
            merged = FieldMasks(
                Comparables.pick(merged.firstMask, masks.firstMask),
                Comparables.pick(merged.secondMask, masks.secondMask),
                Comparables.pick(merged.thirdMask, masks.thirdMask),
                Comparables.pick(merged.fourthMask, masks.fourthMask),
                Comparables.pick(merged.fifthMask, masks.fifthMask)
            )
        }
        val restrictions = DataRestrictionsImpl(merged, settings, consentData)
        val sessionRestrictions = SessionDataRestrictions(sessionId)
        // The snapshot records the mode after the 0-to-1 defaulting, not the raw argument.
        return RestrictionsSnapshot(sessionId, mode, settings, consentData, activeReasons, merged, restrictions, sessionRestrictions)
    }

    /**
     * Global settings are updated synchronously here; the background analytics task is queued
     * last, after every assignment below has run.
     */
    fun applyInitResponse(sessionId: String?, initResponse: InitResponse, token: String?) {
        val endpoint = initResponse.endpoint
        UrlProvider.setAuctionUrlFromInit(endpoint)

        val eventList = initResponse.eventList
        eventsByType.clear()
        com.moloco.sdk.internal.publisher.f0.D(eventsByType, eventList)

        val configuration = initResponse.eventConfiguration
        // The protobuf default instance is detected by identity and stored as null, meaning no
        // event configuration was sent.
        eventConfigHolder.value = if (configuration === AdExtension.EventConfiguration.getDefaultInstance()) null else configuration
        SessionManager.get().setSessionResetAfter(initResponse.sessionResetAfter)
        adRequestTmax = initResponse.adRequestTmax
        adNetworksLoadingTimeout = initResponse.adNetworksLoadingTimeout
        io.bidmachine.media3.common.audio.c.b_3 = initResponse.showWithoutInternet

        val tokenConfigs = initResponse.tokenConfigurationsList
        val f2Map = TokenConfigurations.byFormat
        // Token configurations are replaced on every response; entries whose type maps to no known
        // AdFormat are skipped.
        f2Map.clear()
        if (tokenConfigs != null) {
            for (config in tokenConfigs) {
                val format: AdFormat = AdFormat.byRemoteName(config.type) ?: continue
                f2Map[format] = config
            }
        }

        val cacheControlMap = initResponse.adCachePlacementControlMap
        // Cache controls are replaced only when the response carries a map; otherwise the previous
        // entries remain.
        if (cacheControlMap != null) {
            val s1Map = AdCacheControls.byPlacement
            s1Map.clear()
            s1Map.putAll(cacheControlMap)

            val interstitialConfig = cacheControlMap[AdsType.Interstitial.getName()]
            // The VAST cache limit is the sum of the interstitial and rewarded limits: 4 + 3 = 7
            // exceeds 5 and is applied, while 3 + 2 = 5 leaves the current limit.
            var totalCache = if (interstitialConfig != null) interstitialConfig.maxCacheSize else 0

            val rewardedConfig = cacheControlMap[AdsType.Rewarded.getName()]
            if (rewardedConfig != null) {
                totalCache += rewardedConfig.maxCacheSize
            }

            if (totalCache > 5 && totalCache > 0) {
                VastCacheConfig.maxCacheSize = totalCache
            }
        }

        val mraidJs = initResponse.extras.internal.fieldsMap["mraid_js"]
        // Anything but a string value, including a missing key, stores null and clears an earlier
        // script.
        val mraidUrl = if (mraidJs != null && mraidJs.hasStringValue()) mraidJs.stringValue else null
        MraidScripts.mraidJs = mraidUrl

        // None maps to 1, Partial to 2 and Full to 3; an unknown or missing mode stays 0, which
        // buildDataRestrictions treats as 1.
        var restrictionMode = 0
        val restrictionModeType = initResponse.restrictionMode
        if (restrictionModeType != null) {
            when (restrictionModeType) {
                RestrictionMode.Partial -> restrictionMode = 2
                RestrictionMode.Full -> restrictionMode = 3
                RestrictionMode.None -> restrictionMode = 1
                else -> {}
            }
        }

        ThreadUtils.onBackground(context, AnalyticsInitExecutable(this, sessionId, initResponse, token, restrictionMode))
    }

    fun resolveRestrictions(context: Context): RestrictionsSnapshot {
        // The default of -1 marks that no mode has been saved.
        val savedMode = SharedPreferencesUtils.getInt(com.moloco.sdk.internal.publisher.f0.a(context), "restriction_mode", -1)
        // The mode is saved by its ordinal; modes here are numbered from 1, 0 meaning none.
        val resolvedMode = intArrayOf(1, 2, 3).firstOrNull { it - 1 == savedMode } ?: 0
        return buildDataRestrictions(resolvedMode)
    }

    fun getIfv(context: Context): String? {
        val holder = consentHolder
        val cachedIfv = holder.ifv
        // A null or empty cached value is fetched again on each call until a non-empty one is
        // stored.
        if (cachedIfv.isNullOrEmpty()) {
            val obtainedIfv = BidMachineSharedPreferenceKt.obtainBMIFV(context, holder.source)
            holder.ifv = obtainedIfv
            return obtainedIfv
        }
        return cachedIfv
    }

    fun getLastBootTime(context: Context): Long {
        if (lastBootTime != 0L) return lastBootTime

        val sharedPreferences = com.moloco.sdk.internal.publisher.f0.a(context)
        var bootTime = SharedPreferencesUtils.getLong(sharedPreferences, "last_bootup_time", 0L)
        // Wall-clock time minus time since boot estimates when the device booted: now 1,000,000 ms
        // with 400,000 ms elapsed gives 600,000.
        val calculatedBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()

        // Differences up to 3000 ms keep the saved time, so ordinary clock jitter causes no
        // rewrite; a larger gap, as after a reboot or clock change, replaces and persists the
        // estimate.
        if (abs(bootTime - calculatedBootTime) > 3000L) {
            SharedPreferencesUtils.putLong(sharedPreferences, "last_bootup_time", calculatedBootTime)
            bootTime = calculatedBootTime
        }

        lastBootTime = bootTime
        return bootTime
    }

    /**
     * The flags are updated before any callback is posted, and callbacks run later on the UI
     * thread; clearing the set afterwards means each registered callback is notified once per
     * call.
     */
    fun notifyInitFinished() {
        Logger.debug("Notify initialization finished")
        initialized.set(true)
        initializing.set(false)
        for (callback in initCallbacks) {
            if (callback == null) continue
            ThreadUtils.onUiThread(InitCallbackRunnable(callback, 4))
        }
        initCallbacks.clear()
    }

    companion object {
        /**
         * Guards initialize so that only its first call does any work.
         */
        @JvmField
        val initStarted = AtomicBoolean(false)

        @Volatile
        @JvmField
        var instance: InitManager? = null

        /**
         * Runs when the class is loaded, so the logger formatter and level are set before any
         * instance exists.
         */
        init {
            Logger.messageFormatter = TestModeMessageFormatter(24)
            Logger.applyLevel(Logger.level)
        }

        @JvmStatic
        fun getInstance(): InitManager {
            // Double-checked locking on the class object; the volatile instance lets readers skip
            // the lock once it is set.
            return instance ?: synchronized(InitManager::class.java) {
                instance ?: InitManager().also { instance = it }
            }
        }

        @JvmStatic
        fun initialize(context: Context) {
            if (initStarted.compareAndSet(false, true)) {
                val handler: Handler? = ThreadUtils.handler
                try {
                    // A separate flag keeps lifecycle callbacks from being registered twice, and
                    // they are registered only when the application context is an Application.
                    if (LifecycleRegistration.registered.compareAndSet(false, true)) {
                        try {
                            val appContext = context.applicationContext
                            if (appContext is Application) {
                                appContext.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
                            }
                        } catch (th: Throwable) {
                            Logger.error(th)
                        }
                    }
                } catch (ignored: Throwable) {
                }
                try {
                    // Analytics setup errors are swallowed so that initialize never throws.
                    BidMachineAnalytics.initialize(context)
                } catch (ignored: Throwable) {
                }
            }
        }
    }
}
