/*
 * Converts an F into a T; conversion may throw ParseException.
 */
package com.yandex.pay.base.architecture.usecases.converter

import java.text.ParseException

internal interface OneWayConverter<F, T> {

    @Throws(ParseException::class)
    fun convert(from: F): T
}
