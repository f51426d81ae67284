/*
 * Extension mappers wrap strings, numbers and Parcelables in a NavigationArg with the matching
 * NavType, and toBundle writes a whole keyed map of such arguments into one Bundle.
 */
package com.yandex.pay.core.navigation.arguments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType

internal fun String.toNavArg(): NavigationArg<String> {
    return NavigationArg(NavType.StringType, this)
}

internal fun Int.toNavArg(): NavigationArg<Int> {
    return NavigationArg(NavType.IntType, this)
}

internal fun Long.toNavArg(): NavigationArg<Long> {
    return NavigationArg(NavType.LongType, this)
}

/**
 * Because T is reified, the ParcelableType is built from the receiver's static type at the call
 * site, not from its runtime class.
 */
internal inline fun <reified T : Parcelable> T.toNavArg(): NavigationArg<T> {
    val type = NavType.ParcelableType(T::class.java)
    return NavigationArg(type, this)
}

internal fun Map<String, NavigationArg<*>>.toBundle(): Bundle {
    return Bundle().apply {
        for ((key, value) in this@toBundle) {
            value.putToBundle(this, key)
        }
    }
}
