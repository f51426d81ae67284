/*
 * Checks the contact's email: null or empty yields an EMPTY failure, otherwise the value must
 * fully match Android's standard email pattern or an INVALID failure is returned.
 */
package com.yandex.pay.base.core.usecases.contacts

import android.util.Patterns
import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.core.models.contacts.FailedReason
import com.yandex.pay.base.core.models.contacts.FailedValidation
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class ValidateEmailUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers
) : UseCase<ContactData, FieldValidationStatus>(
    context = dispatchers.default
) {
    override suspend fun run(params: ContactData): FieldValidationStatus = validateEmail(params.email)

    private fun validateEmail(value: String?): FieldValidationStatus {
        // Null and "" count as empty, but a blank string such as " " falls through to the pattern
        // check and is reported INVALID.
        if (value.isNullOrEmpty()) {
            return FieldValidationStatus.Error(FailedValidation(Field.EMAIL, FailedReason.EMPTY))
        }

        // matches() requires the whole string to fit the pattern, so extra text after an otherwise
        // valid address fails.
        if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            return FieldValidationStatus.Error(FailedValidation(Field.EMAIL, FailedReason.INVALID))
        }

        return FieldValidationStatus.Success
    }
}
