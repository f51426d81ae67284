/*
 * Pulls the base config out of the activity's intent extras each time the property is read, and
 * throws IllegalStateException if the extra is missing.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.base.core.models.config.BaseConfig

internal class ConfigDataIntentParser(private val activity: Activity) {

    val payConfig: BaseConfig
        get() {
            return activity.intent.getParcelableExtra<BaseConfig>(CONFIG_EXTRA_KEY)
                ?: error("no config provided")
        }

    companion object {
        const val CONFIG_EXTRA_KEY = "config_extra_key"
    }
}
