/*
 * Gathers many unrelated interface implementations into one class built from an integer type,
 * which among the shown members only evaluate reads. Instance methods position a tab indicator,
 * download an HTTPS resource into a file, parse settings JSON, write a buffer to a file, open file
 * descriptors, interpret a registration task result and fetch installation identity. Several
 * interface members are empty no-ops or an always-empty chunk iterator. downloadResource calls the
 * companion helpers in order: putHeadersJson and getEtag read the response headers, then
 * openResponseStream and copyStream move the body into the file. setTabIndicatorBounds relies on
 * tabBounds, while mergeTallies stands alone and expects its first list to be sorted already.
 */
package unnamed

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.core.view.QueryParams
import com.google.firebase.installations.FirebaseInstallationsApi
import com.helpshift.log.HSLogger

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.UnknownHostException
import java.util.NoSuchElementException
import java.util.zip.GZIPInputStream

import javax.net.ssl.HttpsURLConnection

import kotlin.random.asJavaRandom

import kotlinx.coroutines.tasks.await

import org.json.JSONException
import org.json.JSONObject

class TabAndDownloadHelper(@JvmField val type: Int) :
	StackFilter, ValueEvaluator, LogStore, FileEncoder, Continuation<Bundle?, Any?>, DescriptorOpener, MediaChunkIterator, LoaderSource, DecoderSupport, SettingsParser, MessageDigester {

    /**
     * Ignores owner and keeps only type.
     */
    constructor(owner: Any?, type: Int) : this(type)

    /**
     * fraction interpolates the indicator's left and right edges from the start tab's bounds to
     * the end tab's. Top and bottom stay as the drawable already had them. A null tab gives an
     * empty rectangle from tabBounds, so its edges count as 0.
     */
    fun setTabIndicatorBounds(
        layout: TabLayout,
        start: View?,
        end: View?,
        fraction: Float,
        indicator: Drawable
    ) {
        val startBounds = tabBounds(layout, start)
        val endBounds = tabBounds(layout, end)
        indicator.setBounds(
            AnimationMath.lerp(startBounds.left.toInt(), endBounds.left.toInt(), fraction),
            indicator.bounds.top,
            AnimationMath.lerp(startBounds.right.toInt(), endBounds.right.toInt(), fraction),
            indicator.bounds.bottom
        )
    }

    /**
     * Always returns a result object, even on failure. The status starts at 404, and the etag and
     * mime type start as empty strings, so a failure before responseCode is read comes back as 404
     * with empty headers and isSyncComplete false.
     */
    fun downloadResource(urlString: String, toFile: File, headers: MutableMap<String, String>?): io.bidmachine.media3.common.util.m {
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        var response = 404L
        var etag = ""
        var responseMimeType: String? = ""
        val headersJSON = JSONObject()
        var isSyncComplete = false

        try {
            val url = URL(urlString)
            val urlConnection = url.openConnection() as HttpsURLConnection

            // Adds a gzip Accept-Encoding entry to the caller's own map before every entry, this
            // one included, is copied onto the connection. A null map fails here and lands in the
            // generic catch with the 404 defaults.
            headers!!.put("Accept-Encoding", "gzip")

            headers.forEach { (key, value) ->
                urlConnection.setRequestProperty(key, value)
            }

            // Reading the response code sends the request, so all request properties must be set
            // before this line.
            response = urlConnection.responseCode.toLong()
            val contentEncoding: String? = urlConnection.contentEncoding
            responseMimeType = urlConnection.contentType
            val headerFields = urlConnection.headerFields

            putHeadersJson(headerFields, headersJSON)
            etag = getEtag(headerFields)

            // The range excludes 300. Only here is toFile opened and overwritten. A 304 leaves the
            // file untouched.
            if (response in 200 until 300) {
                inputStream = openResponseStream(urlConnection, contentEncoding)
                fos = FileOutputStream(toFile)
                // copyStream logs and rethrows read and write errors, so isSyncComplete below stays
                // false for them.
                copyStream(inputStream!!, fos)
            }

            // A 304 counts as complete without any write, because the existing file is kept as it
            // is. Any other status, including other 3xx codes and all errors, leaves
            // isSyncComplete false.
            if (response in 200 until 300 || response == 304L) {
                HSLogger.d(TAG, "Successfully downloaded the resource with Url: $urlString headers: $headers")
                isSyncComplete = true
            }
        } catch (e: UnknownHostException) {
            HSLogger.e(TAG, "Error downloading resource: $urlString \n ${e.message}")
        } catch (e: Exception) {
            HSLogger.e(TAG, "Error downloading resource: $urlString", e)
        } finally {
            StreamUtils.closeQuietly(fos)
            StreamUtils.closeQuietly(inputStream)
        }

        return io.bidmachine.media3.common.util.m(response.toInt(), headersJSON, etag, responseMimeType, isSyncComplete)
    }

    @Throws(JSONException::class)
    override fun parseSettings(transport: HttpTransport, settingsJson: JSONObject): AppSettings {
        settingsJson.optInt("settings_version", 0)
        val cacheDuration = settingsJson.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepSeconds = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionSettings: SwitchResult =
            if (settingsJson.has("session")) {
                val sessionJson = settingsJson.getJSONObject("session")
                val maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events", 8)
                SwitchResult(maxCustomExceptionEvents)
            } else {
                // Without a session object, the same default of 8 is read from an empty
                // JSONObject.
                val emptySessionJson = JSONObject()
                val maxCustomExceptionEvents = emptySessionJson.optInt("max_custom_exception_events", 8)
                SwitchResult(maxCustomExceptionEvents)
            }

        val featuresJson = settingsJson.getJSONObject("features")
        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)

        // An explicit expires_at is used as given. Otherwise it is now plus the cache duration in
        // milliseconds; the 3600 default, for example, adds 3,600,000 ms.
        val expiresAt = if (settingsJson.has("expires_at")) {
            settingsJson.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }

        return AppSettings(
            expiresAt,
            sessionSettings,
            featureFlags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepSeconds
        )
    }

    override fun getEncodeStrategy(options: BufferOptions): Int {
        return 1
    }

    override fun getDataClass(): Class<ParcelFileDescriptor> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * Writes the decoder's data through a read-only view, which has its own position, so the write
     * does not move the source buffer's position. Returns false, with a warning when that log
     * level is enabled, only when writing throws IOException.
     */
    override fun encode(
        resource: ResourceBuffer,
        file: File,
        options: BufferOptions
    ): Boolean {
        // resource must hold a ByteSource; any other content makes this cast throw outside the
        // try.
        val source: ByteSource = (resource.get() as ByteSource)
        var success = false
        val buffer = source.state.loader.decoder.data.asReadOnlyBuffer()
        try {
            BufferPool.writeToFile(buffer, file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    override fun getDefaultBytes(): ByteArray? = null

    /**
     * Fetches the registry's loader from Uri to ParcelFileDescriptor and wraps it in a
     * StreamLoader.
     */
    override fun getDecoder(multiFactory: LoaderRegistry): DataLoader<Uri?, ParcelFileDescriptor?> {
        return StreamLoader(multiFactory.loaderFor(Uri::class.java, ParcelFileDescriptor::class.java), 0)
    }

    @Throws(FileNotFoundException::class)
    override fun openFileDescriptor(file: File): ParcelFileDescriptor {
        // Opens read-only; a missing file reaches the caller as FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    @Throws(IOException::class)
    override fun closeFileDescriptor(descriptor: ParcelFileDescriptor?) {
        // descriptor must not be null; a null one throws before close is reached.
        descriptor!!.close()
    }

    /**
     * Type 19 accepts every item. Type 28 expects a map and passes only when its entry under
     * QueryParams.i is a TrackOverride whose complete is true, so a missing entry fails. Type 20
     * returns the item as a Boolean. Any other type expects a TrackOverride and passes when it is
     * not active. An item of another shape makes the cast throw.
     */
    override fun evaluate(item: Any?): Boolean {
        return when (type) {
            19 -> true
            28 -> {
                val map = item as Map<Any?, Any?>
                val tracked = map[QueryParams.i] as TrackOverride?
                tracked?.complete == true
            }
            20 -> item as Boolean
            else -> !(item as TrackOverride).active
        }
    }

    override fun closeLog() {
    }

    override fun deleteLog() {
    }

    override fun writeLog(timestamp: Long, message: String) {
    }

    /**
     * Behaves as an always-empty chunk iterator: next never advances, and isEnded is true from the
     * start. The chunk getters throw NoSuchElementException because there is never a current
     * chunk.
     */
    override fun next(): Boolean = false

    override fun isEnded(): Boolean = true

    override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getDataSpec(): DataSpec {
        throw NoSuchElementException()
    }

    /**
     * No text is ever kept, matching the empty write, close and delete methods.
     */
    override fun getLogText(): String? = null

    // Oversized traces keep only their first and last 512 frames.
    override fun trimStackTrace(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of 1024 frames or fewer comes back as the same array. A 2000-frame trace, for
        // example, keeps indices 0 to 511 and 1488 to 1999, 1024 frames in all.
        if (stack.size <= 1024) return stack
        val maxHalf = 1024 / 2
        val result = arrayOfNulls<StackTraceElement>(maxHalf * 2)
        System.arraycopy(stack, 0, result, 0, maxHalf)
        System.arraycopy(stack, stack.size - maxHalf, result, maxHalf, maxHalf)
        // The cast holds because the two copies together fill all 1024 slots.
        return result as Array<StackTraceElement>
    }

    override fun reset() {
    }

    /**
     * Checks registration_id first, then unregistered, then error, and returns the first of the
     * first two that is present. getResult rethrows an IOException the task failed with.
     */
    override fun then(task: Task<Bundle?>): Any? {
        val result = task.getResult(IOException::class.java)
        if (result != null) {
            val registrationId = result.getString("registration_id")
            if (registrationId != null) {
                return registrationId
            }
            val unregistered = result.getString("unregistered")
            if (unregistered != null) {
                return unregistered
            }
            val error = result.getString("error")
            // The error value RST is raised as INSTANCE_ID_RESET, and any other error string is
            // raised unchanged; null is returned after raising.
            if ("RST" == error) {
                IoFailures.raise("INSTANCE_ID_RESET")
                return null
            }
            if (error != null) {
                IoFailures.raise(error)
                return null
            }
            // A bundle with none of the three keys is logged with its contents and raised as
            // SERVICE_NOT_AVAILABLE, the same reason used for a null bundle.
            val valueStr = result.toString()
            Log.w(
                "FirebaseInstanceId",
                CommonUtils.appendTwo(StringBuilder(valueStr.length + 21), "Unexpected response: ", valueStr),
                Throwable()
            )
            IoFailures.raise("SERVICE_NOT_AVAILABLE")
            return null
        } else {
            IoFailures.raise("SERVICE_NOT_AVAILABLE")
            return null
        }
    }

    /**
     * Awaits the token first and then the id, one after the other. Each failure is logged and
     * replaced by an empty string, and a null id also becomes empty, so a result is always built.
     */
    suspend fun fetchInstallationId(installations: FirebaseInstallationsApi): InstallationIdentity {
        val authToken = try {
            installations.getToken().await().token
        } catch (ex: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", ex)
            ""
        }
        val installationId = try {
            installations.getId().await() ?: ""
        } catch (ex: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", ex)
            ""
        }
        return InstallationIdentity(installationId, authToken)
    }

    companion object {
        private const val TAG = "dwnldrNet"

        /**
         * A shared, mutable slot for one instance, exposed to Java as a plain field; it starts as
         * null.
         */
        @JvmField
        var INSTANCE: TabAndDownloadHelper? = null

        @JvmStatic
        fun tabBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) return RectF()
            if (layout.E || view !is TabItemView) {
                return RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
            }
            val contentWidth = view.getContentWidth()
            val contentHeight = view.getContentHeight()
            val minWidth = contentWidth.coerceAtLeast(DimensionUtils.dpToPx(view.getContext(), 24).toInt())
            val vCenterX = (view.left + view.right) / 2
            val vCenterY = (view.top + view.bottom) / 2
            // Integer halving drops the remainder, so an odd size such as 49 spans only 48 pixels.
            val left = vCenterX - minWidth / 2
            val top = vCenterY - contentHeight / 2
            val right = vCenterX + minWidth / 2
            val bottom = vCenterY + contentHeight / 2
            return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        }

        @JvmStatic
        fun openResponseStream(urlConnection: HttpsURLConnection, contentEncoding: String?): InputStream? {
            val inputStream = urlConnection.inputStream
            return if (inputStream != null && StreamUtils.isNotEmpty(contentEncoding) && contentEncoding!!.contains("gzip")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
        }

        @JvmStatic
        fun getEtag(headerFields: Map<String, List<String>>): String {
            val etagList = headerFields["etag"]
            return if (!StreamUtils.isEmpty(etagList)) {
                etagList!![0]
            } else {
                ""
            }
        }

        @JvmStatic
        fun mergeTallies(existing: List<EventTally>, added: Collection<EventTally>): List<EventTally> {
            val comparator = TallyComparator.INSTANCE
            if (existing.isEmpty()) {
                return added.sortedWith(comparator)
            }
            if (added.isEmpty()) {
                return existing
            }
            return buildList<EventTally> {
                addAll(existing)
                for (tally in added) {
                    val index = binarySearch(tally, comparator)
                    if (index >= 0) {
                        val found = get(index)
                        set(index, EventTally(found.source, found.reason, found.count + tally.count))
                        continue
                    }
                    // A negative search result encodes the insertion point, so -index - 1 keeps
                    // the list sorted; for example, -3 inserts at index 2.
                    add(-index - 1, tally)
                }
                // Past 15 entries, random ones are dropped down to 14 and their counts folded into one overflow entry.
                if (size > 15) {
                    val random = kotlin.random.Random.asJavaRandom()
                    var dropped = 0
                    // For example, 17 entries lose 3 random ones. The overflow entry then either
                    // merges into an existing equal entry, leaving 14, or is inserted, leaving 15.
                    while (size > 14) {
                        dropped += removeAt(random.nextInt(size)).count
                    }
                    val overflow = EventTally("unknown", "max_size_exceeded", dropped)
                    val overflowIndex = binarySearch(overflow, comparator)
                    if (overflowIndex >= 0) {
                        val found = get(overflowIndex)
                        set(overflowIndex, EventTally(found.source, found.reason, found.count + dropped))
                    } else {
                        add(-overflowIndex - 1, overflow)
                    }
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putHeadersJson(headersMap: Map<String?, List<String>?>, headersJson: JSONObject) {
            // Multiple values join with semicolons, so [a, b] becomes a;b. A null key becomes an
            // empty key, and entries with both key and values null are skipped. A later entry with
            // the same key overwrites an earlier one.
            for ((key, valuesList) in headersMap) {
                if (key == null && valuesList == null) {
                    continue
                }
                var headerValue: String = ""
                val headerKey: String = key ?: ""
                if (!StreamUtils.isEmpty(valuesList)) {
                    val valueBuilder = StringBuilder(valuesList!![0])
                    for (i in 1 until valuesList.size) {
                        valueBuilder.append(";").append(valuesList[i])
                    }
                    headerValue = valueBuilder.toString()
                }

                headersJson.put(headerKey, headerValue)
                // Access-Control-Allow-Origin, matched case-insensitively, is always stored as *
                // whatever the server sent.
                if ("Access-Control-Allow-Origin".equals(headerKey, ignoreCase = true)) {
                    headersJson.put(headerKey, "*")
                }
            }
        }

        @JvmStatic
        fun copyStream(`in`: InputStream, out: FileOutputStream) {
            val buffer = ByteArray(8192)
            var bytesRead: Int
            try {
                while (`in`.read(buffer).also { bytesRead = it } != -1) {
                    out.write(buffer, 0, bytesRead)
                }
            } catch (e: IOException) {
                HSLogger.e(TAG, "Error saving resource to file: ", e)
                throw e
            }
        }
    }
}
