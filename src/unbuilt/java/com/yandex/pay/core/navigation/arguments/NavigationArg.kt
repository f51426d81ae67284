/*
 * Pairs a value with the NavType that knows how to store it in a Bundle.
 */
package com.yandex.pay.core.navigation.arguments

import android.os.Bundle
import androidx.navigation.NavType

internal data class NavigationArg<T>(
    val type: NavType<T>,
    val value: T
) {
    fun putToBundle(bundle: Bundle, key: String) {
        type.put(bundle, key, value)
    }
}
