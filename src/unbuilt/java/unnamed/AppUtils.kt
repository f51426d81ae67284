/*
 * Gathers independent static helpers. They show a styled error snackbar through a shared display
 * queue, print a throwable's trace with its suppressed and cause chains into a StringBuilder, and
 * build Basic-auth headers and a token-refresh request. Other helpers URL-encode query maps, find
 * image type and orientation by trying a list of parsers on a rewindable input, check database
 * priority nodes, convert multi-factor enrollments, and wrap file and logging calls. The helpers
 * keep no state of their own; they call one another only in these pairs: appendThrowableTrace and
 * countCommonFrames, buildTokenRefresh and buildAuthHeaders, parsePriority and isValidPriority,
 * and the two multi-factor converters.
 */
package unnamed

import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaih
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.core.Path
import com.google.firebase.database.snapshot.Node
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.IdentityHashMap
import zombie.survival.craft.z.R

abstract class AppUtils {

    abstract fun setPosition(path: d63, x: Float, y: Float)

    companion object {
        @JvmField
        val emptyHandler = NoOpHandler(1)

        @JvmField
        val defaultLoader = DefaultLoader(0)

        @JvmStatic
        fun showErrorSnackbar(anchor: View, message: String) {
            // Walk up to a CoordinatorLayout, the content frame or the topmost FrameLayout
            var current: View? = anchor
            var parentGroup: ViewGroup? = null
            // The walk ends when a parent is not a View. A CoordinatorLayout or the
            // android.R.id.content frame stops it at once, but any other FrameLayout is only
            // remembered, so an outer one replaces an inner one: FrameLayout A inside FrameLayout
            // B, with nothing else above, gives B.
            while (current != null) {
                if (current is CoordinatorLayout) {
                    parentGroup = current
                    break
                }
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        parentGroup = current
                        break
                    }
                    parentGroup = current
                }
                val parent = current.parent
                current = if (parent is View) parent else null
            }
            // If no ancestor is a CoordinatorLayout or FrameLayout, nothing is shown and only a
            // warning is logged.
            if (parentGroup == null) {
                ErrorLogger.warn("No suitable parent found from the given view. Please provide a valid view.")
                return
            }
            val ctx = parentGroup.context
            val inflater = LayoutInflater.from(ctx)
            // The mtrl include layout is chosen only when both attributes, at index 0 and 1 of
            // i83.C, resolve to a resource; if either is -1, the design include is used.
            val attrs = ctx.obtainStyledAttributes(i83.C)
            val swipeId = attrs.getResourceId(0, -1)
            val actionId = attrs.getResourceId(1, -1)
            attrs.recycle()
            val layout = if (swipeId != -1 && actionId != -1) R.layout.mtrl_layout_snackbar_include
                         else R.layout.design_layout_snackbar_include
            val body = inflater.inflate(layout, parentGroup, false) as SnackbarContentLayout
            val snackbar = i83(ctx, parentGroup, body, body)
            val content = snackbar.i.getChildAt(0)
            val bodyLayout = content as SnackbarContentLayout
            bodyLayout.messageView.text = message
            // Any listener already in snackbar.k gets a() before it is replaced by a new nf for
            // this anchor. The new listener joins the view tree observer only if the anchor is
            // attached now, but it is always registered for attach-state changes.
            val listener = snackbar.k
            listener?.a()
            val anchorListener = nf(snackbar, anchor)
            if (anchor.isAttachedToWindow) {
                anchor.viewTreeObserver.addOnGlobalLayoutListener(anchorListener)
            }
            anchor.addOnAttachStateChangeListener(anchorListener)
            snackbar.k = anchorListener
            val container = snackbar.i
            container.background = ContextCompat.getDrawable(container.context, R.drawable.sdk_pay_bg_snack_bar)
            val messageView = snackbar.i.findViewById<View>(R.id.snackbar_text) as TextView
            messageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sdk_pay_ic_snackbar_error, 0, 0, 0)
            messageView.setTextColor(Color.WHITE)
            messageView.compoundDrawablePadding = anchor.resources.getDimensionPixelOffset(R.dimen.sdk_pay_spacer_xs)
            val queue = w33.r()
            val duration = snackbar.h()
            val cb = snackbar.u
            // Either refresh the visible snackbar's timeout or queue this one as the next
            synchronized(queue.c) {
                // When queue.u(cb) holds, e takes the new duration, every pending Handler message
                // tokened with e is removed, and queue.B(e) runs.
                if (queue.u(cb)) {
                    (queue.e as j83).b = duration
                    (queue.d as Handler).removeCallbacksAndMessages(queue.e)
                    queue.B(queue.e as j83)
                } else {
                    // Otherwise a pending f whose a.get() is this same cb instance keeps its place
                    // and only takes the new duration; any other f is replaced by a new j83.
                    if (queue.f != null && (queue.f as j83).a.get() === cb) {
                        (queue.f as j83).b = duration
                    } else {
                        queue.f = j83(duration, cb)
                    }
                    // If e exists and queue.o(e, 4) returns true, the method stops with f left
                    // pending; otherwise e is cleared and queue.D() runs.
                    if (queue.e != null && queue.o(queue.e as j83, 4)) return
                    queue.e = null
                    queue.D()
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendIndent(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append("\t")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendThrowableTrace(
            error: Throwable,
            builder: StringBuilder,
            indent: Int,
            prefix: String,
            frames: Array<StackTraceElement>,
            commonFrames: Int,
            visited: IdentityHashMap<Throwable, Unit>
        ) {
            // visited is keyed by identity, so a throwable reached twice through cause or
            // suppressed links prints a one-line marker instead of recursing forever.
            if (visited.containsKey(error)) {
                appendIndent(1, builder)
                builder.append("[CIRCULAR REFERENCE: ").append(error.toString()).append("]").append('\n')
                return
            }
            visited[error] = Unit
            appendIndent(indent, builder)
            builder.append(prefix).append(error.toString()).append('\n')
            // For a stack overflow, the distance to the first repeat of the top frame
            var repeatLength = 0
            // Example: frames a, b, c, a, b, c give repeatLength 3, so only a, b and c are
            // printed, followed by '... 3 calls repeat'. With no repeat, the count stays 0 and the
            // normal rule applies.
            if (error is StackOverflowError) {
                val first = frames[0]
                for (i in 1 until frames.size) {
                    if (first == frames[i]) {
                        repeatLength = i
                        break
                    }
                }
            }
            // Frames shared with the enclosing trace are left off the end: 10 frames with
            // commonFrames 4 print the first 6, then '... 4 more'.
            val shown = if (repeatLength > 0) repeatLength else frames.size - commonFrames
            for (i in 0 until shown) {
                val frame = frames[i]
                appendIndent(indent + 1, builder)
                builder.append("at ")
                // A native frame always shows 'Native Method'. Otherwise a missing file name
                // becomes 'Unknown Source', and the line number is added only when it is not
                // negative.
                val source = if (frame.isNativeMethod) "Native Method" else frame.fileName ?: "Unknown Source"
                builder.append(frame.className).append(".").append(frame.methodName).append("(").append(source)
                if (frame.lineNumber >= 0) {
                    builder.append(":").append(frame.lineNumber.toString())
                }
                builder.append(")").append('\n')
            }
            if (repeatLength > 0) {
                appendIndent(indent + 1, builder)
                builder.append("... ").append(repeatLength.toString()).append(" calls repeat").append('\n')
            } else if (commonFrames != 0) {
                appendIndent(indent + 1, builder)
                builder.append("... ").append(commonFrames.toString()).append(" more").append('\n')
            }
            // Suppressed throwables are indented one level deeper, and the cause keeps the same
            // indent. Both measure their shared trailing frames against this throwable's frames.
            for (suppressed in error.suppressed) {
                val trace = suppressed.stackTrace
                appendThrowableTrace(suppressed, builder, indent + 1, "Suppressed: ", trace, countCommonFrames(frames, trace), visited)
            }
            val cause = error.cause
            if (cause != null) {
                val trace = cause.stackTrace
                appendThrowableTrace(cause, builder, indent, "Caused by: ", trace, countCommonFrames(frames, trace), visited)
            }
        }

        @JvmStatic
        fun buildAuthHeaders(platform: PlatformInfo, key: String): HashMap<String, String?> {
            val headers = HashMap<String, String?>()
            // The key is the Basic user name with an empty password: key plus ':' is encoded in
            // the default charset, then in Base64 without line breaks.
            val credentials = TextUtil.concat(key, ":")
            // Throws ClassCastException unless platform is an AndroidPlatformInfo; nothing from it
            // is read here.
            platform as AndroidPlatformInfo
            headers["Authorization"] = "Basic " + Base64.encodeToString(credentials.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
            headers["Accept"] = "application/vnd+hsapi-v2+json"
            return headers
        }

        @JvmStatic
        fun checkState(condition: Boolean) {
            if (condition) {
                return
            }
            Failures.illegalState()
        }

        @JvmStatic
        fun copyNonNullEntries(source: Map<*, *>): HashMap<String, String> {
            val result = HashMap<String, String>()
            // Non-String keys or values throw ClassCastException; entries with a null key or value
            // are dropped.
            for (entry in source.entries) {
                val key = entry.key as String?
                val value = entry.value as String?
                if (key != null && value != null) {
                    result[key] = value
                }
            }
            return result
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            // The format runs only after isLoggable passes, so a disabled level costs no
            // formatting.
            val full = "TRuntime.$tag"
            if (Log.isLoggable(full, Log.DEBUG)) {
                Log.d(full, java.lang.String.format(format, arg))
            }
        }

        @JvmStatic
        fun timed(source: DataStream, duration: Long): TimedStream {
            val clock = ClockSource.current()
            val policy = TimeoutPolicy(clock, duration)
            return TimedStream(source, policy, 1)
        }

        @JvmStatic
        fun deleteIfExists(target: File) {
            // A missing file is not an error. Only a failed FileOps.delete on an existing file
            // goes to IoErrors.throwIoException.
            if (!target.exists()) return
            val deletionSucceeded = FileOps.delete(target)
            if (!deletionSucceeded) {
                IoErrors.throwIoException(TextUtil.describe(target, "Can't delete "))
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String, exception: Exception) {
            val full = "TRuntime.$tag"
            if (Log.isLoggable(full, Log.ERROR)) {
                Log.e(full, message, exception)
            }
        }

        // Number of trailing frames shared with the enclosing trace
        @JvmStatic
        fun countCommonFrames(frames: Array<StackTraceElement>, otherFrames: Array<StackTraceElement>): Int {
            var i = frames.lastIndex
            var j = otherFrames.lastIndex
            // Both arrays are walked backwards while their frames match. Example: sizes 5 and 3
            // whose last two frames match leave i at 2, giving 5 - 1 - 2 = 2; if the last frames
            // differ, the result is 0.
            while (i >= 0 && j >= 0 && frames[i] == otherFrames[j]) {
                i--
                j--
            }
            return frames.size - 1 - i
        }

        @JvmStatic
        fun encodeQuery(params: HashMap<*, *>): String {
            val parts = ArrayList<String>()
            // Keys and values are UTF-8 URL-encoded as key=value, in HashMap iteration order
            // rather than insertion order.
            for (entry in params.entries) {
                try {
                    parts.add(
                        URLEncoder.encode(entry.key as String?, "UTF-8") + "=" +
                            URLEncoder.encode(entry.value as String?, "UTF-8")
                    )
                } catch (e: UnsupportedEncodingException) {
                    throw NetworkErrors.wrap(e, NetworkErrorType.UNSUPPORTED_ENCODING_EXCEPTION, null)
                }
            }
            return QueryJoiner.join(parts)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: List<*>, input: InputStream?, pool: ja2): Int {
            var result = -1
            if (input == null) {
                return -1
            }
            var stream: InputStream = input
            // A stream without mark support is first wrapped in ys2 with the pool; mark and reset
            // then act on the wrapper.
            if (!stream.markSupported()) {
                stream = ys2(stream, pool)
            }
            stream.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as qz1
                // The finally block rewinds to the mark, even when a parser throws, so each parser
                // reads from the same start. The first result other than -1 wins.
                val orientation = try {
                    parser.a(stream, pool)
                } finally {
                    stream.reset()
                }
                if (orientation != -1) {
                    result = orientation
                    break
                }
            }
            return result
        }

        @JvmStatic
        fun buildTokenRefresh(request: RequestBundle, store: KeyValueStore, platform: PlatformInfo): RequestBundle {
            // Either token may be null. The payload must be a String because it becomes the
            // Basic-auth key.
            val pushToken = request.pushToken()
            val refreshToken = store.read("", "refresh_token") as String?
            val accessToken = store.read("", "access_token") as String?
            val key = request.payload as String
            val androidPlatform = platform as AndroidPlatformInfo
            val deviceId = androidPlatform.deviceId()
            val headers = buildAuthHeaders(androidPlatform, key)
            // The access token goes in a header, and the other values go in the body; null values
            // stay as entries.
            headers["x-hs-access-token"] = accessToken
            val body = HashMap<String, String?>()
            body["did"] = deviceId
            body["push_token"] = pushToken
            body["refresh_token"] = refreshToken
            return RequestBundle(28, headers, body)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: List<*>, input: InputStream?, pool: ja2): ImageType {
            // Uses the same probing as getOrientation. The first parser result other than UNKNOWN
            // wins, and UNKNOWN comes back for a null stream or when no parser recognises the
            // data.
            if (input == null) {
                return ImageType.UNKNOWN
            }
            var stream: InputStream = input
            if (!stream.markSupported()) {
                stream = ys2(stream, pool)
            }
            stream.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as qz1
                val type = try {
                    parser.c(stream)
                } finally {
                    stream.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: List<*>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as qz1
                // The finally block sets the position to 0, not to its position on entry: a buffer
                // passed in at position 10 is at 10 for the first parser and at 0 for the rest.
                val type = try {
                    parser.d(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        fun isValidPriority(node: Node): Boolean {
            // A node passes only with no priority of its own, and only if it is empty or is a pf1,
            // bb3 or b00.
            return node.priority.isEmpty() &&
                (node.isEmpty() || node is pf1 || node is bb3 || node is b00)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createDirectoryIfMissing(dir: File) {
            // An existing non-directory goes to FileErrors.fail. A missing path is created with
            // mkdirs, parents included, and a false result goes to IoErrors.throwIoException.
            if (dir.exists()) {
                if (!dir.isDirectory) {
                    FileErrors.fail(dir, " is not a directory")
                }
            } else if (!dir.mkdirs()) {
                IoErrors.throwIoException(TextUtil.describe(dir, "Can't create "))
            }
        }

        @JvmStatic
        fun parsePriority(path: Path?, value: Any?): Node {
            val empty = gi1.f
            // A w92 result is rebuilt as a pf1 from its d field as a Double, with the same gi1.f
            // priority.
            var node = k32.a(value, empty)
            if (node is w92) {
                node = pf1(node.d.toDouble(), empty)
            }
            if (!isValidPriority(node)) {
                throw DatabaseException(
                    (if (path != null) "Path '$path'" else "Node") +
                        " contains invalid priority: Must be a string, double, ServerValue, or null"
                )
            }
            return node
        }

        @JvmStatic
        fun throwUnsupportedType(typeName: String) {
            // Always throws IllegalArgumentException. For X the message is 'Unsupported type: X.
            // If you wish to display this X, use androidx.compose.foundation.Image.'
            val hint = TriConcat.join("If you wish to display this ", typeName, ", use androidx.compose.foundation.Image.")
            throw IllegalArgumentException(QuadConcat.join("Unsupported type: ", typeName, ". ", hint))
        }

        @JvmStatic
        fun toMultiFactorInfo(enrollment: zzaih?): MultiFactorInfo? {
            if (enrollment == null) {
                return null
            }
            // A non-empty zze() takes precedence even when zzb() is set. Only otherwise does a
            // non-null zzb() give TOTP info; with neither, the result is null.
            if (!TextUtils.isEmpty(enrollment.zze())) {
                return PhoneMultiFactorInfo(
                    enrollment.zzd(), enrollment.zzc(), enrollment.zza(),
                    Preconditions.checkNotEmpty(enrollment.zze())
                )
            }
            if (enrollment.zzb() != null) {
                return TotpMultiFactorInfo(
                    enrollment.zzd(), enrollment.zzc(), enrollment.zza(),
                    Preconditions.checkNotNull(enrollment.zzb(), "totpInfo cannot be null.")
                )
            }
            return null
        }

        @JvmStatic
        fun toMultiFactorInfoList(enrollments: List<*>?): ArrayList<MultiFactorInfo> {
            // Null or empty input gives a new empty list. Items that convert to null are skipped,
            // so the result can be shorter than the input.
            if (enrollments != null && !enrollments.isEmpty()) {
                val result = ArrayList<MultiFactorInfo>()
                for (item in enrollments) {
                    val info = toMultiFactorInfo(item as zzaih?)
                    if (info != null) {
                        result.add(info)
                    }
                }
                return result
            }
            return ArrayList()
        }
    }
}
