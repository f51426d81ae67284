package com.fenmelio.appconsentv3.ui.ui.introduction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.fenmelio.appconsentv3.ui.AppConsentSDK
import com.fenmelio.appconsentv3.ui.R

/**
 * The consent screen: the notice, or the settings when started with EXTRA_SETTINGS. Accepting or
 * refusing all records the consents and closes the screen; Back does not close it.
 */
class IntroductionActivity : Activity() {

    companion object {
        const val EXTRA_SETTINGS = "appconsent_settings"

        fun getStartIntent(context: Context, settings: Boolean): Intent =
            Intent(context, IntroductionActivity::class.java)
                .putExtra(EXTRA_SETTINGS, settings)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appconsent_v3_activity_introduction)
        val appConsent = AppConsentSDK.instance
        if (appConsent == null) {
            finish()
            return
        }
        // The app's theme is full screen: fullScreenMode false gives an ordinary window.
        val fullScreen = if (appConsent.configuration.fullScreenMode) WindowManager.LayoutParams.FLAG_FULLSCREEN else 0
        window.setFlags(fullScreen, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val settings = intent.getBooleanExtra(EXTRA_SETTINGS, false)
        findViewById<TextView>(R.id.text_introduction).setText(
            if (settings) R.string.appconsent_v3_settings_text else R.string.appconsent_v3_introduction_text
        )
        with(findViewById<Button>(R.id.button_accept_all)) {
            setText(R.string.appconsent_v3_button_accept_all)
            setOnClickListener {
                appConsent.saveAll(true)
                finish()
            }
        }
        with(findViewById<Button>(R.id.button_deny_all)) {
            setText(R.string.appconsent_v3_button_deny_all)
            setOnClickListener {
                appConsent.saveAll(false)
                finish()
            }
        }
    }

    /**
     * Back presses are ignored, so the buttons are the only way out of this screen.
     */
    override fun onBackPressed() {
    }
}
