/*
 * Finishes a billing-contact save by leaving the screen, emitting an accessibility announcement
 * side effect and sending a metrics event. Creation, removal, validation and saved-state handling
 * are all passed straight to BaseEditContactViewModel; this class only overrides onUpdateSuccess.
 * Dependencies come from Dagger assisted injection, with the SavedStateHandle supplied through
 * Factory at creation time.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.metrica.events.EventBillingContact
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * metrica is kept as a private property for the events in onUpdateSuccess, and is also passed to
 * the base class.
 */
class EditContactViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val metrica: Metrica,
    createContactUseCase: CreateContactUseCase,
    removeContactUseCase: RemoveContactUseCase,
    updateContactUseCase: UpdateContactUseCase,
    getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    validateEmailUseCase: ValidateEmailUseCase,
    validatePhoneUseCase: ValidatePhoneUseCase
) : BaseEditContactViewModel(
    storeConfig,
    router,
    savedStateHandle,
    metrica,
    createContactUseCase,
    removeContactUseCase,
    updateContactUseCase,
    getCurrentRequiredFieldsUseCase,
    validateEmailUseCase,
    validatePhoneUseCase
) {

    /**
     * Dagger generates this factory: the SavedStateHandle is the one assisted argument, and every
     * other constructor parameter comes from the graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<EditContactViewModel>

    /**
     * isEditType picks the branch: false means a new contact (Created event and the
     * saved-new-contact announcement), true means an existing one (Edited event and the updated
     * announcement).
     */
    override suspend fun onUpdateSuccess(
        contact: Contact,
        isEditType: Boolean
    ) {
        intent {
            // Navigation back runs first, inside the same intent block, before the announcement
            // and metric in either branch.
            router.goBack()
            if (!isEditType) {
                sideEffect(EditContactSideEffect.AccessibilityAnnouncement(R.string.ypay_announcement_saved_new_contact))
                // Each flag only records presence: a null or empty field counts as absent, so
                // email "" gives hasEmail = false, and no field values are sent.
                metrica.send(
                    EventBillingContact.Created(
                        hasEmail = !contact.email.isNullOrEmpty(),
                        hasFirstName = !contact.name.isNullOrEmpty(),
                        hasPhone = !contact.phone.isNullOrEmpty(),
                        hasLastName = !contact.surname.isNullOrEmpty(),
                    )
                )
            } else {
                // The edit branch sends the same four presence flags as creation, under the Edited
                // event.
                sideEffect(EditContactSideEffect.AccessibilityAnnouncement(R.string.ypay_announcement_existing_contact_updated))
                metrica.send(
                    EventBillingContact.Edited(
                        hasEmail = !contact.email.isNullOrEmpty(),
                        hasFirstName = !contact.name.isNullOrEmpty(),
                        hasPhone = !contact.phone.isNullOrEmpty(),
                        hasLastName = !contact.surname.isNullOrEmpty(),
                    )
                )
            }
        }
    }
}
