package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.google.protobuf.ByteString
import com.helpshift.log.HSLogger
import com.moloco.sdk.`BidToken$ClientBidToken`
import com.moloco.sdk.internal.MolocoLogger
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every field is typed Any?, so its name does not tell what it holds. Its content depends on which
 * constructor filled it, as noted at the assignments in each constructor.
 */
class ResourceBidRenderer {
    @JvmField
    var baseDir: Any?

    @JvmField
    var bidToken: Any?

    @JvmField
    val fileName: Any?

    @JvmField
    val cacheName: Any?

    @JvmField
    val downloader: Any?

    @JvmField
    val preferences: Any?

    @JvmField
    var bidTokenConfig: Any?

    @JvmField
    var state: Any? = null

    // Background rendering for a view
    constructor(
        context: Context,
        repository: io.bidmachine.rendering.d,
        model: io.bidmachine.rendering.model.j,
    ) {
        // Rendering role: baseDir is the Context that the border and padding code in
        // applyImageBackground, applyGradientBackground and applyColorBackground casts back.
        baseDir = context
        // bidToken holds the image repository that applyRemoteBackground uses to launch image
        // loads.
        bidToken = repository
        // fileName holds the background model: applyDrawable reads its a as an opacity fraction,
        // and applyBackgroundIfNeeded reads its placeholder c, content b and flag d.
        fileName = model
        // Gate for applyDrawable, set through compareAndSet(false, animate). A call with animate
        // false passes and leaves the flag false. The first call with animate true passes and sets
        // it, and from then on every call returns early. Example: false, then true, then false
        // lets the first two through and blocks the third.
        cacheName = AtomicBoolean(false)
        // Makes applyBackgroundIfNeeded apply the placeholder at most once per instance.
        downloader = AtomicBoolean(false)
        // preferences holds the object that applyFillBackground casts back and uses when a fill
        // asks for a mean background.
        preferences = io.bidmachine.rendering.internal.meanbackground.n()
        // Lets applyDrawable animate only once per instance. Later animated calls set the
        // background directly.
        bidTokenConfig = AtomicBoolean(false)
    }

    // Client bid token building and caching
    constructor(
        clientInfoService: com.moloco.sdk.internal.services.h,
        bidTokenBuilder: com.moloco.sdk.internal.services.bidtoken.s,
        encryptor: BidTokenEncryptor,
        signalProvider: com.moloco.sdk.internal.services.bidtoken.providers.l,
    ) {
        // Token role: nothing in this class reads fileName in this role.
        fileName = clientInfoService
        // cacheName holds the builder that buildBidToken calls to turn the signal output and
        // config into the component string.
        cacheName = bidTokenBuilder
        // downloader holds the encryptor that supplies rsaEncrypt, the cipher transformation, the
        // key and the IV.
        downloader = encryptor
        // preferences holds the signal provider. buildBidToken calls its a() and d(), and
        // needsTokenRefresh asks its b() whether to rebuild.
        preferences = signalProvider
        // baseDir holds the public key of the last build. It starts empty, so the first call with
        // a non-empty key counts as a changed key.
        baseDir = ""
        // bidToken caches the last built token. It starts empty, so needsTokenRefresh asks for a
        // build on the first call.
        bidToken = ""
        // bidTokenConfig holds the config of the last check. It starts at g.a, and
        // needsTokenRefresh compares against it with ==.
        bidTokenConfig = com.moloco.sdk.internal.services.bidtoken.g.a
        // This Mutex serialises getBidToken, so the check and the rebuild run as one step.
        state = Mutex()
    }

    // Resource cache with a downloaded URLs mapping
    constructor(
        resourcePreferences: ResourcePreferences,
        resourceDownloader: ResourceDownloader,
        fileNameMatcher: FileNameMatcher,
        rootDir: String,
        mappingUrl: String,
        mappingFileName: String,
        cacheDirName: String,
    ) {
        // Cache role: downloader is used by loadUrlMapping to fetch the mapping file.
        downloader = resourceDownloader
        // preferences stores the ETag, the last-success time, and the per-key mimetype and header
        // entries.
        preferences = resourcePreferences
        // bidTokenConfig holds the matcher that deleteOldFiles uses to pick files by prefix.
        bidTokenConfig = fileNameMatcher
        // baseDir, cacheName and fileName make up the paths built by getCacheDirectory and
        // getFilePath.
        baseDir = rootDir
        // bidToken holds the URL of the mapping file.
        bidToken = mappingUrl
        fileName = mappingFileName
        cacheName = cacheDirName
        // The map stays empty until loadUrlMapping runs, so shouldCacheUrl returns false for every
        // path before then.
        state = HashMap<String, Long>()
    }

