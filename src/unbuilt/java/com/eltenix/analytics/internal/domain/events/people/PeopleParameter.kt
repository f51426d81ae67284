/*
 * Unwraps parameters to plain values and converts them to numeric parameter types, with each
 * conversion returning a new object.
 */
package com.eltenix.analytics.internal.domain.events.people

internal fun PeopleParameter.getValue(): Any? {
    return when (this) {
        is PeopleParameterString -> value
        is PeopleParameterBoolean -> value
        is PeopleParameterLong -> value
        is PeopleParameterDouble -> value
        is PeopleParameterEmpty -> null
    }
}

/**
 * Only numeric parameters convert; strings, booleans and empty parameters become 0.0.
 */
internal fun PeopleParameter.toDouble(): PeopleParameterDouble =
    when (this) {
        is PeopleParameterDouble -> PeopleParameterDouble(value)
        is PeopleParameterLong -> PeopleParameterDouble(value.toDouble())
        else -> PeopleParameterDouble(0.0)
    }

/**
 * Doubles are truncated toward zero, so 2.9 becomes 2 and -2.9 becomes -2; non-numeric parameters
 * become 0.
 */
internal fun PeopleParameter.toLong(): PeopleParameterLong =
    when (this) {
        is PeopleParameterDouble -> PeopleParameterLong(value.toLong())
        is PeopleParameterLong -> PeopleParameterLong(value)
        else -> PeopleParameterLong(0L)
    }
