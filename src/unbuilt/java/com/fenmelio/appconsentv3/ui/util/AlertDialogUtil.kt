/*
 * Builds themed, cancelable AlertDialogs from inflated layouts: one shows a message with a close
 * button, and the other shows a QR code bitmap with an optional title and description. Each method
 * inflates its layout and creates the dialog with that view. It then looks up child views by id
 * and fills their text and colors from AppConsentTheme, taking localized strings from its
 * contextLocalized. Close buttons are styled by initSettingButton. Any throwable while building is
 * caught and null is returned, and neither method shows the dialog, so callers must check for null
 * and call show themselves.
 */
package com.fenmelio.appconsentv3.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fenmelio.appconsentv3.ui.AppConsentTheme
import com.fenmelio.appconsentv3.ui.R

internal object AlertDialogUtil {

    /**
     * Returns a dialog whose message is title; its close button dismisses it, and
     * setCancelable(true) also lets back press close it.
     */
    internal fun buildAlertDialog(
        context: Context,
        appConsentTheme: AppConsentTheme,
        title: String,
    ): AlertDialog? {
        return try {
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.appconsent_v3_view_basic_dialog, null)
            val alertDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .create()
                .apply {
                    setCancelable(true)
                }

            with(dialogView) {
                // Each lookup uses ?.run, so a view missing from the layout is skipped silently
                // instead of failing the build.
                findViewById<View>(R.id.basic_dialog_container)?.run {
                    setBackgroundColor(appConsentTheme.bannerBackgroundColor)
                }
                findViewById<AppCompatTextView>(R.id.basic_dialog_message)?.run {
                    this.text = title
                    setTextColor(appConsentTheme.textColor)
                }
                findViewById<AppCompatButton>(R.id.basic_dialog_close_button)?.run {
                    this.text = appConsentTheme.contextLocalized.getString(R.string.appconsent_consentable_details_dialog_close_button)
                    initSettingButton(
                        buttonTextColor = appConsentTheme.buttonTextColor,
                        buttonBorderColor = appConsentTheme.buttonBorderColor
                    )
                    // dismiss() closes the dialog without firing any cancel listener.
                    setOnClickListener { alertDialog.dismiss() }
                }
            }
            alertDialog
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * onCancelListener runs whenever the dialog is cancelled: by the close button, by back press
     * or by a tap outside.
     */
    internal fun buildQrCode(
        context: Context,
        appConsentTheme: AppConsentTheme,
        title: String? = null,
        description: String? = null,
        qrCode: Bitmap,
        onCancelListener: () -> Unit
    ): AlertDialog? {
        return try {
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.appconsent_v3_view_alert_qrcode, null)
            val alertDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .create()
                .apply {
                    // Widen the dialog to 90% of the screen width once shown
                    setOnShowListener {
                        // The window may be null, so resizing is skipped then; copyFrom keeps the
                        // current attributes, so only the width changes.
                        window?.let { window ->
                            val layoutParams = with(WindowManager.LayoutParams()) {
                                copyFrom(window.attributes)
                                // For a 1080 px wide display this gives 972 px; toInt drops any
                                // fraction.
                                width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                                this
                            }
                            window.attributes = layoutParams
                        }
                    }
                    // An outside tap cancels the dialog rather than dismissing it, so it also
                    // reaches onCancelListener.
                    setCanceledOnTouchOutside(true)
                    setOnCancelListener { onCancelListener.invoke() }
                }

            with(dialogView) {
                findViewById<View>(R.id.alert_qrcode_container)?.run {
                    setBackgroundColor(appConsentTheme.bannerBackgroundColor)
                }
                findViewById<AppCompatTextView>(R.id.alert_qrcode_title)?.run {
                    // A null title or description leaves whatever text the layout defines.
                    title?.let { this.text = it }
                    setTextColor(appConsentTheme.textColor)
                }
                findViewById<AppCompatTextView>(R.id.alert_qrcode_description)?.run {
                    description?.let { this.text = it }
                    setTextColor(appConsentTheme.textColor)
                }
                findViewById<AppCompatTextView>(R.id.alert_qrcode_help)?.run {
                    text = appConsentTheme.contextLocalized.getString(R.string.appconsent_v3_qr_code_open_camera_and_point_at_code)
                    setTextColor(appConsentTheme.textColor)
                }
                findViewById<AppCompatImageView>(R.id.alert_qrcode_image)?.run {
                    setImageBitmap(qrCode)
                    contentDescription = appConsentTheme.contextLocalized.getString(R.string.appconsent_v3_qr_code_to_visit_url_website)
                }
                findViewById<AppCompatButton>(R.id.alert_qrcode_close_button)?.run {
                    text = appConsentTheme.contextLocalized.getString(R.string.appconsent_consentable_details_dialog_close_button)
                    initSettingButton(
                        buttonTextColor = appConsentTheme.buttonTextColor,
                        buttonBorderColor = appConsentTheme.buttonBorderColor
                    )
                    // cancel(), unlike dismiss(), triggers the cancel listener, so
                    // onCancelListener also runs when the close button is tapped.
                    setOnClickListener { alertDialog.cancel() }
                }
            }
            alertDialog
        } catch (e: Throwable) {
            null
        }
    }
}