    /**
     * Returns the cached token, or builds a new one under the lock when needsTokenRefresh asks for
     * it, and reports whether the cache was used under the name cbt_cached. An empty token, from
     * an empty key or a failed build, becomes Result.failure.
     */
    suspend fun getBidToken(
        recorder: com.moloco.sdk.acm.recorder.b,
        publicKey: String,
        config: com.moloco.sdk.internal.services.bidtoken.h,
    ): Result<String> {
        // The whole check-and-build runs inside withLock. A caller that waited on the lock sees
        // the key, config and token stored by the previous holder and usually gets the cached
        // token.
        return (state as Mutex).withLock {
            if (needsTokenRefresh(publicKey, config)) {
                MolocoLogger.debugBuildLog(
                    "ClientBidTokenServiceImpl",
                    "Bid token needs refresh, fetching new bid token"
                )

                // needsTokenRefresh returns before storing the config when the key changed, so
                // both key and config are stored here before buildBidToken reads bidTokenConfig.
                baseDir = publicKey
                bidTokenConfig = config

                val cachedMetric = com.moloco.sdk.acm.e("cbt_cached")
                cachedMetric.a("result", "false")
                val metricsRecorder = recorder as com.moloco.sdk.acm.recorder.c
                metricsRecorder.a(cachedMetric)

                // A failed build returns an empty string, and that empty string is cached. The
                // next call therefore sees an empty token in needsTokenRefresh and tries to build
                // again.
                bidToken = buildBidToken(
                    publicKey,
                    metricsRecorder
                )
            } else {
                val cachedMetric = com.moloco.sdk.acm.e("cbt_cached")
                cachedMetric.a("result", "true")
                (recorder as com.moloco.sdk.acm.recorder.c).a(cachedMetric)
            }

            if ((bidToken as String).isEmpty()) {
                Result.failure<String>(Exception("Client bid token is empty"))
            } else {
                Result.success(bidToken as String)
            }
        }
    }

    /**
     * Returns "v2:" plus Base64 of a protobuf that holds the rsaEncrypt output of the public key
     * and the cipher output of the Base64 component. Any Exception is logged and tagged with its
     * step, and the method returns an empty string. The build-time object is reported through
     * recorder.b on both the success path and the failure path.
     */
    fun buildBidToken(
        publicKey: String,
        recorder: com.moloco.sdk.acm.recorder.c,
    ): String {
        val clientBidTokenCb = cacheName as com.moloco.sdk.internal.services.bidtoken.s
        val _signalProvider = preferences as com.moloco.sdk.internal.services.bidtoken.providers.l
        val bidFactory = downloader as BidTokenEncryptor

        // An empty key fails before the timer object is taken, so only the bid_token_build failure
        // is reported, with reason empty_public_key.
        if (publicKey.isEmpty()) {
            val failureMetric = com.moloco.sdk.acm.e("bid_token_build")
            failureMetric.a("result", "failure")
            failureMetric.a("reason", "empty_public_key")
            recorder.a(failureMetric)
            return ""
        }

        val buildTimeMetric = recorder.c("bid_token_build_time_ms")

        // Step in progress; reported with the failure metric when not empty
        var step = ""

        try {
            val startTime = System.currentTimeMillis()

            // step is set before each call that can throw, so the failure metric shows where the
            // exception came from. Resetting it to an empty string leaves the component and Base64
            // stages without a step tag.
            step = "rsa"
            val signature = bidFactory.rsaEncrypt(publicKey)

            step = "update_signal_state"
            _signalProvider.a()

            step = "provide_signal"
            val providerOutput = _signalProvider.d() as com.moloco.sdk.internal.services.bidtoken.providers.k

            step = ""
            // The builder uses the current bidTokenConfig, which getBidToken or needsTokenRefresh
            // stored before this call.
            val component = clientBidTokenCb.a(
                providerOutput,
                bidTokenConfig as com.moloco.sdk.internal.services.bidtoken.h
            )
            MolocoLogger.debugBuildLog(
                "ClientBidTokenServiceImpl",
                "BidToken Component: $component"
            )

            // Base64.DEFAULT wraps lines with newlines, so the text passed to the cipher and the
            // final token string can contain line breaks.
            val encodedComponent = Base64.encode(component.toByteArray(), Base64.DEFAULT)

            step = "aes"
            // A new Cipher is built on each call from the encryptor's transformation, key and IV.
            // An unsupported transformation or a bad key throws here and is reported with step
            // aes.
            val cipher = Cipher.getInstance(bidFactory.transformation.value as String)
            cipher.init(
                Cipher.ENCRYPT_MODE,
                bidFactory.secretKey as SecretKeySpec,
                bidFactory.iv.value as IvParameterSpec
            )
            // The cipher encrypts the Base64 text of the component, not its raw bytes.
            val encrypted = cipher.doFinal(encodedComponent)

            step = ""
            val finalEncrypted = Base64.encode(encrypted, Base64.DEFAULT)

            // Protobuf-wrapped final payload
            val tokenBuilder = `BidToken$ClientBidToken`.newBuilder()
            // The builder's a gets the rsaEncrypt output, and its b gets the Base64 of the
            // ciphertext.
            tokenBuilder.a(ByteString.copyFrom(signature))
            tokenBuilder.b(ByteString.copyFrom(finalEncrypted))
            val tokenBytes = (tokenBuilder.build() as `BidToken$ClientBidToken`).toByteArray()

            // Base64 encode the full payload
            val encodedTokenString = Base64.encodeToString(tokenBytes, Base64.DEFAULT)

            buildTimeMetric.a("result", "success")
            recorder.b(buildTimeMetric)

            val successMetric = com.moloco.sdk.acm.e("bid_token_build")
            successMetric.a("result", "success")
            recorder.a(successMetric)

            // The elapsed time is only logged. The recorded build time comes from the object taken
            // before the try.
            val cuz = System.currentTimeMillis() - startTime

            MolocoLogger.info(
                "ClientBidTokenServiceImpl",
                "Client bid token build time: $cuz ms"
            )

            return "v2:$encodedTokenString"
        } catch (e: Exception) {
            // The exception's simple class name becomes the reason tag. For example, an
            // IllegalArgumentException is tagged "IllegalArgumentException".
            val reason = e.javaClass.simpleName
            MolocoLogger.warn(
                "ClientBidTokenServiceImpl",
                "Client bid token build failed: $reason",
                e
            )

            val failureMetric = com.moloco.sdk.acm.e("bid_token_build")
            failureMetric.a("result", "failure")
            failureMetric.a("reason", reason)

            if (step.isNotEmpty()) {
                failureMetric.a("step", step)
            }

            MolocoLogger.debugBuildLog(
                "ClientBidTokenServiceImpl",
                "Recording metric failure: ${failureMetric.b}, " +
                        "tags: ${failureMetric.a.joinToString(",")}"
            )

            recorder.a(failureMetric)

            buildTimeMetric.a("result", "failure")
            buildTimeMetric.a("reason", reason)
            recorder.b(buildTimeMetric)
            return ""
        }
    }

