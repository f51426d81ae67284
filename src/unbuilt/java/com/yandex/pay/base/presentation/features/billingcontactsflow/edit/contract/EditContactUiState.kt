/*
 * Holds the state of a contact edit form, and by implementing Contact lets the same fields stand
 * in for a contact record. Alongside the fields it keeps the required flags, per-field validation
 * results, the edit-mode flag and the save progress. The companion factory builds the first state:
 * a given argument pre-fills the fields and turns on edit mode, while null gives blank defaults.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

/**
 * Every field has a default, so the bare call in fromArgs gives blank id and owner service,
 * passing validations and saving unavailable.
 */
public data class EditContactUiState internal constructor(
    override val id: ContactId = ContactId(""),
    override val ownerService: ContactOwnerService = ContactOwnerService(""),
    override val name: String = "",
    override val surname: String = "",
    override val phone: String = "",
    override val email: String = "",
    val isPhoneRequired: Boolean = false,
    val isEmailRequired: Boolean = false,
    val phoneValidation: FieldValidationStatus = FieldValidationStatus.Success,
    val emailValidation: FieldValidationStatus = FieldValidationStatus.Success,
    val isEditMode: Boolean = false,
    val savingState: SavingState = SavingState.Unavailable,
) : Contact {
    public companion object {
        public fun fromArgs(contact: ContactArgument?): EditContactUiState {
            return if (contact != null) {
                // Only the contact fields and edit mode come from the argument; required flags,
                // validation and saving state keep their defaults.
                EditContactUiState(
                    id = ContactId(contact.id),
                    ownerService = ContactOwnerService(contact.ownerService),
                    name = contact.name,
                    surname = contact.surname,
                    phone = contact.phone,
                    email = contact.email,
                    isEditMode = true,
                )
            } else {
                EditContactUiState()
            }
        }
    }

    /**
     * Not sealed, so a when over these states needs an else branch.
     */
    public interface SavingState {
        public object Unavailable : SavingState
        public object Available : SavingState
        public object InProgress : SavingState
        public object Success : SavingState
    }
}
