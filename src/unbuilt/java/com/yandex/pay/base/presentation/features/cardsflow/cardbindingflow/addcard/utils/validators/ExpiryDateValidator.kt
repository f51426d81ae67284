/*
 * Accepts a non-empty expiry date only if the month is 1..12 and the year is 22..72, and rejects
 * months before 3 in year 22; for example 02/22 fails, while 03/22 and 12/72 pass.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators

import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate

import javax.inject.Inject

internal class ExpiryDateValidator @Inject constructor() : Validator<ExpiryDate> {
    override fun validate(verifiable: ExpiryDate): Boolean {
        if (verifiable !is ExpiryDate.NonEmpty) return false
        return with(verifiable) {
            month in 1..12 && year in 22..72 &&
                !(year == SPECIAL_MARK_YEAR && month < SPECIAL_MARK_MONTH)
        }
    }

    private companion object {
        private const val SPECIAL_MARK_YEAR = 22
        private const val SPECIAL_MARK_MONTH = 3
    }
}
