/*
 * Models a validation result as either the single Success object or an Error carrying the fields
 * that failed.
 */
package com.yandex.pay.base.core.models.contacts

public sealed interface ValidationStatus {

    public val isError: Boolean
        get() = this is Error

    /**
     * This check compares against the Success object by equality, unlike isError, which tests the
     * Error type.
     */
    public val isSuccess: Boolean
        get() = this == Success

    public object Success : ValidationStatus

    public data class Error(
        val failedFields: List<FailedValidation>
    ) : ValidationStatus
}
