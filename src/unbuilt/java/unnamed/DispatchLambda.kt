/*
 * Runs one of many unrelated actions chosen by caseId, casting the stored payload to the type that
 * action needs. Most cases take a single step: invoke a function, read a lazy value, release or
 * close a resource, return a store owner or its viewModelStore, or look up a version name. Case 2
 * is a full decode pipeline: it reads the image bounds, resolves the orientation, picks a config
 * and sampling, decodes, then flips or rotates the result. The object keeps no state beyond its
 * two constructor values.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.exifinterface.media.ExifInterface
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okio.buffer

/**
 * The payload's type must match caseId; a mismatched pair fails with ClassCastException inside
 * invoke(), not at construction.
 */
class DispatchLambda(val payload: Any?, val caseId: Int) : () -> Any? {

    constructor(caseId: Int, payload: Any?, extra: Any?) : this(payload, caseId)

    override fun invoke(): Any? {
        // Any caseId without its own branch, negative values included, falls to the else branch.
        return when (caseId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = payload as (() -> Any?)
                action.invoke()
            }
            1 -> {
                val value = payload as LazyHolder
                value.lazy.value as LazyValue
            }
            2 -> {
                val value = payload as DecodeRequest

                val options = BitmapFactory.Options()
                val parameters = value.options
                val source = value.source

                // The wrapper records read failures in exception, and each stage below rethrows
                // what it captured, so a stream error is not reported only as a null bitmap.
                val lastError = SourceErrorTracker(source.source())
                val input = lastError.buffer()

                options.inJustDecodeBounds = true
                // The bounds-only pass reads through peek(), which leaves the buffer unconsumed,
                // so the full decode later starts again from the first byte. This pass fills
                // outWidth, outHeight, outMimeType and outConfig.
                BitmapFactory.decodeStream(input.peek().inputStream(), null, options)
                lastError.exception?.let { throw it }

                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // Policy 0 skips orientation, 1 reads it only for MIME types in
                // ExifMimeTypes.SUPPORTED, 2 always reads it, and any other value ends the case
                // with null.
                val policy = EnumOrdinals.ordinal(2)
                val orientation: ExifOrientation
                if (policy == 0 || (policy == 1 && (mimeType == null || !ExifMimeTypes.SUPPORTED.contains(mimeType)))) {
                    orientation = ExifOrientation.NONE
                } else if (policy == 1 || policy == 2) {
                    val exif = ExifInterface(ExifInputStream(input.peek().inputStream()))
                    val code = exif.c()
                    // Codes 2, 4, 5 and 7 mark a flip. Degrees map 3 and 4 to 180, 5 and 8 to 270,
                    // and 6 and 7 to 90. For example, 7 yields a flip plus 90, and any other code
                    // yields no change.
                    val flipped = code == 2 || code == 7 || code == 4 || code == 5
                    val degrees = when (exif.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    orientation = ExifOrientation(flipped, degrees)
                } else {
                    WhenBranches.noMatch()
                    return null
                }
                val rotation = orientation.rotation
                val flip = orientation.flipped
                lastError.exception?.let { throw it }

                options.inMutable = false

                val colorSpace = parameters.colorSpace
                val context = parameters.context
                val originalSize = parameters.size

                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }

                options.inPremultiplied = parameters.premultiplied

                var config = parameters.config
                // The rotated copy below is created with the decoded bitmap's config and drawn
                // through a Canvas, so a null or hardware request becomes ARGB_8888 whenever a
                // transform will follow.
                if (rotation > 0 || flip) {
                    // Short circuit loading hardware bitmaps if the image must be transformed.
                    if (config == null || config == Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.ARGB_8888
                    }
                }
                // RGB_565 applies only to JPEG, which has no alpha channel, and only when
                // ARGB_8888 was chosen.
                if (parameters.preferRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A source reporting RGBA_F16 keeps that config unless hardware was requested,
                // overriding the two steps above.
                if (options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    config = Bitmap.Config.RGBA_F16
                }
                options.inPreferredConfig = config

                val scale = source.scale()

                // A density scale with no requested size lets BitmapFactory scale from the source
                // density to the screen's densityDpi without subsampling.
                if (scale is DensityScale && originalSize == Size.ZERO) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = scale.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val srcWidth = options.outWidth
                    val srcHeight = options.outHeight

                    if (srcWidth <= 0 || srcHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        val requestedWidth: Int
                        val requestedHeight: Int
                        // Quarter turns swap the source dimensions so they are compared with the
                        // target in the orientation the image will be shown.
                        if (rotation == 90 || rotation == 270) {
                            requestedWidth = srcHeight
                            requestedHeight = srcWidth
                        } else {
                            requestedWidth = srcWidth
                            requestedHeight = srcHeight
                        }

                        val dstWidth: Int
                        val dstHeight: Int
                        val scaleMode = parameters.scaleMode
                        // With no requested size the target equals the source, so both sample
                        // sizes are 1 and the scale factor is 1.0.
                        if (originalSize == Size.ZERO) {
                            dstWidth = requestedWidth
                            dstHeight = requestedHeight
                        } else {
                            dstWidth = Dimensions.resolve(originalSize.width, scaleMode)
                            dstHeight = Dimensions.resolve(originalSize.height, scaleMode)
                        }

                        // Example: a 4000x3000 source and a 1000x1000 target give
                        // highestOneBit(4)=4 and highestOneBit(3)=2. Mapping 1 takes 2 and mapping
                        // 2 takes 4. A source smaller than the target divides to 0, and
                        // coerceAtLeast(1) raises that to 1.
                        val widthInSampleSize = Integer.highestOneBit(requestedWidth / dstWidth)
                        val heightInSampleSize = Integer.highestOneBit(requestedHeight / dstHeight)
                        val sampleSize = when (ScaleModeMappings.`$EnumSwitchMapping$0`[EnumOrdinals.ordinal(scaleMode)]) {
                            1 -> Math.min(widthInSampleSize, heightInSampleSize)
                            2 -> Math.max(widthInSampleSize, heightInSampleSize)
                            else -> {
                                WhenBranches.noMatch()
                                return null
                            }
                        }
                        options.inSampleSize = sampleSize.coerceAtLeast(1)

                        // Continuing the example, sample size 2 decodes 2000x1500, giving percents
                        // 0.5 and 0.667. Mapping 1 takes 0.667, so the result is about 1333x1000
                        // and covers the target. Sample size 4 decodes 1000x750, giving percents
                        // 1.0 and 1.333. Mapping 2 takes 1.0, so the result fits inside the
                        // target.
                        val scaledWidth = requestedWidth / options.inSampleSize.toDouble()
                        val scaledHeight = requestedHeight / options.inSampleSize.toDouble()
                        val widthPercent = dstWidth / scaledWidth
                        val heightPercent = dstHeight / scaledHeight
                        val percentScaleFactor = when (ScaleModeMappings.`$EnumSwitchMapping$0`[EnumOrdinals.ordinal(scaleMode)]) {
                            1 -> Math.max(widthPercent, heightPercent)
                            2 -> Math.min(widthPercent, heightPercent)
                            else -> {
                                WhenBranches.noMatch()
                                return null
                            }
                        }
                        // Capping at 1 stops a small source from being enlarged, while downscaling
                        // still applies.
                        val adjustedScaleFactor = if (parameters.noUpscale && percentScaleFactor > 1) {
                            1.0
                        } else {
                            percentScaleFactor.toDouble()
                        }

                        val scaleFactor = adjustedScaleFactor
                        // BitmapFactory scales by inTargetDensity / inDensity. Holding one side at
                        // Int.MAX_VALUE gives the finest integer ratio without overflow. For
                        // factor 0.667 the target becomes round(Int.MAX_VALUE * 0.667). For factor
                        // 2, inDensity becomes half of Int.MAX_VALUE.
                        options.inScaled = scaleFactor != 1.0
                        if (options.inScaled) {
                            if (scaleFactor > 1) {
                                options.inDensity = Rounding.round(Int.MAX_VALUE / scaleFactor)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = Rounding.round(Int.MAX_VALUE * scaleFactor)
                            }
                        }
                    }
                }

                // use closes the buffered source after this consuming decode, so input cannot be
                // read again.
                var bitmap: Bitmap? = input.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }

                lastError.exception?.let { throw it }

                if (bitmap != null) {
                    bitmap.density = context.resources.displayMetrics.densityDpi

                    // Map the rotated bounds to the image and ensure the image starts at x=0, y=0.
                    if (flip || rotation > 0) {
                        val matrix = Matrix()

                        // Both transforms pivot on the center, and the flip is applied before the
                        // rotation.
                        val dx = bitmap.width / 2f
                        val dy = bitmap.height / 2f
                        if (flip) {
                            matrix.postScale(-1f, 1f, dx, dy)
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation.toFloat(), dx, dy)
                        }

                        val rotatedBounds = RectF(
                            /* left = */ 0f,
                            /* top = */ 0f,
                            /* right = */ bitmap.width.toFloat(),
                            /* bottom = */ bitmap.height.toFloat()
                        )
                        // Example: a 200x100 bitmap rotated 90 about (100, 50) maps to left 50,
                        // top -50, right 150 and bottom 150. The translation then shifts it by
                        // (-50, 50) onto a 100x200 bitmap at the origin.
                        matrix.mapRect(rotatedBounds)

                        if (rotatedBounds.left != 0f || rotatedBounds.top != 0f) {
                            matrix.postTranslate(-rotatedBounds.left, -rotatedBounds.top)
                        }

                        val rotatedBitmap: Bitmap
                        if (rotation == 90 || rotation == 270) {
                            rotatedBitmap = Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        } else {
                            rotatedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }

                        Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, DecodePaints.PAINT)
                        // Once it has been drawn, the decoded bitmap is recycled, so only
                        // rotatedBitmap is used from here on.
                        bitmap.recycle()
                        bitmap = rotatedBitmap
                    }

