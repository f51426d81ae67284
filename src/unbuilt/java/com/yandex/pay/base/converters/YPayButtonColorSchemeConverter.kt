/*
 * Maps each public button color scheme to the base scheme of the same name; because the when has
 * no else, any new value needs a mapping here.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.YPayButtonColorScheme
import com.yandex.pay.base.api.YPayButtonColorScheme as BaseYPayButtonColorScheme

internal fun YPayButtonColorScheme.toBaseButtonColorScheme(): BaseYPayButtonColorScheme {
    return when (this) {
        YPayButtonColorScheme.SYSTEM -> BaseYPayButtonColorScheme.SYSTEM
        YPayButtonColorScheme.LIGHT -> BaseYPayButtonColorScheme.LIGHT
        YPayButtonColorScheme.DARK -> BaseYPayButtonColorScheme.DARK
    }
}
