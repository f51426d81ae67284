/*
 * Checks the contact's phone: null or empty yields an EMPTY failure; otherwise the number is
 * rejected as INVALID only when it neither passes Android's global phone number check nor has an
 * accepted count of digits.
 */
package com.yandex.pay.base.core.usecases.contacts

import android.telephony.PhoneNumberUtils
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.core.models.contacts.FailedReason
import com.yandex.pay.base.core.models.contacts.FailedValidation
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class ValidatePhoneUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers
) : UseCase<ContactData, FieldValidationStatus>(
    context = dispatchers.default
) {
    override suspend fun run(params: ContactData): FieldValidationStatus = validatePhone(params.phone)

    private fun validatePhone(value: String?): FieldValidationStatus {
        if (value.isNullOrEmpty()) {
            return FieldValidationStatus.Error(FailedValidation(Field.PHONE, FailedReason.EMPTY))
        }

        // Both tests must fail for a rejection, so passing either one is enough; e.g. "abc" is not
        // a global number and has 0 digits, so it is INVALID.
        if (
            !PhoneNumberUtils.isGlobalPhoneNumber(value) &&
            value.filter { it.isDigit() }.count() !in PHONE_DIGITS_COUNT_MIN until PHONE_DIGITS_COUNT_MAX
        ) {
            return FieldValidationStatus.Error(FailedValidation(Field.PHONE, FailedReason.INVALID))
        }

        return FieldValidationStatus.Success
    }

    private companion object {
        /**
         * until excludes the upper bound, so only 11 or 12 digits pass the count test and 13
         * digits does not.
         */
        private const val PHONE_DIGITS_COUNT_MIN = 11
        private const val PHONE_DIGITS_COUNT_MAX = 13
    }
}
