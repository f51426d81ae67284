/*
 * Applies the SDK-wide locale and theme from YPay to every activity that extends this class. It
 * does this by swapping in a configuration context when the base context is attached. The language
 * is applied only when the locale maps to a language code, while the night mode is always handed
 * to the AppCompat delegate.
 */
package com.yandex.pay.base.presentation.activity.localization

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.mappers.toAppCompatDelegateEnum
import com.yandex.pay.base.mappers.toLanguageCode
import com.yandex.pay.strings.LanguageCode

import java.util.Locale

open class LocalizedActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(createOverrideConfigurationContext(newBase))
    }

    private fun createOverrideConfigurationContext(context: Context): Context =
        createConfig(
            context = context,
            languageCode = YPay.locale.toLanguageCode(),
            nightMode = YPay.theme.toAppCompatDelegateEnum()
        )

    private fun createConfig(
        context: Context,
        languageCode: LanguageCode?,
        @AppCompatDelegate.NightMode nightMode: Int
    ): Context {
        val configuration: Configuration = context.resources.configuration
        // A null code leaves the current locale in place. Otherwise the process-wide default
        // locale is changed as well as this configuration.
        if (languageCode != null) {
            val code = languageCode.code
            val locale = Locale(code)
            Locale.setDefault(locale)
            configuration.setLocale(locale)
        }
        delegate.localNightMode = nightMode
        return context.createConfigurationContext(configuration)
    }
}