    /**
     * Handles two kinds of fill: a solid color (p0) and a gradient (b0). Without useMeanBackground
     * the matching applier runs at once. With it, a task holding both the plain and the mean
     * applier is submitted through meanBackground.a. A fill of any other type changes nothing.
     */
    fun applyFillBackground(
        view: View,
        animate: Boolean,
        fill: BackgroundFill,
        cornerRadius: Int?,
        border: io.bidmachine.media3.common.f0?,
        animation: io.bidmachine.rendering.internal.w?,
    ) {
        val meanBackground = preferences as io.bidmachine.rendering.internal.meanbackground.n
        val useMeanBackground = fill.useMeanBackground
        val content = fill.content as io.bidmachine.rendering.model.w
        if (content is io.bidmachine.rendering.model.p0) {
            val color = content.a
            val applyColor = io.bidmachine.rendering.internal.a0(view, color, this, cornerRadius, border, animation)
            if (!useMeanBackground) {
                applyColor.invoke()
                return
            }
            // For a solid color the color itself is the fallback handed to meanBackground.a and
            // meanBackground.b, while the gradient branch below passes -16777216.
            val fallbackColor: Int? = color
            val applyMean = io.bidmachine.rendering.internal.y(view, animate, this, cornerRadius, border, animation)
            val backgroundSource = meanBackground.d
            (meanBackground.a.value as io.bidmachine.util.taskmanager.c).a(
                io.bidmachine.rendering.internal.meanbackground.q(
                    view,
                    io.bidmachine.rendering.internal.meanbackground.v(
                        meanBackground.e.value as io.bidmachine.rendering.internal.meanbackground.c0,
                        meanBackground.f.value as io.bidmachine.rendering.internal.meanbackground.g0,
                        meanBackground.a(fallbackColor),
                        meanBackground.b(fallbackColor),
                        backgroundSource.value as io.bidmachine.rendering.internal.meanbackground.b0
                    ),
                    backgroundSource.value as io.bidmachine.rendering.internal.meanbackground.b0,
                    applyColor,
                    applyMean
                )
            )
            return
        }
        if (content is io.bidmachine.rendering.model.b0) {
            val gradient = content.a
            // The gradient branch also passes meanBackground.j_2 into the task and uses y in place
            // of v, but otherwise mirrors the color branch.
            val applyGradient = io.bidmachine.rendering.internal.b0(this, view, gradient, border, animation, cornerRadius)
            if (!useMeanBackground) {
                applyGradient.invoke()
                return
            }
            val fallbackColor: Int? = -16777216
            val applyMean = io.bidmachine.rendering.internal.z(this, view, gradient, border, animation, cornerRadius)
            val backgroundSource = meanBackground.d
            (meanBackground.a.value as io.bidmachine.util.taskmanager.c).a(
                io.bidmachine.rendering.internal.meanbackground.q(
                    view,
                    io.bidmachine.rendering.internal.meanbackground.y(
                        meanBackground.e.value as io.bidmachine.rendering.internal.meanbackground.c0,
                        meanBackground.f.value as io.bidmachine.rendering.internal.meanbackground.g0,
                        meanBackground.a(fallbackColor),
                        meanBackground.j_2 as io.bidmachine.media3.exoplayer.drm.c,
                        meanBackground.b(fallbackColor),
                        backgroundSource.value as io.bidmachine.rendering.internal.meanbackground.b0
                    ),
                    backgroundSource.value as io.bidmachine.rendering.internal.meanbackground.b0,
                    applyGradient,
                    applyMean
                )
            )
        }
    }

