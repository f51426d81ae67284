/*
 * Rounds the corners of a bitmap for a pooled request and hands the outcome back on the view's
 * thread. The request's primary value must be a list of CornerRadius. Each radius is applied in
 * turn to the output of the previous step, starting from a copy, so the source bitmap is never
 * drawn into. A rounded result is posted through the request's image view; a failed copy hands the
 * request to the listener instead.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import java.util.concurrent.ThreadPoolExecutor

class ImageCornerRounder(
    val executor: ThreadPoolExecutor,
    val cache: ImageCacheStore,
    val scheduler: CallbackRegistry,
    val listener: ViewPoster,
    val errorHandler: ErrorHandler,
) {

    // Rounds a copy of the bitmap once per requested radius (capped at a quarter of its smaller side)
    // and posts the result to the request's view; if the copy fails the request is handed back to the listener.
    fun applyRoundedCorners(bitmap: Bitmap, request: PooledHolder) {
        val cornerRadii = request.primary as List<*>
        // The copy keeps the source config, or ARGB_8888 when the config is null; any Throwable,
        // such as running out of memory, leaves copy null.
        val copy: Bitmap? = runCatching { bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, bitmap.isMutable) }
            .getOrNull()

        var result: Bitmap? = null
        if (copy != null) {
            var current: Bitmap = copy
            for (item in cornerRadii) {
                val cornerRadius = item as CornerRadius
                // Example: for a 200x120 bitmap the limit is 120 * 0.25 = 30, so a requested
                // radius of 50 draws at 30 and one of 0 skips the step.
                val limit = minOf(current.width, current.height) * 0.25f
                val radius = minOf(cornerRadius.radius, limit)
                val bitmap2: Bitmap
                if (radius <= 0f) {
                    bitmap2 = current
                } else {
                    // Drawing the previous bitmap through a clamped shader into a rounded rect
                    // leaves the cut corners transparent in the new ARGB_8888 bitmap.
                    bitmap2 = Bitmap.createBitmap(current.width, current.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap2)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        isDither = true
                        isFilterBitmap = true
                        shader = BitmapShader(current, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    }
                    canvas.drawRoundRect(
                        RectF(0f, 0f, current.width.toFloat(), current.height.toFloat()),
                        radius,
                        radius,
                        paint
                    )
                    if (current != bitmap2) {
                        current.recycle()
                    }
                }
                if (current != bitmap2 && current != copy) {
                    current.recycle()
                }
                current = bitmap2
            }
            result = current
        }
        if (result != null) {
            // When the request has no image view, nothing is posted and the listener is not
            // called.
            request.getImageView()?.post(DispatchRunnable9(request, listener, result, 26))
        } else {
            listener.postToView(request)
        }
    }
}
