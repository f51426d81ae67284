/*
 * Shows the closing screen of the consent flow, styled entirely from the inherited
 * appConsentTheme. onCreate inflates the view binding, sets it as the content view, paints the
 * root with the banner color and hides the action bar before initUI fills in the views. initUI
 * draws the optional illustration through initPicture, picks the success icon, wires the close
 * button and renders the three HTML texts. The binding is lateinit, so nothing may touch it before
 * onCreate assigns it.
 */
package com.fenmelio.appconsentv3.ui.ui.finish

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.fenmelio.appconsentv3.ui.AppConsentActivity
import com.fenmelio.appconsentv3.ui.R
import com.fenmelio.appconsentv3.ui.databinding.AppconsentV3ActivityFinishBinding
import com.fenmelio.appconsentv3.ui.util.dpToPx
import com.fenmelio.appconsentv3.ui.util.initButton

class FinishActivity : AppConsentActivity(true) {

    companion object {

        /**
         * Builds the intent that starts FinishActivity
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, FinishActivity::class.java)

        }
    }

    private lateinit var binding: AppconsentV3ActivityFinishBinding

    private fun initPicture() {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // Falls back to 24dp converted to pixels if the dimension resource cannot be resolved.
        val margin = try {
            resources.getDimensionPixelSize(R.dimen.appconsent_v3_margin_large)
        } catch (e: Exception) {
            dpToPx(24f, this)
        }

        layoutParams.setMargins(margin, margin, margin, margin)
        // Makes the container fill its parent, inset by the same margin on all four sides.
        binding.successContainer.layoutParams = layoutParams

        // With no URL the illustration keeps whatever visibility the layout gives it.
        appConsentTheme.illustrationSuccessImageUrl?.let { url ->
            Glide.with(this)
                .load(url)
                .into(binding.succesIllustration)
            binding.succesIllustration.visibility = View.VISIBLE
        }
    }

    private fun initUI() {
        // The container margins and the illustration are applied only when illustrations are
        // enabled.
        if (appConsentTheme.enableIllustrations) {
            initPicture()
        }

        // SRC mode replaces every pixel of the container's background drawable with the banner
        // color, ignoring the drawable's own colors.
        binding.successContainer.background.colorFilter = PorterDuffColorFilter(
            appConsentTheme.bannerBackgroundColor,
            PorterDuff.Mode.SRC
        )

        // Icon source, in order: a non-blank URL loaded by Glide, then the theme's drawable, then
        // the bundled icon. Each branch evaluates to Unit rather than null, so the elvis chain
        // stops at the first source present; a blank URL skips to the drawable.
        appConsentTheme.noticeSuccessImageUrl?.takeIf { it.isNotBlank() }?.let {
            try {
                Glide.with(this)
                    .load(appConsentTheme.noticeSuccessImageUrl)
                    .placeholder(R.drawable.appconsent_v3_ic_finish_success)
                    .into(binding.imageSuccess)
                binding.imageSuccess.visibility = View.VISIBLE
            } catch (e: Throwable) {
                binding.imageSuccess.visibility = View.INVISIBLE
            }

        } ?: appConsentTheme.noticeSuccessImage?.let {
            binding.imageSuccess.setImageDrawable(appConsentTheme.noticeSuccessImage)
            binding.imageSuccess.visibility = View.VISIBLE
        } ?: try {
            binding.imageSuccess.setImageResource(R.drawable.appconsent_v3_ic_finish_success)
            binding.imageSuccess.visibility = View.VISIBLE
        } catch (t: Throwable) {
            binding.imageSuccess.visibility = View.INVISIBLE
        }

        with(binding.buttonClose) {
            text = appConsentTheme.buttonClose
            setOnClickListener { finish() }
            initButton(
                textColor = appConsentTheme.buttonTextColor,
                backgroundColor = appConsentTheme.buttonBackgroundColor
            )
        }

        // Legacy mode parses the theme strings as HTML, so the titles may carry markup and links.
        binding.textCongrats.text =
            HtmlCompat.fromHtml(
                appConsentTheme.finishTitleText,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.textDescription.text =
            HtmlCompat.fromHtml(
                appConsentTheme.finishDescriptionText,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.textSubtitle.text =
            HtmlCompat.fromHtml(
                appConsentTheme.finishSubtitleText,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // Without a LinkMovementMethod the links in the parsed HTML would render but not respond
        // to taps.
        binding.textCongrats.movementMethod = LinkMovementMethod.getInstance()
        binding.textDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.textSubtitle.movementMethod = LinkMovementMethod.getInstance()

        binding.textCongrats.setTextColor(appConsentTheme.textColor)
        binding.textDescription.setTextColor(appConsentTheme.textColor)
        binding.textSubtitle.setTextColor(appConsentTheme.textColor)
    }

    /**
     * Kept empty so the back key does not leave this screen; the close button's finish() is the
     * way out.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation must come first, since initUI and the background call below read the lateinit
        // binding.
        binding = AppconsentV3ActivityFinishBinding.inflate(layoutInflater)

        setCustomContentViewFromFinishActivity(binding.root)

        binding.run {
            intLayout.setBackgroundColor(appConsentTheme.bannerBackgroundColor)
        }

        supportActionBar?.hide()

        initUI()
    }
}