    /**
     * Refreshes the mapping file when needed, sending the stored ETag as If-None-Match, and then
     * rebuilds state from whatever file exists. Each entry in url_paths becomes a path prefix with
     * its ttl, which defaults to 86400000.
     */
    fun loadUrlMapping() {
        val _preferenceCache = preferences as ResourcePreferences
        var e: String = _preferenceCache.getString("url_mapping_etag")
        val lastSuccess: Long = _preferenceCache.getLong("url_mapping_last_success_time")
        val urlsMappingFile = File(getFilePath())
        val fileExists: Boolean = urlsMappingFile.exists()
        // Without a file the ETag is dropped, so no If-None-Match header goes out and no download
        // is skipped for a file that is not there.
        if (!fileExists) {
            urlsMappingFile.parentFile.mkdirs()
            e = ""
        }
        var downloadUrlsMapping: Boolean = true
        if (fileExists && !TextUtil.isEmpty(e)) {
            // Skip the download while the stored mapping is still within its ttl
            val now = System.currentTimeMillis()
            val mappingContent = FileUtil.readText(getFilePath())
            val ttl: Long = try {
                JSONObject(mappingContent).optLong("ttl", 86400000L)
            } catch (ex: Exception) {
                HSLogger.e("resCacheMngr", "Error getting cache mapping ttl", ex)
                86400000L
            }
            // A skip needs both bounds. Example: with ttl 3600000 in the file, a last success
            // 1000000 ms ago skips the download and one 4000000 ms ago downloads. A ttl above
            // 604800000 is capped by the second check.
            if (lastSuccess >= now - ttl && lastSuccess >= System.currentTimeMillis() - 604800000L) {
                downloadUrlsMapping = false
            }
        }

        if (downloadUrlsMapping) {
            val url = bidToken as String
            val headers = HashMap<String, String>()
            if (TextUtil.isNotEmpty(e)) {
                headers["If-None-Match"] = e
            }

            val response = (downloader as ResourceDownloader)
                .download(url, urlsMappingFile, headers)

            // When response.b is false the old file, if any, stays in place and is still parsed
            // below.
            if (!response.b) {
                HSLogger.e("resCacheMngr", "Failed to download the URLs mapping file " + url + " Error code " + response.a_3)
            } else {
                // Save the latest ETag
                val etag = response.d as String?
                _preferenceCache.putString("url_mapping_etag", etag)

                // Save the timestamp of the successful download
                val successTime = System.currentTimeMillis()
                val editor = _preferenceCache.sharedPreferences.edit()
                editor.putLong("url_mapping_last_success_time", successTime)
                // commit is retried once when it returns false. A second failure is not reported.
                if (!editor.commit()) {
                    editor.commit()
                }
            }
        }

        // Now we can load the URLs mapping file (either new or still the one we have)
        val newCachedPaths = HashMap<String, Long>()
        // The file is read whether the download succeeded, failed or was skipped. Entries parsed
        // before a JSON error stay in the new map. A path that repeats keeps the ttl of its last
        // entry.
        val mappingContent = FileUtil.readText(getFilePath())
        try {
            val jsonUrlMapping = JSONObject(mappingContent)
            val urlPaths: JSONArray = jsonUrlMapping.getJSONArray("url_paths")
            for (i in 0 until urlPaths.length()) {
                val pathObject = urlPaths.getJSONObject(i)
                val path = pathObject.getString("path")
                val ttl = pathObject.optLong("ttl", 86400000L)
                newCachedPaths.put(path, ttl)
            }
        } catch (ex: Exception) {
            HSLogger.e("resCacheMngr", "Error getting URLs mapping", ex)
        }

        // state is replaced as a whole, not merged, so prefixes dropped from the file stop
        // matching.
        state = newCachedPaths
    }

    /**
     * Example: root dir R, cache dir C and file name F give R, two fixed folder names, C and F,
     * joined by File.separator.
     */
    fun getFilePath(): String {
        return getCacheDirectory() + File.separator + fileName as String
    }

    fun getCacheDirectory(): String {
        return "${baseDir as String}${File.separator}helpshift" +
                "${File.separator}resource_cache${File.separator}${cacheName as String}"
    }

