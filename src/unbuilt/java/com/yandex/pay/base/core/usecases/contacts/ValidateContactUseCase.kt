/*
 * Validates a contact's data for only the requested fields by running the email or phone validator
 * for each one, keeping the failures, and wrapping them in one result: success when nothing
 * failed, otherwise an error carrying every failure.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.UseCaseTwoParams
import com.yandex.pay.base.core.models.contacts.ContactData
import com.yandex.pay.base.core.models.contacts.FailedValidation
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.Validated
import com.yandex.pay.base.core.models.contacts.Validation
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class ValidateContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
) : UseCaseTwoParams<ContactData, List<Field>, Validated>(
    coroutineContext = dispatchers.default
) {

    /**
     * An empty field list, or all fields passing, yields Success; e.g. [EMAIL, PHONE] with an
     * empty email and an accepted phone gives Error holding one EMAIL EMPTY failure.
     */
    override suspend fun run(firstParam: ContactData, secondParam: List<Field>): Validated = with(
        getFailedFields(firstParam, secondParam)
    ) {
        Validation(
            status = when {
                isNotEmpty() -> ValidationStatus.Error(this)
                else -> ValidationStatus.Success
            }
        )
    }

    private suspend fun getFailedFields(
        contact: ContactData,
        fields: List<Field>
    ): List<FailedValidation> = with(fields) {
        // Failures keep the order of the requested fields, and a field listed twice is validated
        // twice and can be reported twice.
        return this
            .map { field ->
                when (field) {
                    Field.EMAIL -> validateEmailUseCase.execute(contact)
                    Field.PHONE -> validatePhoneUseCase.execute(contact)
                }
            }
            .filterIsInstance<FieldValidationStatus.Error>()
            .map { it.failedValidation }
    }
}
