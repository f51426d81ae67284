package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A [Painter] that draws the painter of the current [AsyncImageState] and starts loading
 * the [ImageRequest] when it is remembered.
 */
class AsyncImagePainter(
    request: ImageRequest,
    imageLoader: ImageLoader,
) : Painter(), RememberObserver {

    /**
     * Snapshot copy of [state] so composition reading it recomposes; updateState always sets both
     * together.
     */
    val stateHolder = mutableStateOf<AsyncImageState>(EmptyState)
    val requestHolder = mutableStateOf(request)
    val sizeHolder = mutableStateOf(imageLoader)

    // Painter of the current state; receives remember events while this painter is remembered.
    var painter: Painter? = null
    /**
     * When true, onRemembered launches no load and shows a pending state without a painter.
     */
    var isPreview: Boolean = false

    // Current coroutineScope.
    var scope: CoroutineScope? = null

    // Drawing state, held in snapshot state so that changes invalidate the draw.
    val sizeFlow = MutableStateFlow(Size.Zero)
    val painterState = mutableStateOf<Painter?>(null)
    val alphaState = mutableStateOf(DefaultAlpha)
    val colorFilterState = mutableStateOf<ColorFilter?>(null)

    /** The current [AsyncImageState]. */
    var state: AsyncImageState = EmptyState

    /** Modifies the next [AsyncImageState] before it is set to [state]. */
    var transform: (AsyncImageState) -> AsyncImageState = DEFAULT_TRANSFORM

    var contentScale: ContentScale = ContentScale.Fit

    /** Filter quality of the painters created for bitmaps. */
    var filterQuality: FilterQuality = DrawScope.DefaultFilterQuality

    /**
     * Unspecified until a painter is set, so an empty or pending state gives layout no intrinsic
     * size.
     */
    override val intrinsicSize: Size
        get() = painterState.value?.intrinsicSize ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        // Publishes the size this painter is drawn at; sizeFlow stays at Size.Zero until the first
        // draw.
        sizeFlow.value = size
        painterState.value?.apply {
            draw(size, alphaState.value, colorFilterState.value)
        }
    }

    /**
     * Returning true tells Compose this painter applies the alpha itself in onDraw instead of
     * through a layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        alphaState.value = alpha
        return true
    }

    /**
     * Same contract as applyAlpha: the filter is applied in onDraw, so true is returned.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState.value = colorFilter
        return true
    }

    /**
     * The scope check keeps a second remember without a forget from starting another load or
     * notifying the painter twice.
     */
    override fun onRemembered() {
        // Already remembered. Return early.
        if (scope != null) return

        // Activate the current request.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        // Setting scope first makes updateState forward remember events to painters from here on.
        this.scope = scope
        (painter as? RememberObserver)?.onRemembered()

        if (isPreview) {
            // Preview: build the request with the loader's defaults and show a pending state without a painter.
            val builder = ImageRequest.newBuilder(requestHolder.value)
            builder.defaults = sizeHolder.value.defaults
            builder.mode = 0
            builder.build()
            updateState(PendingState(null))
            return
        }
        scope.launch(block = RequestLoadBlock(this, null, 0))
    }

    /**
     * Clearing scope lets a later onRemembered start a fresh load and stops updateState from
     * forwarding remember events.
     */
    override fun onForgotten() {
        // Cancel the current image request.
        scope?.cancel()
        scope = null

        (painter as? RememberObserver)?.onForgotten()
    }

    /**
     * Handled like onForgotten, but the painter is told it was abandoned.
     */
    override fun onAbandoned() {
        // Cancel the current image request.
        scope?.cancel()
        scope = null

        (painter as? RememberObserver)?.onAbandoned()
    }

    /** Updates the current [state] with the transformed [outputState]. */
    fun updateState(outputState: AsyncImageState) {
        // Kept to compare painters by identity after the transform.
        val previousState = state

        // Update the current state.
        val newState = transform(outputState)
        // [state], the snapshot holder and both painter fields always take the transformed state,
        // never the raw one.
        state = newState
        stateHolder.value = newState
        painter = newState.painter
        painterState.value = newState.painter

        // The painter has changed while remembered, update the remember observers.
        if (scope != null && previousState.painter !== newState.painter) {
            (previousState.painter as? RememberObserver)?.onForgotten()
            (newState.painter as? RememberObserver)?.onRemembered()
        }
    }

    /**
     * Bitmaps draw at full pixel size with the current filterQuality; any other drawable is
     * mutated first so its changes stay off other users of the same drawable state.
     */
    fun Drawable.toPainter(): Painter = when (this) {
        is BitmapDrawable -> BitmapPainter(
            bitmap.asImageBitmap(),
            IntOffset.Zero,
            IntSize(bitmap.width, bitmap.height),
            filterQuality,
        )
        is ColorDrawable -> ColorPainter(Color(color))
        else -> DrawablePainter(mutate())
    }

    companion object {
        /**
         * Identity: states are set unchanged unless another transform is assigned.
         */
        val DEFAULT_TRANSFORM: (AsyncImageState) -> AsyncImageState = { it }
    }
}