    /**
     * A path is cached when it starts with any mapping key. The stored ttl values are not
     * consulted here. Example: with the key "/img/", "/img/a.png" matches but "/images/a.png" does
     * not.
     */
    fun shouldCacheUrl(
        path: String
    ): Boolean {
        if (TextUtil.isEmpty(path)) {
            return false
        } else {
            var shouldCacheUrl = false
            for (entry: MutableMap.MutableEntry<String, Long> in
            (state as HashMap<String, Long>).entries) {
                if (path.startsWith(entry.key)) {
                    shouldCacheUrl = true
                    break
                }
            }
            HSLogger.d("resCacheMngr", "Should cache url? " + shouldCacheUrl + "   with path - " + path)
            return shouldCacheUrl
        }
    }

    /**
     * Deletes files in the directory that the matcher accepts against buildCacheKey(keyPrefix,
     * null), except keepFileName. Example: keyPrefix "img.v1" gives the prefix "img_v1_". A
     * missing or empty directory does nothing, and a failed delete is only logged.
     */
    fun deleteOldFiles(
        directory: String,
        keyPrefix: String,
        keepFileName: String,
    ) {
        val files = File(directory).listFiles()
        if (files != null && files.size != 0) {
            val prefix = buildCacheKey(keyPrefix, null)
            for (file in files) {
                val name = file.name
                if (name != keepFileName && (bidTokenConfig as FileNameMatcher).matches(name, prefix) && !file.delete()) {
                    HSLogger.d("resCacheMngr", "Failed to delete file : " + file.path)
                }
            }
        }
    }

    /**
     * Returns false only when the temporary file cannot be renamed. A status outside 200..299,
     * such as 304, returns true and leaves both the cached file and the temporary file untouched.
     */
    fun saveDownloadResult(
        response: io.bidmachine.media3.common.util.m,
        etagKey: String,
        timestampKey: String,
        file: File,
        tempFile: File,
        cacheKey: String,
    ): Boolean {
        // The ETag and timestamp are saved before the status check, so they are stored for
        // responses outside 200..299 as well.
        val headers = response.d as String?
        val _cachePreference = preferences as ResourcePreferences
        _cachePreference.putString(etagKey, headers)
        val timestamp: Long = System.currentTimeMillis()
        val editor = _cachePreference.sharedPreferences.edit()
        editor.putLong(timestampKey, timestamp)
        if (!editor.commit()) {
            editor.commit()
        }

        // On a successful fetch, replace the cached file with the downloaded one
        val statusCodeSuccess: Boolean = response.a_3 in 200 until 300
        if (statusCodeSuccess) {
            file.let {
                // The old file is deleted before the rename. If the delete fails, for example
                // because there was no old file, that is only logged and the rename is still
                // tried.
                if (!(it.delete())) {
                    HSLogger.d("resCacheMngr", "Failed to delete file : " + it.absolutePath)
                }
            }
            val renamed: Boolean = tempFile.renameTo(file)
            if (!renamed) {
                HSLogger.e("resCacheMngr", "Failed to rename temporary file: " + tempFile.absolutePath)
                return false
            }

            val mimeTypeKey: String = cacheKey + "_mimetype"
            val contentType: String = response.e as String

            // Any content type that contains text/html is collapsed to it. For example,
            // "text/html; charset=utf-8" is stored as "text/html".
            val sanitizedContentType: String = if (contentType.contains("text/html"))
                "text/html"
            else
                contentType

            if (TextUtil.isNotEmpty(sanitizedContentType)) {
                _cachePreference.putString(mimeTypeKey, sanitizedContentType)
            }

            val responseHeaders = response.c as JSONObject
            _cachePreference.putString(cacheKey + "_headers", responseHeaders.toString())
        }
        return true
    }

    /**
     * cancel() runs before removeAllListeners(), so a running animator still delivers its cancel
     * and end callbacks to the registered listeners. Clearing state lets the next applyDrawable
     * start cleanly.
     */
    fun cancelAnimation() {
        (state as android.animation.ValueAnimator?)?.apply {
            cancel()
            removeAllListeners()
        }
        state = null
    }

    /**
     * Sets the drawable as the view background, and animates it in the first time an animation
     * with a positive duration arrives for a laid-out view. Opacity is model.a times 255, clamped
     * to 0..255: 0.5 gives 127, and 1.2 gives 255.
     */
    fun applyDrawable(
        view: View,
        animate: Boolean,
        drawable: Drawable,
        animation: io.bidmachine.rendering.internal.w?,
    ) {
        if (!(cacheName as AtomicBoolean).compareAndSet(false, animate)) return
        drawable.alpha = ((fileName as io.bidmachine.rendering.model.j).a * 255.0f / 1.0f)
            .coerceIn(0.0f, 255.0f)
            .toInt()
        // The bounds are set from the view's current size, so a view that has not been laid out
        // gives a 0 by 0 drawable until it is resized.
        drawable.setBounds(0, 0, view.width, view.height)
        if (animation != null) {
            val duration = animation.a
            if (duration > 0L && view.isLaidOut) {
                // A previous animator is stopped before the once-only flag is checked, so even a
                // call that then sets the background directly ends any earlier transition.
                cancelAnimation()
                if (!(bidTokenConfig as AtomicBoolean).compareAndSet(false, true)) {
                    view.background = drawable
                    return
                }
                // The transition listener gets only a weak reference to the view, so a running
                // animator does not keep the view reachable.
                val layoutRef = WeakReference(view)
                val animator = android.animation.ValueAnimator.ofFloat(0f, 1f)
                animator.duration = duration
                animator.interpolator = animation.b
                animator.addUpdateListener(DrawableUpdateListener(drawable, 5))
                animator.addListener(BackgroundTransitionListener(layoutRef, drawable))
                // The animator is stored in state so that cancelAnimation can stop it later.
                state = animator
                animator.start()
                return
            }
        }
        view.background = drawable
    }

