/*
 * Lays out and colors the views of a pay button binding for a given size, color scheme, language
 * and button state. render stores size, scheme and language in fields, binds the cashback points,
 * then calls one of five abstract per-size hooks that subclasses implement, and finally recolors
 * the text views and the loader. The protected helpers are available to those hooks; they read the
 * stored scheme and language through private derived properties, so their output depends on the
 * values the latest render call set. Logo drawables are picked first by language and then by
 * whether the button counts as dark.
 */
package com.yandex.pay.base.presentation.ypaybutton.configurator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.yandex.pay.base.api.YPayButtonColorScheme
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayViewPayButtonBinding
import com.yandex.pay.base.presentation.views.payment.format.CardDetailsFormatter
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.base.presentation.ypaybutton.plus.YandexPlusPointsView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.design.extensions.getResizedDrawable
import com.yandex.pay.core.design.extensions.getStringWithLocale
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.strings.LanguageCode

internal abstract class YandexPayViewConfigurator(
    protected val binding: YpayViewPayButtonBinding,
) {
    /**
     * Read from the binding root on each access, so it always matches the view's current context.
     */
    protected val context: Context
        get() = binding.root.context

    /**
     * Stays SYSTEM until the first render; isButtonDarkColorScheme reads it to pick every themed
     * resource.
     */
    private var colorScheme: YPayButtonColorScheme = YPayButtonColorScheme.SYSTEM
    private var languageCode: LanguageCode = LanguageCode.EN

    /**
     * Holds the size from the latest render, for subclasses to read.
     */
    protected var size: YandexPayButtonSizeRange = YandexPayButtonSizeRange.MIN

    /**
     * String resource used by setPersonalizedText when a logo size is given and the logo is drawn
     * after the text.
     */
    protected abstract val personalizedTextWithIconRes: Int

    /**
     * String resource used by setPersonalizedText when no logo size is given and the text has no
     * icon.
     */
    protected abstract val personalizedTextRes: Int

    /**
     * The fields are set before the hooks run because the helpers read colorScheme and
     * languageCode. applyColorScheme runs last so that text appearances applied inside the hooks
     * cannot leave a different text color on ypayText or ypayErrorText.
     */
    fun render(
        size: YandexPayButtonSizeRange,
        colorScheme: YPayButtonColorScheme,
        languageCode: LanguageCode,
        state: YPayButtonState,
    ) {
        this.size = size
        this.colorScheme = colorScheme
        this.languageCode = languageCode
        // Plus points are bound for every size, before the size-specific hook runs.
        bindPlusPoints(size, state)
        when (size) {
            YandexPayButtonSizeRange.MIN -> renderMin(state)
            YandexPayButtonSizeRange.SMALL -> renderSmall(state)
            YandexPayButtonSizeRange.MEDIUM -> renderMedium(state)
            YandexPayButtonSizeRange.LARGE -> renderLarge(state)
            YandexPayButtonSizeRange.MAX -> renderMax(state)
        }
        applyColorScheme()
    }

    protected abstract fun renderMin(state: YPayButtonState)

    protected abstract fun renderSmall(state: YPayButtonState)

    protected abstract fun renderMedium(state: YPayButtonState)

    protected abstract fun renderLarge(state: YPayButtonState)

    protected abstract fun renderMax(state: YPayButtonState)

    /**
     * Language is checked first, then the scheme; for example RU with a dark button gives
     * ypay_ic_logo_dark_theme_ru.
     */
    private val yPayIcon: Int
        get() = when (languageCode) {
            LanguageCode.RU -> yPayIconRu
            LanguageCode.EN -> yPayIconEn
        }

    private val yPayIconRu: Int
        get() = when (isButtonDarkColorScheme) {
            true -> R.drawable.ypay_ic_logo_dark_theme_ru
            false -> R.drawable.ypay_ic_logo_light_theme_ru
        }
    private val yPayIconEn: Int
        get() = when (isButtonDarkColorScheme) {
            true -> R.drawable.ypay_ic_logo_dark_theme_en
            false -> R.drawable.ypay_ic_logo_light_theme_en
        }

    /**
     * White text on a dark button and black text on a light one.
     */
    private val textColorRes
        get() = when (isButtonDarkColorScheme) {
            true -> R.color.ypay_static_white
            false -> R.color.ypay_static_black
        }

    /**
     * Uses the same colors as the text, so the loader contrasts with the button in the same way.
     */
    private val loaderColorRes
        get() = when (isButtonDarkColorScheme) {
            true -> R.color.ypay_static_white
            false -> R.color.ypay_static_black
        }

    /**
     * SYSTEM follows the device's dark mode from the current resources. It is evaluated on each
     * access, so a mode change takes effect on the next render.
     */
    private val isButtonDarkColorScheme: Boolean
        get() = when (colorScheme) {
            YPayButtonColorScheme.LIGHT -> false
            YPayButtonColorScheme.DARK -> true
            YPayButtonColorScheme.SYSTEM -> context.resources.isDarkMode()
        }

    /**
     * Background drawn behind the card number, matched to the button's scheme.
     */
    private val subTitleBackgroundRes
        get() = when (isButtonDarkColorScheme) {
            true -> R.drawable.ypay_pay_button_card_number_background_dark
            false -> R.drawable.ypay_pay_button_card_number_background_light
        }

    /**
     * heightRes and widthRes size the inline logo in setPersonalizedText. The two percentages
     * become constraint-percent sizes of the standalone logo; MEDIUM, for example, takes 25% of
     * the available width and 38% of the height.
     */
    protected enum class YPayLogoSize(
        @DimenRes internal val heightRes: Int,
        @DimenRes internal val widthRes: Int,
        internal val logoPercentWidth: Float,
        internal val logoPercentHeight: Float,
    ) {
        MIN(
            heightRes = R.dimen.ypay_logo_height_min,
            widthRes = R.dimen.ypay_logo_width_min,
            logoPercentWidth = 0.52f,
            logoPercentHeight = 0.75f,
        ),
        SMALL(
            heightRes = R.dimen.ypay_logo_height_small,
            widthRes = R.dimen.ypay_logo_width_small,
            logoPercentWidth = 0.35f,
            logoPercentHeight = 0.53f,
        ),
        MEDIUM(
            heightRes = R.dimen.ypay_logo_height_medium,
            widthRes = R.dimen.ypay_logo_width_medium,
            logoPercentWidth = 0.25f,
            logoPercentHeight = 0.38f,
        ),
        LARGE(
            heightRes = R.dimen.ypay_logo_height_large,
            widthRes = R.dimen.ypay_logo_width_large,
            logoPercentWidth = 0.23f,
            logoPercentHeight = 0.43f,
        ),
        MAX(
            heightRes = R.dimen.ypay_logo_height_max,
            widthRes = R.dimen.ypay_logo_width_max,
            logoPercentWidth = 0.28f,
            logoPercentHeight = 0.5f,
        ),
    }

    /**
     * Target size of the card network icon drawn at the start of the card number.
     */
    protected enum class BankIconSize(
        @DimenRes internal val heightRes: Int,
        @DimenRes internal val widthRes: Int,
    ) {
        SMALL(
            heightRes = R.dimen.ypay_bank_icon_height_small,
            widthRes = R.dimen.ypay_bank_icon_width_small,
        ),
        MEDIUM(
            heightRes = R.dimen.ypay_bank_icon_height_medium,
            widthRes = R.dimen.ypay_bank_icon_width_medium,
        ),
        LARGE(
            heightRes = R.dimen.ypay_bank_icon_height_large,
            widthRes = R.dimen.ypay_bank_icon_width_large,
        ),
    }

    protected enum class Constraints {
        PARENT, CARD_NUMBER
    }

    /**
     * One-to-one mapping from button size to logo size.
     */
    protected fun YandexPayButtonSizeRange.toYPayLogoSize() = when (this) {
        YandexPayButtonSizeRange.MIN -> YPayLogoSize.MIN
        YandexPayButtonSizeRange.SMALL -> YPayLogoSize.SMALL
        YandexPayButtonSizeRange.MEDIUM -> YPayLogoSize.MEDIUM
        YandexPayButtonSizeRange.LARGE -> YPayLogoSize.LARGE
        YandexPayButtonSizeRange.MAX -> YPayLogoSize.MAX
    }

    /**
     * Every view flag defaults to false and clickability defaults to true, so a caller names only
     * the views it wants. For example, show(ypayLogo = true) shows just the logo, hides the rest
     * and leaves the button clickable. Hiding through isVisible sets GONE, so hidden views take no
     * space.
     */
    protected fun YpayViewPayButtonBinding.show(
        ypayLogo: Boolean = false,
        ypayText: Boolean = false,
        ypayCardNumber: Boolean = false,
        ypayAvatar: Boolean = false,
        ypayLoader: Boolean = false,
        ypayErrorText: Boolean = false,
        isClickable: Boolean = true
    ) {
        this.ypayLogo.isVisible = ypayLogo
        this.ypayText.isVisible = ypayText
        this.ypayCardNumber.isVisible = ypayCardNumber
        this.ypayAvatar.isVisible = ypayAvatar
        this.processLoaderVisibility(ypayLoader)
        this.ypayErrorText.isVisible = ypayErrorText
        this.root.isClickable = isClickable
    }

    /**
     * The percentages are taken from the parent's constraint area. The max width, converted to
     * pixels, caps the logo width whatever the percentage gives.
     */
    private fun setYPayLogoWidth(logo: ImageView, yPayLogoSize: YPayLogoSize) {
        val params = logo.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentWidth = yPayLogoSize.logoPercentWidth
        params.matchConstraintPercentHeight = yPayLogoSize.logoPercentHeight
        params.matchConstraintMaxWidth =
            context.resources.getDimension(R.dimen.ypay_logo_width_max_width_with_percent)
                .toInt()
        logo.layoutParams = params
    }

    /**
     * Both branches anchor the logo's start to the root. They differ only in the end anchor and
     * the start margin: a null margin gives a centered logo, and any other value gives a
     * start-aligned one.
     */
    protected fun YpayViewPayButtonBinding.setYPayLogo(
        @DimenRes marginStartRes: Int?,
        yPayLogoSize: YPayLogoSize,
    ) {
        val params = ypayLogo.layoutParams as ConstraintLayout.LayoutParams
        when (marginStartRes) {
            // Without a start margin the logo is centered in the button
            null -> {
                params.startToStart = binding.root.id
                params.endToEnd = binding.root.id
                params.marginStart = 0
            }

            else -> {
                params.startToStart = binding.root.id
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                params.marginStart = ypayLogo.context.getDimension(marginStartRes).toInt()
            }
        }

        // The drawable follows the current language and scheme, so it changes whenever render
        // receives new values.
        ypayLogo.setImageDrawable(ypayLogo.context.getCompatDrawable(yPayIcon))
        setYPayLogoWidth(ypayLogo, yPayLogoSize)
        ypayLogo.layoutParams = params
    }

    /**
     * A null card leaves the card number view unchanged and keeps whatever it showed before.
     */
    protected fun YpayViewPayButtonBinding.setCardNumber(
        card: UserCard?,
        @StyleRes textAppearance: Int,
        @DimenRes marginEnd: Int,
        bankIconSize: BankIconSize,
    ) {
        if (card == null) {
            return
        }
        // takeLast keeps at most the last four characters: "12345" becomes "2345", and a shorter
        // string stays as it is.
        val cardNumber = card.last4Digits.takeLast(4)

        // The network icon variant follows the same dark or light decision as the rest of the
        // button.
        val imageRes = CardDetailsFormatter.getCardNetworkImage(
            card.cardNetwork,
            isButtonDarkColorScheme
        )

        val bankIcon = getResizedDrawable(
            context = context,
            imageId = imageRes,
            desiredWidthRes = bankIconSize.widthRes,
            desiredHeightRes = bankIconSize.heightRes
        )

        ypayCardNumber.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = context.getDimension(marginEnd).toInt()
            layoutParams = params
            text = cardNumber
            setCompoundDrawables(bankIcon, null, null, null)
            TextViewCompat.setTextAppearance(this, textAppearance)
            // The color is set after the text appearance so the appearance cannot override it.
            setTextColor(ResourcesCompat.getColor(context.resources, textColorRes, context.theme))
            background = context.getCompatDrawable(subTitleBackgroundRes)
        }
    }

    /**
     * Anchoring both sides to the root and clearing the sibling-relative anchors centers the text
     * horizontally. A null logo size gives plain text with no drawable; otherwise the resized logo
     * is drawn at the end of the text.
     */
    protected fun YpayViewPayButtonBinding.setPersonalizedText(
        yPayLogoSize: YPayLogoSize?,
        @StyleRes textAppearance: Int,
    ) {
        ypayText.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                startToStart = binding.root.id
                endToEnd = binding.root.id
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
            }
            layoutParams = params
            TextViewCompat.setTextAppearance(this, textAppearance)
            when (yPayLogoSize) {
                null -> {
                    text = context.getStringWithLocale(languageCode, personalizedTextRes)
                    setCompoundDrawables(null, null, null, null)
                }
                else -> {
                    val icon = getResizedDrawable(
                        context = context,
                        imageId = yPayIcon,
                        desiredWidthRes = yPayLogoSize.widthRes,
                        desiredHeightRes = yPayLogoSize.heightRes
                    )
                    text = context.getStringWithLocale(languageCode, personalizedTextWithIconRes)
                    setCompoundDrawables(null, null, icon, null)
                }
            }
        }
    }

    /**
     * The avatar is square, with both sides set from sizeRes.
     */
    protected fun YpayViewPayButtonBinding.setAvatar(
        avatar: Drawable,
        @DimenRes sizeRes: Int,
        @DimenRes marginEndRes: Int,
    ) {
        ypayAvatar.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.height = context.getDimension(sizeRes).toInt()
            params.width = context.getDimension(sizeRes).toInt()
            params.marginEnd = context.getDimension(marginEndRes).toInt()
            layoutParams = params
            setImageDrawable(avatar)
        }
    }

    /**
     * No color is set here; the applyColorScheme step at the end of render colors the error text.
     */
    protected fun YpayViewPayButtonBinding.setErrorMessage(
        @StringRes text: Int,
        @StyleRes textAppearance: Int,
    ) {
        ypayErrorText.apply {
            TextViewCompat.setTextAppearance(this, textAppearance)
            // Inside apply, a plain context would be the text view's own, so the configurator's
            // context is named explicitly.
            setText(this@YandexPayViewConfigurator.context.getStringWithLocale(languageCode, text))
        }
    }

    private fun YpayViewPayButtonBinding.processLoaderVisibility(
        isVisible: Boolean,
    ) {
        ypayLoader.isVisible = isVisible
    }

    /**
     * Points show only when cashback is present and the state is PERSONALIZED; any other case
     * hides the points view, so stale points from an earlier state do not remain.
     */
    private fun bindPlusPoints(
        size: YandexPayButtonSizeRange,
        state: YPayButtonState,
    ) {
        when {
            state.buttonCashback != null && state.buttonState == YPayButtonState.ButtonState.PERSONALIZED -> {
                binding.ypayPlusText.setPlusPoints(
                    plusPoints = state.buttonCashback!!,
                    size = YandexPlusPointsView.Size.from(size),
                )
            }
            else -> binding.ypayPlusText.hide()
        }
    }

    /**
     * The text colors are reapplied on every render, so they follow a change of scheme.
     */
    private fun applyColorScheme() {
        binding.ypayText.setTextColor(
            ResourcesCompat.getColor(context.resources, textColorRes, context.theme)
        )
        binding.ypayErrorText.setTextColor(
            ResourcesCompat.getColor(context.resources, textColorRes, context.theme)
        )
        binding.ypayLoader.apply {
            // SRC_IN keeps the loader background's shape and alpha but fills it with the solid
            // scheme color.
            backgroundTintMode = PorterDuff.Mode.SRC_IN
            backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    this@YandexPayViewConfigurator.context.resources,
                    loaderColorRes,
                    this@YandexPayViewConfigurator.context.theme
                )
            )
        }
    }
}
