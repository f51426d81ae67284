/*
 * Turns EventParam values into SQLite-facing forms. addValues writes each param into a
 * ContentValues under its name, and toStringArray turns the same list into strings in list order.
 * Both branch on the SqlValue variant of each param's value.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.content.ContentValues
import com.eltenix.analytics.internal.storage.EventParam

/**
 * Returns the receiver so calls can be chained. A param whose name appears twice overwrites the
 * earlier put, and OrNull variants pass their nullable value straight to put.
 */
internal fun ContentValues.addValues(params: List<EventParam>): ContentValues {
    for (param in params) {
        when (param.value) {
            is SqlValue.Int -> this.put(param.name, (param.value as SqlValue.Int).anInt)
            is SqlValue.Long -> this.put(param.name, (param.value as SqlValue.Long).aLong)
            is SqlValue.Double -> this.put(param.name, (param.value as SqlValue.Double).aDouble)
            is SqlValue.Boolean -> this.put(param.name, (param.value as SqlValue.Boolean).aBoolean)
            is SqlValue.String -> this.put(param.name, (param.value as SqlValue.String).string)
            is SqlValue.IntOrNull -> this.put(param.name, (param.value as SqlValue.IntOrNull).anInt)
            is SqlValue.LongOrNull -> this.put(param.name, (param.value as SqlValue.LongOrNull).aLong)
            is SqlValue.DoubleOrNull -> this.put(param.name, (param.value as SqlValue.DoubleOrNull).aDouble)
            is SqlValue.StringOrNull -> this.put(param.name, (param.value as SqlValue.StringOrNull).string)
        }
    }
    return this
}

internal fun List<EventParam>.toStringArray(): Array<String?> {
    val array = mutableListOf<String?>()
    for (param in this) {
        // Booleans become "1" or "0", the integers SQLite stores for them. In an OrNull variant, a
        // null value becomes the text "null" rather than a SQL NULL, because toString is called on
        // the nullable value.
        when (param.value) {
            is SqlValue.String -> array.add((param.value as SqlValue.String).string)
            is SqlValue.Boolean -> array.add(if ((param.value as SqlValue.Boolean).aBoolean) "1" else "0")
            is SqlValue.Double -> array.add((param.value as SqlValue.Double).aDouble.toString())
            is SqlValue.Int -> array.add((param.value as SqlValue.Int).anInt.toString())
            is SqlValue.Long -> array.add((param.value as SqlValue.Long).aLong.toString())
            is SqlValue.IntOrNull -> array.add((param.value as SqlValue.IntOrNull).anInt.toString())
            is SqlValue.LongOrNull -> array.add((param.value as SqlValue.LongOrNull).aLong.toString())
            is SqlValue.DoubleOrNull -> array.add((param.value as SqlValue.DoubleOrNull).aDouble.toString())
            is SqlValue.StringOrNull -> array.add((param.value as SqlValue.StringOrNull).string.toString())
        }
    }
    // The array keeps the order of the param list.
    return array.toTypedArray()
}
