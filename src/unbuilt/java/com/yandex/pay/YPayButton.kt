/*
 * Shows a payment button view that reads its type, color scheme and corner radius from XML
 * attributes and draws a YPayButtonState through a configurator picked by button type. After
 * bindWithComponent builds a PayButtonStoreHost on a child scope of buttonScope, the host's state
 * flow is collected on the main thread. Each state goes to render, which draws it and reports back
 * to the host. The last drawn state is kept so that changes to type, scheme or size can redraw it.
 * Collectors are cancelled on detach and restarted on attach, and clicks reach the host only after
 * binding.
 */
package com.yandex.pay

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import com.yandex.pay.base.api.extensions.currentPayLocale
import com.yandex.pay.base.button.PayButtonStoreHost
import com.yandex.pay.base.converters.toBaseButtonColorScheme
import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.ypaybutton.configurator.YandexPayCheckoutConfigurator
import com.yandex.pay.base.presentation.ypaybutton.configurator.YandexPayClassicViewConfigurator
import com.yandex.pay.base.presentation.ypaybutton.configurator.YandexPayViewConfigurator
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonSideEffect
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.base.utils.getCode
import com.yandex.pay.base.utils.lazyMutable
import com.yandex.pay.base.utils.subScope
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.design.extensions.dp
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.components.StoreHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.job
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.math.roundToInt