    /**
     * Does nothing for a null bitmap. Otherwise it wraps the bitmap in q, sets the scale type,
     * corner radius and border, and hands the result to applyDrawable without animation. scaleMode
     * 0 and switch value 1 both fall back to q.t.
     */
    fun applyImageBackground(
        view: View,
        animate: Boolean,
        bitmap: Bitmap?,
        scaleMode: Int,
        cornerRadius: Int?,
        border: io.bidmachine.media3.common.f0?,
    ) {
        val _context: Context = baseDir as Context
        if (bitmap == null) {
            return
        }
        // scaleMode holds the mode's ordinal plus one; 0 means no mode
        val mapping: Int =
            if (scaleMode == 0)
                -1
            else
                io.bidmachine.rendering.model.v0.`$EnumSwitchMapping$0`[scaleMode - 1]
        var scaleType: ImageView.ScaleType? =
            when (mapping) {
                -1, 1 -> null
                2 -> ImageView.ScaleType.FIT_XY
                3 -> ImageView.ScaleType.CENTER_CROP
                4 -> ImageView.ScaleType.CENTER_INSIDE
                else -> throw NoWhenBranchMatchedException()
            }
        val drawable = io.bidmachine.rendering.internal.q(bitmap)
        if (scaleType == null) {
            scaleType = io.bidmachine.rendering.internal.q.t
        }
        if (drawable.s != scaleType) {
            drawable.s = scaleType
            drawable.a()
        }

        // Corner radius
        if (cornerRadius != null && cornerRadius > 0) {
            val _d: Float = cornerRadius.toFloat()
            val corners = HashSet<Float>(4)
            corners.add(_d)
            corners.add(_d)
            corners.add(_d)
            corners.add(_d)
            corners.remove(0.0f)
            if (corners.size <= 1) {
                var validRadius = true
                if (corners.isNotEmpty()) {
                    val v: Float = corners.iterator().next()
                    if (v.isInfinite() || v.isNaN() || v < 0.0f) {
                        validRadius = false
                    } else {
                        drawable.o = v
                    }
                } else {
                    drawable.o = 0.0f
                }
                if (validRadius) {
                    drawable.p_2[0] = _d > 0.0f
                    drawable.p_2[1] = _d > 0.0f
                    drawable.p_2[2] = _d > 0.0f
                    drawable.p_2[3] = _d > 0.0f
                }
            }
        }

        // Border
        if (border != null) {
            // The border width a sets the stroke width and q, and the color comes from border.b.
            // With k the value of p.e(2.0f, context), the padding becomes (a, a − k, a, a + k).
            val _i = border.a
            val f2 = _i.toFloat()
            drawable.q = f2

            val _paint: Paint = drawable.i
            _paint.strokeWidth = f2

            val colorStateList: ColorStateList = ColorStateList.valueOf(border.b) ?: ColorStateList.valueOf(0)
            drawable.r = colorStateList
            _paint.color = colorStateList.getColorForState(drawable.state, 0)

            view.setPadding(
                _i,
                _i - io.bidmachine.util.p.e(2.0f, _context),
                _i,
                io.bidmachine.util.p.e(2.0f, _context) + _i
            )
        }

        // No animation is passed, so this path never animates. The animate flag still drives the
        // once-only gate in applyDrawable.
        applyDrawable(view, animate, drawable, null)
    }

    /**
     * A decoded resource (m) is applied at once, and a remote one (a1) is loaded by ImageLoadTask
     * on the repository's b scope, with x as the callback. No work is done when the request from
     * c.v is null or the resource is of another type.
     */
    fun applyRemoteBackground(
        owner: Any,
        view: View,
        animate: Boolean,
        image: ImageBackground,
        cornerRadius: Int?,
        border: io.bidmachine.media3.common.f0?,
    ) {
        val resource = (image.source as io.bidmachine.rendering.internal.meanbackground.e0).c_3 as io.bidmachine.rendering.model.u0
        if (resource is io.bidmachine.rendering.model.m) {
            // j.a may return null, and then applyImageBackground returns without changing the
            // view.
            val bit: Bitmap? = io.bidmachine.rendering.internal.j.a(resource.b)
            applyImageBackground(view, animate, bit, image.scaleMode, cornerRadius, border)
            return
        }
        if (resource is io.bidmachine.rendering.model.a1) {
            val request = io.bidmachine.media3.common.audio.c.v(resource.b)
            if (request != null) {
                val repository = bidToken as io.bidmachine.rendering.d
                val callback = io.bidmachine.rendering.internal.x(this, view, animate, image.scaleMode, cornerRadius, border)
                val repositoryImpl = repository as io.bidmachine.rendering.internal.repository.k
                @Suppress("UNCHECKED_CAST")
                repositoryImpl.b.launch(
                    block = ImageLoadTask(repositoryImpl, request, owner, callback, null, 8)
                            as (suspend CoroutineScope.() -> Unit)
                )
            }
        }
    }

