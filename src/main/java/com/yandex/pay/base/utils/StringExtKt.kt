/*
 * Small string helpers that turn null or empty into null, or insert a character at an index.
 */
package com.yandex.pay.base.utils

internal fun String?.nullIfEmpty() = if (isNullOrEmpty()) null else this

@Suppress("SameParameterValue")
internal fun String.appendSymbolIfNeed(symbol: Char, indexPosition: Int): String {
    if (this[indexPosition] != symbol) {
        // The symbol goes in before the given index, so ("79", '+', 0) gives "+79"; the index must
        // be within the string.
        return  slice(0..indexPosition - 1) + symbol + slice(indexPosition .. this.length-1)
    }
    return this
}
