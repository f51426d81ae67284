/*
 * Phone helpers that switch between a compact server form and a masked display form.
 */
package com.yandex.pay.base.utils

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.Slot

/**
 * Removes edge whitespace and inner spaces: " +7 900 12 " gives "+790012".
 */
internal fun String.toPhoneServerStyle(): String = this.trim().replace(" ", "")

/**
 * The compacted digits are typed into the mask, so "79001234567" renders as "+7 900 123 45 67".
 */
internal fun String.phoneToUiStyle(): String = defaultPhoneMask()
    .apply {
        insertFront(toPhoneServerStyle())
    }.toString()

internal fun defaultPhoneMask(): MaskImpl {
    val format = "+_ ___ ___ __ __"
    val notation: Array<Slot> = UnderscoreDigitSlotsParser().parseSlots(format)
    // With a non-terminated mask, input longer than the slots is not cut off, and hiding the
    // hardcoded head keeps the leading "+" out of an empty mask.
    val mask = MaskImpl.createNonTerminated(notation)
    mask.isHideHardcodedHead = true
    return mask
}
