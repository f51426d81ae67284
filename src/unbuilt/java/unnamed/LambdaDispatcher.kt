/*
 * Routes a single argument to one of thirty behaviours, chosen by a caseIndex fixed at
 * construction. Each branch casts the argument to the type it expects, so a wrong argument throws
 * ClassCastException; several branches configure builders in place and return Unit, while case 8
 * prunes stamped preference sets and updates a counter.
 */
package unnamed

import android.os.Build
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.eltenix.analytics.unitywrapper.DTDAnalyticsUnity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.k
import com.moloco.sdk.internal.ortb.model.c0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.m
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.JsonParsers

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.http.HeadersBuilder

import java.util.Collections
import java.util.HashSet
import java.util.Objects

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.SerializersCacheKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

/**
 * Behaviour is fixed by caseIndex; values outside 0 to 28 fall through to the last branch.
 */
class LambdaDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The first argument is accepted and dropped.
     */
    constructor(o: Any?, caseIndex: Int) : this(caseIndex)

    override fun invoke(o: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 and 6 hand a context element to the a function on each dispatcher's Key.
            0 -> CoroutineDispatcher.Key.a(o as CoroutineContext.Element)
            // Cases 1 to 4 each forward a string to a different DTDAnalyticsUnity member.
            1 -> DTDAnalyticsUnity.c(o as String)
            2 -> DTDAnalyticsUnity.d(o as String)
            3 -> DTDAnalyticsUnity.b(o as String)
            4 -> DTDAnalyticsUnity.a(o as String)
            5 -> DebugProbesImpl.b(o as DebugProbesImpl.CoroutineOwner<*>)
            6 -> ExecutorCoroutineDispatcher.Key.a(o as CoroutineContext.Element)
            // Logs the corruption and returns the default session config value instead of
            // rethrowing.
            7 -> {
                val e = o as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
                SessionConfigSerializer.defaultValue
            }
            // Keeps only set entries that contain the current stamp. Example: with entries A = {s,
            // x} and B = {y}, where s is the current stamp, A becomes {s}, B is removed and the
            // counter key gets 1; if no set holds s, every set is removed and the counter key too.
            // Non-set entries, such as a Long counter, are skipped.
            8 -> {
                val preferences = o as MutablePreferences
                val counterKey = ContextInstance.counterKey
                val map = preferences.a()
                val backingMap = preferences.a
                var count = 0L
                // Each set entry is reduced to the current stamp or removed when it lacks it.
                for (entry in map.entries) {
                    if (entry.value !is Set<*>) {
                        continue
                    }
                    @Suppress("UNCHECKED_CAST")
                    val key = entry.key as Preferences.Key<Set<String>>
                    val value = entry.value as Set<*>
                    // The stamp is recomputed per entry, so entries checked across a stamp
                    // boundary can be judged against different stamps.
                    val s = ContextInstance.formatStamp(System.currentTimeMillis())
                    if (!value.contains(s)) {
                        preferences.c()
                        backingMap.remove(key)
                        continue
                    }
                    val set = HashSet<String>(1)
                    val element: String = Objects.requireNonNull(s)
                    if (!set.add(element)) {
                        ErrorReporter.duplicateElement(element, "duplicate element: ")
                        return null
                    }
                    // The kept set is stored unmodifiable and holds exactly the one stamp.
                    preferences.d(key, Collections.unmodifiableSet(set))
                    count += 1L
                }
                // A zero count drops the counter key rather than storing 0.
                if (count == 0L) {
                    preferences.c()
                    backingMap.remove(counterKey)
                } else {
                    preferences.d(counterKey, count)
                }
                null
            }
            9 -> JsonElementSerializer.a(o as ClassSerialDescriptorBuilder)
            10 -> JsonObject.a(o as Map.Entry<*, *>)
            11 -> JsonParser.a(o)
            12 -> JsonParsers.b(o)
            13 -> SerialDescriptorsKt.a(o as ClassSerialDescriptorBuilder)
            14 -> SerialDescriptorsKt.b(o as ClassSerialDescriptorBuilder)
            15 -> SerializersCacheKt.a(o as KClass<*>)
            16 -> SerializersCacheKt.b(o as KClass<*>)
            // Installs UserAgent before HttpTimeout on the client config and returns Unit.
            17 -> {
                val config = o as HttpClientConfig<*>
                config.install(UserAgent.Plugin)
                config.install(HttpTimeout.Plugin)
                Unit
            }
            // Sets the agent string from a lazily held value; the cast fails if that value is not
            // a String.
            18 -> {
                val config = o as UserAgent.Config
                config.agent = (com.moloco.sdk.xenoss.sdkdevkit.android.core.a.a.value
                    as com.moloco.sdk.xenoss.sdkdevkit.android.core.b).a.value as String
                Unit
            }
            // A null argument falls back to the value in k.a; the first k.a(...) result is passed
            // as both the second and third argument to m.
            19 -> {
                val c = o as c0?
                if (c != null) {
                    val ui = k.a(c, false)
                    m(k.d(c, false), ui, ui)
                } else {
                    val value = k.a.value as c0
                    val ui = k.a(value, false)
                    m(k.d(value, false), ui, ui)
                }
            }
            // Same steps as case 19.
            20 -> {
                val c = o as c0?
                if (c != null) {
                    val ui = k.a(c, false)
                    m(k.d(c, false), ui, ui)
                } else {
                    val value = k.a.value as c0
                    val ui = k.a(value, false)
                    m(k.d(value, false), ui, ui)
                }
            }
            // Passes the same label to both g and j on the receiver; case 24 does likewise with
            // another label.
            21 -> {
                val receiver = o as SemanticsPropertyReceiver
                SemanticsPropertiesKt.g("playback_control_button", receiver)
                SemanticsPropertiesKt.j("playback_control_button", receiver)
                Unit
            }
            // Makes the JSON configuration lenient and ignore keys not declared in the target
            // class.
            22 -> {
                val builder = o as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                Unit
            }
            23 -> {
                val builder = o as HeadersBuilder
                val s = Build.VERSION.RELEASE
                io.bidmachine.g2.k(builder, null)
                Unit
            }
            24 -> {
                val receiver = o as SemanticsPropertyReceiver
                SemanticsPropertiesKt.g("Watermark Overlay", receiver)
                SemanticsPropertiesKt.j("Watermark Overlay", receiver)
                Unit
            }
            // Only checks the argument's type, then returns Unit; case 26 does the same.
            25 -> {
                o as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                Unit
            }
            26 -> {
                o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
                Unit
            }
            // Logs that back press is disabled and returns Unit without otherwise acting on the
            // callback.
            27 -> {
                val callback = o as OnBackPressedCallback
                val e = FullscreenWebviewActivity.e
                MolocoLogger.debug(
                    "FullscreenWebviewActivity",
                    "Back press detected, but disabled"
                )
                Unit
            }
            // Case 28 passes an Ad Badge label to a; any other index casts the argument to String.
            28 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a.a(
                "Ad Badge",
                o as SemanticsPropertyReceiver
            )
            else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k.a.a(o as String)
        }
    }
}