    /**
     * Checks, in order, a changed key, a changed config, an empty cached token and the signal
     * provider's b(). It stops at the first hit, so b() is asked only when the first three checks
     * pass. Example: same key, equal config, a token present and b() false return false.
     */
    fun needsTokenRefresh(
        publicKey: String,
        config: com.moloco.sdk.internal.services.bidtoken.h,
    ): Boolean {
        // This return comes before bidTokenConfig is updated, which is why getBidToken stores the
        // config itself.
        if ((baseDir as String) != publicKey) {
            MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", "rp changed, needs refresh")
            return true
        }
        val previousConfig = bidTokenConfig as com.moloco.sdk.internal.services.bidtoken.h
        // The new config is stored as a side effect even when the token is not rebuilt.
        bidTokenConfig = config
        val configUnchanged = previousConfig == config
        MolocoLogger.debugBuildLog(
            "ClientBidTokenServiceImpl",
            if (!configUnchanged) "config updated" else "config didn't change"
        )
        if (!configUnchanged) {
            MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", "config changed, needs refresh")
            return true
        }
        if ((bidToken as String).isEmpty()) {
            MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", "cached bidToken is empty, needs refresh")
            return true
        }
        if ((preferences as com.moloco.sdk.internal.services.bidtoken.providers.l).b()) {
            MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", "signal provider updated, needs refresh")
            return true
        }
        MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", "Bid token doesn't need refresh")
        return false
    }