                    // The flag is true when the decode was subsampled or density-scaled rather
                    // than kept at the source pixel size.
                    DecodeResult(
                        BitmapDrawable(context.resources, bitmap),
                        options.inSampleSize > 1 || options.inScaled
                    )
                } else {
                    io.bidmachine.media3.extractor.ts.z.m("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    null
                }
            }
            3 -> {
                val value = payload as Releasable
                value.release()
            }
            4 -> {
                val value = payload as OperatorSource
                OperatorSubscriber(value)
            }
            5 -> {
                // getAndSet takes the pending resource and clears the slot in one call, so a
                // repeated run disposes nothing before onError reports the timeout.
                val value = payload as TimeoutObserver
                (value.pending.getAndSet(null) as DisposableResource?)?.dispose()
                value.onError(
                    TimeoutException(
                        "No value after timeout 30000 ${TimeUnit.MILLISECONDS}"
                    )
                )
            }
            6 -> {
                val value = payload as io.bidmachine.nativead.d
                value.c()
            }
            7 -> {
                val value = payload as ResourceHolder
                value.resource.close()
            }
            8 -> {
                // Tracer counts as present when the probe class resolves under its own name or the SDK entry class loads.
                val seemsUnused = runCatching {
                    val className = "ru.ok.tracer.lite.crash.report" +
                            (RandomSource.DEFAULT.nextInt() * Integer.parseInt("0") + 46).toChar() + "SeemsUnused"
                    Class.forName(className).name == className
                }.getOrElse { false }
                seemsUnused ||
                        runCatching { Class.forName("ru.ok.tracer.Tracer"); true }.getOrElse { false }
            }
            9 -> {
                val value = payload as ContextHolder
                // The agent string joins the package name with the http.agent system property,
                // falling back to a fixed placeholder when that property is unset.
                TracerClient(
                    value.context,
                    value.context.packageName.let { appName ->
                        "TracerSDK/1.2.1 Lib/ru.rustore.sdk.pay App/$appName ${System.getProperty("http.agent") ?: "Dalvik/Unknown (Linux; U; Android Unknown; Device Unknown Build/Unknown)"}"
                    }
                )
            }
            // Cases 10/11, 12/13, 14/15, 17/18, 20/21, 23/24 and 27/28 pair up per owner type. The
            // first returns the owner, and the second expects a DispatchLambda holding that owner
            // and returns its viewModelStore.
            10 -> {
                payload as StoreOwnerOne
            }
            11 -> {
                val value = payload as DispatchLambda
                (value.payload as StoreOwnerOne).viewModelStore
            }
            12 -> {
                payload as StoreOwnerTwo
            }
            13 -> {
                val value = payload as DispatchLambda
                (value.payload as StoreOwnerTwo).viewModelStore
            }
            14 -> {
                payload as StoreOwnerThree
            }
            15 -> {
                val value = payload as DispatchLambda
                (value.payload as StoreOwnerThree).viewModelStore
            }
            16 -> {
                val value = payload as ContextHolder
                // requireNotNull turns a missing versionName into an exception, which runCatching
                // converts to null along with any lookup failure.
                return value.context.runCatching {
                    VersionInfo(requireNotNull(PackageInfoLookup.find(packageManager, packageName).versionName))
                }.getOrNull()?.name?.let(::VersionInfo)
            }
            17 -> {
                payload as StoreOwnerFour
            }
            18 -> {
                val value = payload as DispatchLambda
                (value.payload as StoreOwnerFour).viewModelStore
            }
            19 -> {
                // Every run fetches the writable database and enables write-ahead logging before
                // returning it.
                val value = payload as DatabaseHolder
                (value.helper as DatabaseHelper).writableDatabase.apply {
                    enableWriteAheadLogging()
                }
            }
            20 -> {
                payload as StoreOwnerFive
            }
            21 -> {
                val value = payload as DispatchLambda
                (value.payload as StoreOwnerFive).viewModelStore
            }
            22 -> {
                payload as ValueHolder
            }
            23 -> {
                payload as StoreOwnerSix
            }
            24 -> {
                val value = payload as DispatchLambda
                (value.payload as StoreOwnerSix).viewModelStore
            }
            25 -> {
                val value = payload as ServiceHolder
                (value.service as ServiceController).stop()
            }
            26 -> {
                payload as ValueProvider
            }
            27 -> {
                payload as StoreOwnerSeven
            }
            28 -> {
                val value = payload as DispatchLambda
                (value.payload as StoreOwnerSeven).viewModelStore
            }
            else -> {
                // This branch expects an AppContextHolder, and a failed package lookup gives null
                // instead of throwing.
                val value = payload as AppContextHolder
                return value.context.run {
                    kotlin.runCatching {
                        AppContextHolder.packageInfo(packageManager, packageName).versionName
                    }.getOrNull()
                }
            }
        }
    }
}