public class YPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until bindWithComponent runs; click binding, attach callbacks and render reports all go
     * through it and do nothing while it is null.
     */
    private var storeHost: PayButtonStoreHost? = null

    private val binding = YpayViewPayButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The initializer picks the configurator from buttonType, and the onChange callback redraws
     * lastState with whatever configurator is now set.
     */
    private var configurator: YandexPayViewConfigurator by lazyMutable(
        onChange = { setState(lastState) },
        initializer = { getYandexPayClassicViewConfigurator() },
    )
    /**
     * Starts as LARGE and is recomputed from the real width in onSizeChanged; it is passed to
     * every render and host callback.
     */
    private var sizeRange: YandexPayButtonSizeRange = YandexPayButtonSizeRange.LARGE
    private val minAllowedWidth = context.resources.getDimension(
        DesignR.dimen.ypay_button_min_width
    ).roundToInt()

    /**
     * SupervisorJob keeps one failing collector from cancelling its siblings, and Main.immediate
     * runs collection on the main thread without re-dispatching when already there.
     */
    private val buttonScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the collectors started by observe so onDetachedFromWindow can cancel them and
     * onAttachedToWindow can tell whether they need restarting.
     */
    private val observeJobs = mutableListOf<Job>()
    private lateinit var lastState: YPayButtonState

    init {
        // Default state drawn before any host exists: a personalized button state carrying
        // NoPersonalized user information.
        lastState = YPayButtonState(
            buttonState = YPayButtonState.ButtonState.PERSONALIZED,
            userInformation = ButtonUserInformation.NoPersonalized,
        )
    }

    /**
     * The type of the button: PAY or CHECKOUT
     */
    public var buttonType: YPayButtonType = extractButtonTypeAttributes(attrs)
        set(value) {
            // Changing the type swaps the configurator, because PAY and CHECKOUT use different
            // ones, then redraws the last state and rebuilds the background.
            if (field != value) {
                field = value
                configurator = getYandexPayClassicViewConfigurator()
                setState(lastState)
                applyBackground()
            }
        }

    /**
     * The color scheme of the button
     */
    public var colorScheme: YPayButtonColorScheme = extractColorSchemeAttributes(attrs)
        set(value) {
            // Only a real change redraws content and rebuilds the background, since both depend on
            // isButtonDarkColorScheme.
            if (field != value) {
                field = value
                setState(lastState)
                applyBackground()
            }
        }

    /**
     * Corner radius of the [YPayButton]
     */
    public var cornerRadius: Float = extractCornerRadiusAttributes(attrs)
        set(value) {
            // Only the background depends on the radius, so content is not redrawn.
            if (field != value) {
                field = value
                applyBackground()
            }
        }

    private val isButtonDarkColorScheme: Boolean
        get() {
            return when (colorScheme) {
                YPayButtonColorScheme.LIGHT -> false
                YPayButtonColorScheme.DARK -> true
                // SYSTEM follows the current resources' dark mode, so the result can change
                // between calls, for example after a configuration change.
                YPayButtonColorScheme.SYSTEM -> context.resources.isDarkMode()
            }
        }

    /**
     * The same pair of shape drawables is used for both button types, chosen only by the dark or
     * light scheme.
     */
    @DrawableRes
    private val backgroundRes: Int
        get() = if (isButtonDarkColorScheme) {
            DesignR.drawable.ypay_bg_checkout_button_dark
        } else {
            DesignR.drawable.ypay_bg_checkout_button_light
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The background is rebuilt on every attach so that a SYSTEM scheme picks up the current
        // dark mode.
        applyBackground()
        // Collectors are restarted only when detach has cleared them; a list that is not empty
        // means observation is already running.
        if (observeJobs.isEmpty()) storeHost?.observe(this::render)
        storeHost?.onAttach(
            buttonColorScheme = colorScheme.toBaseButtonColorScheme(),
            sizeRange = sizeRange,
            isDarkMode = context.resources.isDarkMode(),
        )
    }

    override fun onDetachedFromWindow() {
        // Cancelling the collectors started by observe; they are started again on the next attach.
        observeJobs.forEach { it.cancel() }
        observeJobs.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Always throws, so a plain listener can never bypass the store host; callers must use the
     * overload that takes a YPayLauncher.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        throw IllegalStateException(
            "Use setOnClickListener(YPayButton.OnClickListener) override for setting the listener"
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The size range comes from the new width in pixels and is used by the next setState and
        // by later host callbacks.
        sizeRange = YandexPayButtonSizeRange.calculate(w)
        // Re-render with the new size range before the next draw
        doOnPreDraw { setState(lastState) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // A width below the minimum is replaced by an EXACTLY spec of minAllowedWidth. For
        // example, a 200 px spec with a 300 px minimum is measured at exactly 300 px. An
        // UNSPECIFIED spec whose size is 0 also takes this branch.
        if (width < minAllowedWidth) {
            // The log call is posted, so it runs after the current measure pass rather than inside
            // it.
            post {
                Log.e(
                    "YandexPayButton",
                    "YPayButton has incorrect width. Min width must be ${
                        minAllowedWidth.dp.roundToInt()
                    } dp",
                )
            }

            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(
                    minAllowedWidth,
                    MeasureSpec.EXACTLY,
                ),
                heightMeasureSpec,
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Takes effect only after bindWithComponent; otherwise it logs BIND_ERROR_MESSAGE and leaves
     * any earlier click listener in place.
     */
    public fun setOnClickListener(
        yPayLauncher: YPayLauncher,
        listener: OnClickListener?,
    ) {
        val store = storeHost
        if (store != null) {
            store.bindLauncher(yPayLauncher)

            // On a click the store is notified first, then the caller's listener receives the
            // store as its launcher.
            super.setOnClickListener {
                store.onButtonClick()
                listener?.onClick(store)
            }
        } else {
            Log.e("YandexPayButton", BIND_ERROR_MESSAGE)
        }
    }

    internal fun bindWithComponent(
        storeHostFactory: (CoroutineScope) -> PayButtonStoreHost,
    ) {
        // Cancels everything launched earlier in buttonScope, including old collectors and work
        // from the previous host, before a new host is created. The scope itself stays active.
        buttonScope.coroutineContext.job.cancelChildren()
        storeHost = storeHostFactory(buttonScope.subScope())
        storeHost?.loadPersonalizedData()
        storeHost?.observe(this::render)
    }

    private fun extractButtonTypeAttributes(attrs: AttributeSet?): YPayButtonType {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayButton,
            0,
            0,
        )

        // getInt returns 0 when the attribute is missing, which selects the first YPayButtonType
        // constant. The TypedArray is recycled even if reading throws.
        val typeInt = try {
            attributes.getInt(R.styleable.YPayButton_ypay_button_type, 0)
        } finally {
            attributes.recycle()
        }

        // The attribute value is used as an ordinal, so any value outside the enum's range throws
        // IllegalStateException during construction.
        return YPayButtonType.values().getOrNull(typeInt)
            ?: error("Unsupported button type: $typeInt")
    }

    private fun extractColorSchemeAttributes(attrs: AttributeSet?): YPayButtonColorScheme {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayButton,
            0,
            0,
        )

        val colorSchemeValue = try {
            attributes.getInt(R.styleable.YPayButton_ypay_color_scheme, 0)
        } finally {
            attributes.recycle()
        }

        // Like the button type, the scheme is an ordinal index: a missing attribute gives the
        // first constant and an out-of-range value throws.
        return YPayButtonColorScheme.values().getOrNull(colorSchemeValue)
            ?: error("Unsupported color scheme: $colorSchemeValue")
    }

    private fun extractCornerRadiusAttributes(attrs: AttributeSet?): Float {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayButton,
            0,
            0,
        )
        // The design-system radius is used when the XML does not set ypay_corner_radius.
        val defaultRadius = context.resources.getDimension(DesignR.dimen.ypay_corner_radius)
        return try {
            attributes.getDimension(
                R.styleable.YPayButton_ypay_corner_radius,
                defaultRadius,
            )
        } finally {
            attributes.recycle()
        }
    }

    private fun render(state: YPayButtonState) {
        setState(state)
        // After each state is drawn, the host is told which scheme, size range and dark mode it
        // was drawn with.
        storeHost?.onPersonalizationFinished(
            buttonColorScheme = colorScheme.toBaseButtonColorScheme(),
            sizeRange = sizeRange,
            buttonState = state,
            isDarkMode = context.resources.isDarkMode(),
        )
    }

    private fun getYandexPayClassicViewConfigurator(): YandexPayViewConfigurator {
        return when (buttonType) {
            YPayButtonType.PAY -> YandexPayClassicViewConfigurator(binding)
            YPayButtonType.CHECKOUT -> YandexPayCheckoutConfigurator(binding)
        }
    }

    private fun applyBackground() {
        val shapeDrawable = context.getCompatDrawable(backgroundRes)
        // The corner radius can only be set on a GradientDrawable, so any other drawable type
        // throws here.
        if (shapeDrawable !is GradientDrawable) {
            error(
                "Wrong drawable res for YandexPayButton." +
                        " You should define in an XML file with the <shape> element "
            )
        }
        // mutate gives this view its own drawable state, so setting the radius does not change
        // other users of the same resource.
        shapeDrawable.mutate()
        shapeDrawable.cornerRadius = cornerRadius
        val edgeEffectList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                DesignR.color.ypay_payment_button_edge_effect,
                context.theme,
            )
        )
        // With a null mask, the ripple is clipped to the content shape, so it keeps the same
        // rounded corners as the background.
        background = RippleDrawable(edgeEffectList, shapeDrawable, null)
    }

    private fun StoreHost<YPayButtonState, YPayButtonSideEffect>.observe(
        state: ((YPayButtonState) -> Unit)? = null,
        sideEffect: ((YPayButtonSideEffect) -> Unit)? = null,
    ) {
        // Each non-null callback gets its own coroutine in buttonScope, and every job is recorded
        // in observeJobs. In this file only the state callback is ever passed.
        state?.let { callback ->
            observeJobs += buttonScope.launch {
                this@observe
                    .store
                    .stateFlow
                    .collect(callback)
            }
        }

        sideEffect?.let { callback ->
            observeJobs += buttonScope.launch {
                this@observe
                    .store
                    .sideEffectFlow
                    .collect(callback)
            }
        }
    }

    private fun setState(state: YPayButtonState) {
        // The state is stored before drawing so later changes to type, scheme or size can redraw
        // it.
        lastState = state
        configurator.render(
            sizeRange = sizeRange,
            buttonColorScheme = colorScheme.toBaseButtonColorScheme(),
            locale = currentPayLocale().getCode(),
            state = state,
        )
    }

    /**
     * The listener receives the bound store host as the launcher, so callers work with the
     * button's own session.
     */
    public fun interface OnClickListener {
        public fun onClick(yPayButtonLauncher: YPayButtonLauncher)
    }

    public companion object {

        /**
         * Logged by setOnClickListener when the button has not been bound to a store host.
         */
        public const val BIND_ERROR_MESSAGE: String =
            "Please, bind YPayButton with the payment session via paymentSession::bindTo function"

        private const val TAG = "YandexPayButton"
    }
}
