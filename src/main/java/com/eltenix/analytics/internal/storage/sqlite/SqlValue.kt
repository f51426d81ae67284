/*
 * Wraps one value of nine possible kinds in a sealed type, so code that takes a SqlValue can
 * branch on each case with an exhaustive when.
 */
package com.eltenix.analytics.internal.storage.sqlite

internal sealed class SqlValue {
    /**
     * Inside this class, Int, Long and the others name the nested cases, so the properties must
     * use the fully qualified kotlin types.
     */
    data class Int(val anInt: kotlin.Int) : SqlValue()
    data class Long(val aLong: kotlin.Long) : SqlValue()
    data class Double(val aDouble: kotlin.Double) : SqlValue()
    data class String(val string: kotlin.String) : SqlValue()
    data class Boolean(val aBoolean: kotlin.Boolean) : SqlValue()
    /**
     * Only these OrNull cases can hold null; Boolean has no nullable case.
     */
    data class IntOrNull(val anInt: kotlin.Int?) : SqlValue()
    data class LongOrNull(val aLong: kotlin.Long?) : SqlValue()
    data class DoubleOrNull(val aDouble: kotlin.Double?) : SqlValue()
    data class StringOrNull(val string: kotlin.String?) : SqlValue()
}