    companion object {
        /**
         * Applies placeholder content without animation. Content o0 looks up its key in j.c and
         * passes the j.a result with scaleMode 0, while v goes to the fill path and j0 to the
         * remote path. Any other type is ignored.
         */
        @JvmStatic
        fun applyBackgroundContent(
            bx: ResourceBidRenderer,
            owner: Any,
            view: View,
            background: io.bidmachine.rendering.internal.meanbackground.e0,
            cornerRadius: Int?,
            border: io.bidmachine.media3.common.f0?,
        ) {
            val content = background.c_3 as io.bidmachine.rendering.model.r0
            if (content is io.bidmachine.rendering.model.o0) {
                val key = content.a
                bx.applyImageBackground(
                    view,
                    false,
                    io.bidmachine.rendering.internal.j.a(
                        if (key != null && key.length > 0)
                            io.bidmachine.rendering.internal.j.c[key] as String?
                        else
                            null
                    ),
                    0,
                    cornerRadius,
                    border
                )
                return
            }
            if (content is io.bidmachine.rendering.model.v) {
                bx.applyFillBackground(
                    view,
                    false,
                    content.a,
                    cornerRadius,
                    border,
                    null
                )
                return
            }
            if (content is io.bidmachine.rendering.model.j0) {
                bx.applyRemoteBackground(
                    owner,
                    view,
                    false,
                    content.a,
                    cornerRadius,
                    border,
                )
            }
        }

        /**
         * Maps the gradient type and shape through their switch tables, builds the gradient
         * drawable from the color list, adds radial settings, corners and border padding, and
         * passes animate as true, so it sets the once-only flag in applyDrawable.
         */
        @JvmStatic
        fun applyGradientBackground(
            bx: ResourceBidRenderer,
            view: View,
            event: com.moloco.sdk.acm.eventprocessing.e,
            padding: io.bidmachine.media3.common.f0?,
            animation: io.bidmachine.rendering.internal.w?,
            cornerRadius: Int?,
        ) {
            val _context: Context = bx.baseDir as Context
            val _type = event.b_3 as io.bidmachine.rendering.model.f0
            val orientation: Int =
                when (io.bidmachine.rendering.model.e0.`$EnumSwitchMapping$0`[_type.ordinal]) {
                    1 -> 0
                    2 -> 1
                    3 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }

            val shapeType = event.c_3 as io.bidmachine.rendering.model.d0
            val shape: Int =
                when (io.bidmachine.rendering.model.c0.`$EnumSwitchMapping$0`[shapeType.ordinal]) {
                    1 -> 7
                    2 -> 1
                    3 -> 3
                    4 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }

            val drawable = io.bidmachine.util.gradient.e(
                shape,
                (event.d_3 as List<Int>).toIntArray()
            )
            drawable.a.b = orientation
            drawable.k = true
            drawable.invalidateSelf()

            // For a Radial type the gradient state also gets u = 0.5f and v = 2, after the
            // orientation set above. The drawable is invalidated again.
            if (_type == io.bidmachine.rendering.model.f0.Radial) {
                val gradientState = drawable.a
                gradientState.u = 0.5f
                gradientState.v = 2
                drawable.k = true
                drawable.invalidateSelf()
            }

            if (cornerRadius != null) {
                drawable.c(cornerRadius)
            }

            if (padding != null) {
                val _i = padding.a
                io.bidmachine.util.gradient.e.d(drawable, _i, padding.b)
                view.setPadding(
                    _i,
                    _i - io.bidmachine.util.p.e(2.0f, _context),
                    _i,
                    io.bidmachine.util.p.e(2.0f, _context) + _i
                )
            }

            bx.applyDrawable(view, true, drawable, animation)
        }

        /**
         * Builds a single-color drawable by giving the state a color list and the paint the color,
         * applies the same corner and border handling as the gradient path, and passes animate
         * through to applyDrawable.
         */
        @JvmStatic
        fun applyColorBackground(
            view: View,
            bx: ResourceBidRenderer,
            cornerRadius: Int?,
            border: io.bidmachine.media3.common.f0?,
            animation: io.bidmachine.rendering.internal.w?,
            animate: Boolean,
            color: Int,
        ) {
            val _context: Context = bx.baseDir as Context

            val drawable = io.bidmachine.util.gradient.e()
            val _state = drawable.a
            val _stateList: ColorStateList = ColorStateList.valueOf(color)
            _state.f = null
            _state.d = _stateList
            _state.a()
            drawable.d.setColor(color)
            drawable.invalidateSelf()

            // Apply corner radius and border if specified
            if (cornerRadius != null) {
                drawable.c(cornerRadius)
            }

            if (border != null) {
                val _i: Int = border.a
                io.bidmachine.util.gradient.e.d(drawable, _i, border.b)
                view.setPadding(
                    _i,
                    _i - io.bidmachine.util.p.e(2.0f, _context),
                    _i,
                    io.bidmachine.util.p.e(2.0f, _context) + _i
                )
            }

            // Apply drawable background
            bx.applyDrawable(view, animate, drawable, animation)
        }

        /**
         * Every character outside ASCII letters and digits becomes an underscore. Example:
         * "img.v1" and "a/b.png" give "img_v1_a_b_png", and a null suffix gives "img_v1_". Inputs
         * that differ only in such characters produce the same key.
         */
        @JvmStatic
        fun buildCacheKey(
            prefix: String,
            suffix: String?,
        ): String {
            return "${prefix}_${suffix ?: ""}"
                .replace("""[^a-zA-Z0-9]""".toRegex(), "_")
        }

        // Bits of flags mark the arguments left at their default values
        @JvmStatic
        fun applyBackgroundIfNeeded(
            bx: ResourceBidRenderer,
            any: Any,
            view: View,
            cornerRadius: Int?,
            padding: io.bidmachine.media3.common.f0?,
            animation: io.bidmachine.rendering.internal.w?,
            flags: Int,
        ) {
            // Applies model.c as a placeholder once per instance. It then shows model.b, animated,
            // when bit 16 and model.d differ: bit 16 with d false shows it, no bit 16 with d true
            // shows it, and bit 16 with d true does not. Errors from both steps are swallowed.
            val radiusArg: Int? = if ((flags and 4) != 0) null else cornerRadius
            val paddingArg: io.bidmachine.media3.common.f0? = if ((flags and 8) != 0) null else padding
            val showWhenDefault: Boolean = (flags and 16) != 0
            val animationArg: io.bidmachine.rendering.internal.w? = if ((flags and 32) != 0) null else animation
            val model = bx.fileName as io.bidmachine.rendering.model.j

            // Apply the placeholder background only once
            if ((bx.downloader as AtomicBoolean).compareAndSet(false, true)) {
                val placeholder = model.c
                if (placeholder != null) {
                    runCatching {
                        applyBackgroundContent(
                            bx,
                            any,
                            view,
                            placeholder,
                            radiusArg,
                            paddingArg
                        )
                    }
                }
            }

            val enabled = model.d
            if (showWhenDefault && !enabled || !showWhenDefault && enabled) {
                val content = model.b
                if (content != null) {
                    try {
                        // Only fill content (u) and remote content (i0) are handled here. Other
                        // content types leave the view unchanged.
                        if (content is io.bidmachine.rendering.model.u) {
                            bx.applyFillBackground(
                                view,
                                true,
                                content.a,
                                radiusArg,
                                paddingArg,
                                animationArg
                            )
                        } else if (content is io.bidmachine.rendering.model.i0) {
                            bx.applyRemoteBackground(
                                any,
                                view,
                                true,
                                content.a,
                                radiusArg,
                                paddingArg
                            )
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }
}
