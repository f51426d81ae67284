/*
 * PreferenceWriter is a general-purpose holder whose constructors each set `kind` and fill the
 * five untyped slots (`primary` to `extraTwo`) with a different set of values. Each method casts
 * those slots back to the types one constructor stored, so a method only works on an instance
 * built by its matching constructor. For example, the cue and event-time methods need the TTML
 * constructor, `encryptWithPublicKey` needs kind 6, the registration methods need the registry
 * copy, and `restoreQueue` builds the topic-queue variant. No slot is locked except the queue
 * deque, so callers handle any cross-thread use themselves.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.widget.ImageView
import com.google.firebase.auth.FirebaseAuthRegistrar
import com.moloco.sdk.internal.MolocoLogger
import java.lang.ref.WeakReference
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ScheduledThreadPoolExecutor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope

class PreferenceWriter : io.bidmachine.media3.extractor.text.d, ComponentCreator {
    /**
     * Tags which constructor built the instance; in this class only `toString` reads it, and every
     * other method relies on the caller knowing the variant.
     */
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var extraTwo: Any? = null

    /**
     * Only kind 6 fills the slots, with lazies and a freshly generated key; kind 10 leaves every
     * slot at its initial null, and any other value sets each slot to null explicitly.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                val rsaECBPrimaryKey = LazyFactory.create(ServiceFactory2(25))
                val rsaECBSecondaryKey = LazyFactory.create(ServiceFactory2(26))
                val rsaECBTransformation = LazyFactory.create(ServiceFactory2(27))
                this.primary = rsaECBPrimaryKey
                this.secondary = rsaECBSecondaryKey
                this.tertiary = LazyFactory.create(ServiceFactory2(28))

                // A fresh symmetric key is generated for every instance
                val keySize = 256
                // The algorithm name is the value of the third lazy, and the same name labels the
                // SecretKeySpec, so the generator and the stored key agree; the generator is
                // initialised with 256 bits.
                val kgen = KeyGenerator.getInstance(rsaECBTransformation.getValue() as String)
                kgen.init(keySize)
                val enc_aes = kgen.generateKey()
                val aesKey = enc_aes.getEncoded()
                this.extra = SecretKeySpec(aesKey, rsaECBTransformation.getValue() as String)
                this.extraTwo = LazyFactory.create(ServiceFactory2(29))
            }
            10 -> {
            }
            else -> {
                this.primary = null
                this.secondary = null
                this.tertiary = null
                this.extra = null
                this.extraTwo = null
            }
        }
    }

    /**
     * The provider lazy receives `this`, so it is built only on first access and can read the
     * other slots set here; `extra` is a synchronized, insertion-ordered set.
     */
    constructor(scope: CoroutineScope?, context: Context, client: com.moloco.sdk.internal.ilrd.c?, params: List<Any?>?) {
        this.kind = 4
        this.primary = scope
        this.secondary = client

        this.tertiary = LazyFactory.create(
            DeferredProviderFactory(
                params,
                context,
                this,
                2
            )
        )

        this.extra = Collections.synchronizedSet(LinkedHashSet<Any?>())
    }

    /**
     * `toString` casts `primary` to a non-null List, so a null `transformations` makes printing
     * this variant fail.
     */
    constructor(deferred: WeakReference<*>?, url: String?, placeholder: Drawable?, error: Drawable?, transformations: List<Any?>?) {
        this.kind = 1
        this.secondary = deferred
        this.tertiary = url
        this.extra = placeholder
        this.extraTwo = error
        this.primary = transformations
    }

    constructor(
        client: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i,
        items: List<*>?,
        extraItems: ArrayList<*>?
    ) {
        this.kind = 7
        // The two helper objects are created per instance and later supply the arguments that
        // `deliverPendingAds` passes along.
        val counters = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.j.a()
        val connectivityObserver = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1.a()
        this.secondary = client
        this.primary = items
        this.tertiary = extraItems
        this.extra = counters
        this.extraTwo = connectivityObserver
    }

    constructor(
        transportContext: CacheKey?,
        name: String?,
        encoding: PayloadEncoding?,
        transformer: PayloadTransformer?,
        runtime: TransportRuntimeCore?
    ) {
        // These slots feed `transformAndEnqueue`: the context gets a per-event priority there, and
        // the name becomes the record's transport name.
        this.kind = 3
        this.primary = transportContext
        this.secondary = name
        this.tertiary = encoding
        this.extra = transformer
        this.extraTwo = runtime
    }

    constructor(
        root: io.bidmachine.media3.extractor.text.ttml.c,
        globalStyles: HashMap<*, *>?,
        regionMap: HashMap<String, io.bidmachine.media3.extractor.text.ttml.f>?,
        imageMap: HashMap<String, String>?
    ) {
        this.kind = 9
        this.primary = root
        this.extra = regionMap
        this.extraTwo = imageMap

        // Collections.unmodifiableMap throws on a null map, so `globalStyles` must be non-null
        // even though its type allows null.
        val flatStyles = Collections.unmodifiableMap<Any?, Any?>(globalStyles)
        this.tertiary = flatStyles

        // The TreeSet sorts and deduplicates the times the root reports, so collected times {500,
        // 0, 500, 1000} become the array [0, 500, 1000], which the index lookups treat as sorted.
        val eventTimesUs = TreeSet<Long>()
        root.d(eventTimesUs, false)
        val eventTimes = LongArray(eventTimesUs.size)
        var i = 0
        for (eventTime in eventTimesUs) {
            eventTimes[i++] = eventTime.toLong()
        }
        this.secondary = eventTimes
    }

    /**
     * The separator and preference key set here are what `restoreQueue` uses to split and read the
     * persisted queue.
     */
    constructor(sharedPreferences: SharedPreferences?, scheduledExecutor: ScheduledThreadPoolExecutor?) {
        this.kind = 2
        this.tertiary = ","
        this.extra = ArrayDeque<String>()
        this.primary = sharedPreferences
        this.secondary = "topic_operation_queue"
        this.extraTwo = scheduledExecutor
    }

    constructor(
        initialState: Any?,
        looper: Looper?,
        applicationLooper: Looper?,
        clock: io.bidmachine.media3.common.util.q,
        listener: io.bidmachine.media3.exoplayer.n?
    ) {
        this.kind = 8
        // Each looper goes through the clock separately, so the first two slots hold one handle
        // for the playback looper and one for the application looper; both state slots start as
        // the same initial object.
        this.primary = clock.a(looper, null)
        this.secondary = clock.a(applicationLooper, null)
        this.extra = initialState
        this.extraTwo = initialState
        this.tertiary = listener
    }

    constructor(registry: dq) {
        this.kind = 0
        // Each registry collection is copied into a new mutable list, so later registrations
        // append to these copies and leave the registry's own collections unchanged.
        this.primary = (registry.a as Collection<*>).toMutableList()
        this.secondary = (registry.b as Collection<*>).toMutableList()
        this.tertiary = (registry.c as Collection<*>).toMutableList()
        this.extra = (registry.d as Collection<*>).toMutableList()
        this.extraTwo = (registry.e as Collection<*>).toMutableList()
    }

    fun deliverPendingAds(builder: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g) {
        // Runs at most once with data: `primary` is nulled at the end, so a second call returns
        // immediately without delivering anything.
        val pa = primary as List<*>? ?: return

        val response = extraTwo as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o1
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.h(
            response,
            pa,
            (extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h).q(),
            (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i),
            builder
        )
        primary = null
    }

    // Encrypts the generated symmetric key with the given Base64 X.509 public key
    fun encryptWithPublicKey(publicKey: String): ByteArray {
        val aesKey = extra as SecretKeySpec
        val rsaECBTransformation = secondary as SynchronizedLazy
        // The cipher transformation comes from the `secondary` lazy and the key-factory algorithm
        // from the `primary` lazy, so this only works on a kind 6 instance; the result is the
        // generated key's bytes encrypted with the decoded public key.
        val rsaECBCipher = Cipher.getInstance(rsaECBTransformation.getValue() as String)
        val rsaECBPublicKey = publicKey
        val publicKeyBase64 = Base64.decode(rsaECBPublicKey, Base64.DEFAULT)
        val x509 = X509EncodedKeySpec(publicKeyBase64)
        val rsaECBAlgorithm = primary as SynchronizedLazy
        val keyGen = KeyFactory.getInstance(rsaECBAlgorithm.getValue() as String)
        val rsaPublicKey = keyGen.generatePublic(x509)
        rsaECBCipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
        return rsaECBCipher.doFinal(aesKey.encoded)
    }

    fun addRegistration(handler: ValueMapper?, type: Class<*>?) {
        (secondary as MutableList<kotlin.Pair<ValueMapper?, Class<*>?>>).add(handler to type)
    }

    fun addTypedRegistration(handler: SourceFetcherFactory?, type: Class<*>?) {
        (extra as MutableList<kotlin.Pair<SourceFetcherFactory?, Class<*>?>>).add(handler to type)
    }

    fun provideBidTokenData(): com.moloco.sdk.internal.services.bidtoken.providers.o? {
        val ilrdService = secondary as com.moloco.sdk.internal.ilrd.c
        // The service's two calls are made while holding the service's own monitor, so they are
        // serialized against other code that synchronizes on the same object.
        synchronized(ilrdService) {
            ilrdService.d()
            ilrdService.n.a(ilrdService.e, com.moloco.sdk.internal.ilrd.b(ilrdService, null, 1))
        }

        // The session is read after the lock is released; without a session the method logs a
        // warning and returns null instead of building token data.
        val session = ilrdService.r ?: run {
            MolocoLogger.warn("IlrdService", "provideDataForBidToken() Session is null")
            return null
        }
        val adSessionData = session.e.get() as com.moloco.sdk.internal.ilrd.g
        return com.moloco.sdk.internal.services.bidtoken.providers.o(
            session.b(),
            session.c(),
            adSessionData.a,
            adSessionData.b,
            adSessionData.c,
            adSessionData.d,
            adSessionData.e,
            adSessionData.f_2
        )
    }

    fun getImageView(): ImageView? {
        // Returns null once the referenced view has been garbage-collected, so callers must handle
        // a missing target.
        return (secondary as WeakReference<ImageView>).get()
    }

    /**
     * Builds cues in two passes: image regions first, then text regions in key order from the
     * TreeMap. An image whose id is absent from `imageMap` is skipped, but a region id missing
     * from `regionMap` throws through `!!`.
     */
    override fun getCues(timeUs: Long): List<io.bidmachine.media3.common.text.b> {
        val root = primary as io.bidmachine.media3.extractor.text.ttml.c
        val globalStyles = tertiary as Map<*, *>
        val regionMap = extra as HashMap<String, io.bidmachine.media3.extractor.text.ttml.f>
        val imageMap = extraTwo as HashMap<String, String>
        val regionImagePairs = ArrayList<Pair<String, String>>()
        root.g(timeUs, root.h, regionImagePairs)
        val regionOutputs = TreeMap<String, io.bidmachine.media3.common.text.a>()
        root.i(timeUs, false, root.h, regionOutputs)
        root.h(timeUs, globalStyles, regionMap, root.h, regionOutputs)
        val finalCues = ArrayList<io.bidmachine.media3.common.text.b>()
        regionImagePairs.forEach {
            val encodedImage = imageMap[it.second] ?: return@forEach
            val binaryData = Base64.decode(encodedImage, Base64.DEFAULT)

            // The Base64 text is decoded to bytes and then to a bitmap, which becomes the cue's
            // image with position and size taken from the region.
            val bmp = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.size)

            val region = regionMap[it.first]!!

            finalCues.add(
                io.bidmachine.media3.common.text.b(
                    null,
                    null,
                    null,
                    bmp,
                    region.c,
                    0,
                    region.e,
                    region.b,
                    0,
                    Int.MIN_VALUE,
                    -Float.MAX_VALUE,
                    region.f,
                    region.g,
                    false,
                    -16777216,
                    region.j,
                    0.0f
                )
            )
        }
        regionOutputs.forEach {
            val region = regionMap[it.key]!!
            val builder = it.value
            val textData = builder.a!!

            val token = textData as SpannableStringBuilder
            // Each span of this style class is replaced with the empty string, removing its
            // covered text before whitespace is normalised.
            val styles = token.getSpans(0, token.length, io.bidmachine.media3.extractor.text.ttml.a::class.java)
            for (style in styles) {
                val start = token.getSpanStart(style)
                val end = token.getSpanEnd(style)
                token.replace(start, end, "")
            }
            // Collapse runs of spaces into a single space
            var i = 0
            while (i < token.length) {
                if (token[i] == ' ') {
                    val startSpace = i + 1
                    var next = startSpace
                    while (next < token.length && token[next] == ' ') {
                        next++
                    }
                    val extraSpaces = next - startSpace
                    if (extraSpaces > 0) {
                        token.delete(i, extraSpaces + i)
                    }
                }
                i++
            }
            if (token.length > 0 && token[0] == ' ') {
                token.delete(0, 1)
            }
            // Drop spaces directly after line breaks
            i = 0
            while (i < token.length - 1) {
                if (token[i] == '\n' && token[i + 1] == ' ') {
                    token.delete(i + 1, i + 2)
                }
                i++
            }
            if (token.length > 0 && token[token.length - 1] == ' ') {
                token.delete(token.length - 1, token.length)
            }
            // Drop spaces directly before line breaks
            i = 0
            while (i < token.length - 1) {
                if (token[i] == ' ' && token[i + 1] == '\n') {
                    token.delete(i, i + 1)
                }
                i++
            }
            if (token.length > 0 && token[token.length - 1] == '\n') {
                token.delete(token.length - 1, token.length)
            }

            // Copies the region's layout values onto the text builder so the built cue is placed
            // like its region.
            builder.e = region.c
            builder.f = region.d
            builder.g = region.e
            builder.h = region.b
            builder.l = region.f
            builder.k = region.i
            builder.j = region.h
            builder.p = region.j
            finalCues.add(builder.a())
        }
        return finalCues
    }

    override fun getEventTime(index: Int): Long {
        // Indexes the sorted array built by the TTML constructor; an index outside its range
        // throws.
        return (secondary as LongArray)[index]
    }

    override fun getEventTimeCount(): Int {
        return (secondary as LongArray).size
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes = secondary as LongArray
        val index = io.bidmachine.media3.common.util.u.a(eventTimes, timeUs, false)
        // An index at or past the array size means no event lies after `timeUs`, which is reported
        // as -1.
        return if (index < eventTimes.size) index else -1
    }

    fun transformAndEnqueue(payload: TransportEvent, callback: ScheduleCallback?) {
        val adapter = extraTwo as TransportRuntimeCore
        // Each event gets the stored context re-prioritised with its own priority, so one writer
        // can enqueue events at different priorities.
        val transport: AbstractCacheKey = primary as CacheKey
        val tag = secondary as String?
        val transformer = extra as PayloadTransformer?
        if (transformer != null) {
            // The payload passes through the transformer, and the bytes are wrapped with the
            // stored encoding; event and uptime times come from the runtime's clocks at the moment
            // of the call.
            val encoding = tertiary as PayloadEncoding
            val scheduler = adapter.scheduler
            val transportContext = transport.withPriority(payload.priority)
            val eventBuilder = EventRecordBuilder()
            eventBuilder.autoMetadata = HashMap()
            eventBuilder.eventMillis = adapter.eventClock.getTime()
            eventBuilder.uptimeMillis = adapter.uptimeClock.getTime()
            eventBuilder.transportName = tag
            eventBuilder.encodedPayload = EncodedData(encoding, transformer.apply(payload.payload) as ByteArray)
            eventBuilder.code = null
            val productData = payload.productData
            if (productData != null) {
                eventBuilder.productId = productData.productId
            }
            val event = eventBuilder.build()
            // The built event is handed to the scheduler's executor, so scheduling and the
            // callback happen on that executor rather than on the caller's thread.
            scheduler.executor.execute(SchedulerRunnable(scheduler, transportContext, callback, event, 1))
            return
        }
        // Reached only when no transformer was supplied at construction.
        NullChecks.fail("Null transformer")
    }

    companion object {
        @JvmStatic
        fun restoreQueue(sharedPreferences: SharedPreferences?, scheduledExecutor: ScheduledThreadPoolExecutor?): PreferenceWriter {
            val queue = PreferenceWriter(sharedPreferences, scheduledExecutor)
            synchronized(queue.extra as ArrayDeque<String>) {
                (queue.extra as ArrayDeque<String>).clear()

                val topicOperationQueue = queue.primary as SharedPreferences
                val queueName = queue.secondary as String
                val str = topicOperationQueue.getString(queueName, "")
                if (TextUtils.isEmpty(str) || !str!!.contains(queue.tertiary as String)) {
                    return queue
                }

                val topicsWithOperation = str.split(queue.tertiary as String)
                if (topicsWithOperation.isEmpty()) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                }

                for (operation in topicsWithOperation) {
                    if (TextUtils.isEmpty(operation)) continue

                    (queue.extra as ArrayDeque<String>).add(operation)
                }
            }
            return queue
        }
    }

    override fun create(container: DependencyContainer?): Any? {
        // Passes all five slots as QualifiedKey values, so this only works when each slot holds a
        // QualifiedKey or null.
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            (primary as QualifiedKey?),
            (secondary as QualifiedKey?),
            (tertiary as QualifiedKey?),
            (extra as QualifiedKey?),
            (extraTwo as QualifiedKey?),
            container
        )
    }

    override fun toString(): String {
        // Only kind 1 gets a custom description; it shows the URL, both drawables, a fixed
        // crossfade flag and the transformation count, and every other kind falls back to
        // Any.toString.
        when (kind) {
            1 -> return "ImageRequest(" +
                    "url='${tertiary as String?}', " +
                    "placeholder=${extra as Drawable?}, " +
                    "error=${extraTwo as Drawable?}, " +
                    "crossfade=true, " +
                    "transformations=${(primary as List<*>).size})"
            else -> return super.toString()
        }
    }
}
