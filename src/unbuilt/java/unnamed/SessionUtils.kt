/*
 * Gathers unrelated static helpers: building database Nodes from plain values, duration arithmetic
 * on Long encodings with saturation and infinities, a one-thread executor, session flushing,
 * observer wiring, read-only collection copies, billing event logging and HTTPS response reading.
 * Two fields carry state across calls: sharedSessionRepository, filled on the first successful
 * flushSession, and manifests, filled on the first checkSingleManifest. The duration helpers call
 * each other, and minusSafely delegates finite cases to differenceOf.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.zzcy
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.gms.internal.play_billing.zzjk
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.snapshot.Node
import java.io.InputStreamReader
import java.util.Collections
import java.util.ServiceConfigurationError
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

object SessionUtils {
    /**
     * Unset until flushSession fetches it; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedSessionRepository: StorageComponent

    @JvmField
    val durationCache = DurationCache(0)

    @JvmField
    val nodeCache = NodeCache(1)

    /**
     * Recursively turns plain values into a Node tree. Example: {"a": 1, ".priority": 5} gives a
     * children node whose priority is parsed from 5 and whose single child "a" is
     * LongValueNode(1); the ".priority" key itself is not a child.
     */
    @JvmStatic
    fun nodeFromValue(`object`: Any?, priorityNode: Node?): Node {
        var obj: Any? = `object`
        var priorityNode = priorityNode
        try {
            // ".priority" and ".value" are wrapper keys read before dispatch. With {".value": "x",
            // ".priority": 2}, the result is a StringValueNode "x" carrying that priority.
            if (obj is Map<*, *>) {
                val valueMap = obj
                if (valueMap.containsKey(".priority")) {
                    priorityNode = PriorityParser.parse(null, valueMap[".priority"])
                }
                if (valueMap.containsKey(".value")) {
                    obj = valueMap[".value"]
                }
            }
            // Null gives EmptyNode, and any priority read above is dropped.
            if (obj == null) {
                return EmptyNode.INSTANCE
            } else if (obj is String) {
                return StringValueNode(priorityNode, obj)
            } else if (obj is Long) {
                return LongValueNode(obj, priorityNode)
            } else if (obj is Int) {
                // Int is widened so that 1 and 1L produce the same node type.
                return LongValueNode(obj.toLong(), priorityNode)
            } else if (obj is Double) {
                return DoubleValueNode(obj, priorityNode)
            } else if (obj is Boolean) {
                return BooleanValueNode(obj, priorityNode)
            } else if (obj is Map<*, *> || obj is List<*>) {
                val childrenMap: MutableMap<Any?, Node>
                if (obj is Map<*, *>) {
                    val `val` = obj
                    // A map with a ".sv" key becomes one ServerValueNode, and its other keys are
                    // not parsed as children.
                    if (`val`.containsKey(".sv")) {
                        return ServerValueNode(`val`, priorityNode)
                    }
                    childrenMap = HashMap(`val`.size)
                    for (rawKey in `val`.keys) {
                        // A non-String key throws ClassCastException, which becomes a
                        // DatabaseException at the catch below.
                        val key = rawKey as String
                        if (!key.startsWith(".")) {
                            // Children start with an empty priority, so a nested priority comes
                            // only from that child's own ".priority" key.
                            val child = nodeFromValue(`val`[key], EmptyNode.INSTANCE)
                            // Empty children are left out, so {"a": null} has no children and
                            // collapses to EmptyNode.
                            if (!child.isEmpty()) {
                                childrenMap[Key2.fromString(key)] = child
                            }
                        }
                    }
                } else {
                    val `val` = obj as List<*>
                    childrenMap = HashMap(`val`.size)
                    var i = 0
                    val size = `val`.size
                    while (i < size) {
                        // List indices become string keys. For listOf(null, "x"), only key "1" is
                        // stored.
                        val key = i.toString() + ""
                        val child = nodeFromValue(`val`[i], EmptyNode.INSTANCE)
                        if (!child.isEmpty()) {
                            childrenMap[Key2.fromString(key)] = child
                        }
                        ++i
                    }
                }
                // A map or list with no non-empty children yields EmptyNode, and its priority is
                // lost.
                if (childrenMap.isEmpty()) {
                    return EmptyNode.INSTANCE
                } else {
                    val generatedIterator = PlatformUtils.sortedImmutableMap(childrenMap)
                    return ChildrenMapNode(generatedIterator, priorityNode)
                }
            } else {
                // Any other type, such as Float or an array, is rejected with its class name.
                throw DatabaseException("Failed to parse node with class " + obj.javaClass.toString())
            }
        } catch (e: ClassCastException) {
            throw DatabaseException("Failed to parse node", e)
        }
    }

    @JvmStatic
    fun Int.boxInt() {
        Integer.valueOf(this)
    }

    /**
     * Cached entry list for checkSingleManifest; null until the first call stores it.
     */
    @JvmField
    @Volatile
    var manifests: List<ManifestEntry>? = null

    @JvmStatic
    fun checkSingleManifest(str: String) {
        var set: List<ManifestEntry>? = this.manifests
        if (set == null) {
            set = buildList {
                val iterator = try {
                    arrayOf<ManifestEntry>().asList().iterator()
                } catch (e: Throwable) {
                    // Any failure while getting the iterator is rethrown as
                    // ServiceConfigurationError, with the cause kept.
                    throw ServiceConfigurationError(e.message, e)
                }
                for (obj in iterator) {
                    add(obj)
                }
            }
            this.manifests = set
        }
        // With zero entries the call returns normally. With one entry,
        // ExceptionThrowers.throwClassCast is called. With more, the entries are joined by
        // ResultMapper2.timeoutMapper and passed to failWith with the "More then one manifest
        // found" prefix.
        if (set.size <= 1) {
            if (set.size == 1) {
                ExceptionThrowers.throwClassCast()
            }
        } else {
            val sb = set.joinToString(transform = ResultMapper2.timeoutMapper)
            sb.failWith("More then one manifest found: ")
        }
    }

    /**
     * Gives the last value reached stepping from a toward b by c. Example: a=0, b=10, c=3: p=1,
     * e=0, i1=1, so the result is 9 (0, 3, 6, 9).
     */
    @JvmStatic
    fun progressionLast(a: Int, b: Int, c: Int): Int {
        // With a positive step and a >= b, the result is simply b.
        if (c > 0) {
            if (a >= b) {
                return b
            } else {
                val d = b % c
                // Makes the remainder non-negative: -7 % 3 is -1, which becomes 2.
                val p = if (d < 0) d + c else d
                val e = a % c
                val i7 = p - (if (e < 0) e + c else e)
                val i1 = i7 % c
                return b - (if (i1 < 0) i1 + c else i1)
            }
        } else if (c >= 0) {
            // A zero step is rejected. The return of 0 is only reached if that call returns.
            ExceptionThrowers.throwIllegalArgumentMessage("Step is zero.")
            return 0
        } else if (a <= b) {
            return b
        } else {
            // The negative step is mirrored. Example: a=10, b=0, c=-3: temp=3, p=1, e=0, i2=1, so
            // the result is 1 (10, 7, 4, 1).
            val temp = -c
            val d = a % temp
            val p = if (d < 0) d + temp else d
            val e = b % temp
            val i5 = p - (if (e < 0) e + temp else e)
            val i2 = i5 % temp
            return b + if (i2 < 0) i2 + temp else i2
        }
    }

    /**
     * Negative values give NEG_INFINITE; zero and positive values give INFINITE.
     */
    @JvmStatic
    fun Long.infiniteDurationOf() = if (this < 0L) DurationMath.NEG_INFINITE else DurationMath.INFINITE

    /**
     * Core size 0, max 1, unbounded queue: tasks queue up and run one at a time on at most one
     * thread, which ends after 30 idle seconds.
     */
    @JvmStatic
    fun createExecutor(): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            0,
            1,
            30L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("firebase-iid-executor")
        )
    }

    /**
     * On the first call, the repository is looked up through the default FirebaseApp's
     * SessionComponent. It is flushed only while isEnabled is true.
     */
    @JvmStatic
    fun flushSession() {
        try {
            // If the lookup throws, for example because no default FirebaseApp exists, the field
            // stays unset and the next call tries again.
            if (!SessionUtils::sharedSessionRepository.isInitialized) {
                sharedSessionRepository =
                    (FirebaseApp.getInstance().get(SessionComponent::class.java) as DefaultSessionComponent)
                        .sharedRepository.get() as StorageComponent
            }
            if (sharedSessionRepository.isEnabled) {
                sharedSessionRepository.flush()
            }
        } catch (ex: Exception) {
            // Failures while flushing are ignored.
        }
    }

    /**
     * Adds two encoded durations. The test ((x - 1) or 1) == Long.MAX_VALUE holds exactly when x
     * is Long.MAX_VALUE or Long.MIN_VALUE, so each branch checks whether an operand sits at an
     * extreme.
     */
    @JvmStatic
    fun addDurations(a: Long, b: Long): Long {
        val ns = DurationUnitKind.NANOSECONDS
        val bRaw = DurationMath.inUnits(b, ns)
        // An extreme a is returned as is, unless b is infinite with the opposite sign, which is
        // rejected.
        if (((a - 1L) or 1L) == Long.MAX_VALUE) {
            if (DurationMath.isInfinite(b) && (a xor bRaw) < 0L) {
                ExceptionThrowers.throwIllegalArgumentMessage("Summing infinities of different signs")
                return 0L
            }
            return a
        } else if (((bRaw - 1L) or 1L) == Long.MAX_VALUE) {
            val dInfinite: Long = DurationMath.NEG_INFINITE
            val hInifnite: Long = DurationMath.INFINITE
            // The low bit of b chooses how j is built: halved directly when the bit is 0,
            // otherwise through the branches below.
            val i: Int = (b.toInt() and 1)
            var j = 0L
            if (i == 0) {
                j = DurationFactory.ofNanos((b shr 1) / 2L)
            } else if (DurationMath.isInfinite(b)) {
                // k is always 1 here, so at 381 an infinite b passes into j unchanged.
                val k: Int = Integer.signum(2)
                if (DurationMath.isInfinite(b)) {
                    if (k == 0) {
                        ExceptionThrowers.throwIllegalArgumentMessage(
                            "Multiplying infinite duration by zero yields an " + "undefined result."
                        )
                        return 0L
                    }
                    j = if (k > 0) b else DurationMath.negate(b)
                } else if (k != 0) {
                    val m: Long = b shr 1
                    val kLong: Long = k.toLong()
                    val mk: Long = m * kLong
                    if (i == 0) {
                        if (-2147483647L <= m && m < 2147483648L) {
                            j = DurationFactory.ofNanos(mk)
                        } else if (mk / kLong == m) {
                            j = if (-4611686018426999999L <= mk && mk < 4611686018427000000L) {
                                DurationFactory.ofNanos(mk)
                            } else {
                                DurationFactory.ofMillis(mk / 1000000L)
                            }
                        } else {
                            val m1e6: Long = m / 1000000L
                            val m1e6k: Long = m1e6 * kLong
                            val mult: Long = (m - m1e6 * 1000000L) * kLong / 1000000L + m1e6k
                            if (m1e6k / kLong == m1e6 && (mult xor m1e6k) >= 0L) {
                                j = DurationFactory.ofMillis(
                                    RangeMath.clamp(mult, LongSpan(-4611686018427387903L, 4611686018427387903L))
                                )
                            } else {
                                val s1: Int = java.lang.Long.signum(m)
                                j = if (Integer.signum(k) * s1 <= 0) {
                                    dInfinite
                                } else {
                                    hInifnite
                                }
                            }
                        }
                    } else if (mk / kLong == m) {
                        j = DurationFactory.ofMillis(
                            RangeMath.clamp(mk, LongSpan(-4611686018427387903L, 4611686018427387903L))
                        )
                    } else {
                        val s2: Int = java.lang.Long.signum(m)
                        j = if (Integer.signum(k) * s2 <= 0) {
                            dInfinite
                        } else {
                            hInifnite
                        }
                    }
                }
            } else {
                val m: Long = b shr 1
                val seconds: Long = m / 2L
                j = if (-4611686018426L <= seconds && seconds < 4611686018427L) {
                    DurationFactory.ofNanos(seconds * 1000000L + (m - seconds * 2L) * 1000000L / 2L)
                } else {
                    DurationFactory.ofMillis(seconds)
                }
            }
            val ksInthis: Long = DurationMath.inUnits(j, ns)
            // If j itself is extreme in nanoseconds, it is returned without adding a.
            if (((ksInthis - 1L) or 1L) == Long.MAX_VALUE) {
                return ksInthis
            } else {
                return addDurations(addDurations(a, j), DurationMath.plus(b, DurationMath.negate(j)))
            }
        } else {
            val resUns: Long = a + bRaw
            // Overflow happened when both operands' signs differ from the sum's sign. Example: a =
            // Long.MAX_VALUE - 1 and bRaw = 5 wrap negative, so the result saturates to
            // Long.MAX_VALUE.
            if (((bRaw xor resUns) and (a xor resUns)) < 0L) {
                return if (a < 0L) Long.MIN_VALUE else Long.MAX_VALUE
            }
            return resUns
        }
    }

    /**
     * Subtracts raw values in sourceUnit and converts the result to a duration.
     */
    @JvmStatic
    fun differenceOf(a: Long, b: Long, sourceUnit: DurationUnitKind): Long {
        val res: Long = a - b
        // True only when a - b wrapped, meaning res has b's sign but not a's.
        if (((res xor a) and (res xor b).inv()) < 0L) {
            if (sourceUnit < DurationUnitKind.MILLISECONDS) {
                // The number of sourceUnits in one millisecond. Each operand is split into whole
                // milliseconds and a remainder, so the two smaller subtractions cannot wrap.
                val sInNs: Long = sourceUnit.timeUnit.convert(1L, TimeUnit.MILLISECONDS)
                val aMs: Long = a / sInNs
                val bMs: Long = b / sInNs
                val aRem: Long = a % sInNs
                val bRem: Long = b % sInNs
                return DurationMath.plus(
                    DurationFactory.toDuration(aMs - bMs, DurationUnitKind.MILLISECONDS),
                    DurationFactory.toDuration(aRem - bRem, sourceUnit)
                )
            }
            // For units of milliseconds or coarser, the wrapped res has the wrong sign, so the
            // infinity of res's sign is picked and passed through DurationMath.negate.
            return DurationMath.negate(res.infiniteDurationOf())
        } else {
            return DurationFactory.toDuration(res, sourceUnit)
        }
    }

    /**
     * Subtraction with infinite operands. Example: two equal extremes give 0, so infinity minus
     * itself is 0 here and is not rejected.
     */
    @JvmStatic
    fun minusSafely(a: Long, b: Long, sourceUnit: DurationUnitKind): Long {
        if (((b - 1L) or 1L) == Long.MAX_VALUE) {
            return if (a == b) {
                0L
            } else {
                (DurationMath.negate(b.infiniteDurationOf()))
            }
        } else if (((a - 1L) or 1L) == Long.MAX_VALUE) {
            // Only a is extreme here, so the result is a's infinity whatever b is.
            return (a.infiniteDurationOf())
        } else {
            return differenceOf(a, b, sourceUnit)
        }
    }

    /**
     * The observer is registered before it is returned, so the caller can keep it.
     */
    @JvmStatic
    fun Subscribable.subscribeWith(
        onError: (Throwable) -> Unit,
        onSuccess: (Any) -> Unit
    ): CallbackObserver = CallbackObserver(onError, onSuccess).also { this.addObserver(it) }

    /**
     * Errors go to DefaultErrorHandler.INSTANCE.
     */
    @JvmStatic
    fun Subscribable.subscribe(onSuccess: (Any) -> Unit) = subscribeWith(DefaultErrorHandler.INSTANCE, onSuccess)

    /**
     * Every branch returns an empty map or a copy, so later changes to the source are not seen.
     * Maps of two or more entries keep the source's iteration order.
     */
    @JvmStatic
    fun <K : Any, V : Any> Map<out K, V>.immutableMap() = when (size) {
        0 -> emptyMap()
        1 -> toMap() // Map -> singletonMap
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }

    /**
     * As with immutableMap, the result never shares storage with the source list.
     */
    @JvmStatic
    fun <T> List<T>.immutableList() = when (size) {
        0 -> emptyList()
        1 -> toList() // List -> singletonList
        else -> Collections.unmodifiableList(ArrayList(this))
    }

    /**
     * user must be a BillingEventLogger, or the cast throws ClassCastException. The event is built
     * from both codes and the result, and secondaryCode is passed with it to log.
     */
    @JvmStatic
    fun reportBillingResult(
        responseCode: zzjd?,
        billingResult: BillingResult,
        user: BillingEventSink,
        code: Int,
        secondaryCode: Int
    ) {
        (user as BillingEventLogger).log(
            zzcy.zzb(
                responseCode,
                code,
                billingResult,
                null,
                zzjk.BROADCAST_ACTION_UNSPECIFIED
            ), secondaryCode
        )
    }

    @JvmStatic
    fun HttpsURLConnection.readResponse(request: RequestInfo): NetworkRequestResult {
        // Status 400 or higher reads errorStream. A null stream gives a result with an empty body.
        val stream = (if (responseCode >= 400) errorStream else inputStream)
            ?: return NetworkRequestResult(url, responseCode, "")
        // Both the stream and the reader are closed once the whole body has been read as text.
        return stream.use {
            val response = InputStreamReader(it).use { reader -> reader.readAllText() }
            NetworkRequestResult(url, responseCode, response)
        }
    }

}
