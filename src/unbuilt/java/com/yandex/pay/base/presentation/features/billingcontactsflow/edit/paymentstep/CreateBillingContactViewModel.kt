/*
 * Finishes the create-contact step of the billing contacts flow shown during payment. It reuses
 * the shared edit-contact logic of BaseEditContactViewModel and changes only what happens after a
 * contact is saved. Every dependency except the billing-selection use case is passed unchanged to
 * the base class. Once the base class reports a successful save, the contact becomes the selected
 * billing contact, a Success side effect is emitted and the sheet router steps back.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class CreateBillingContactViewModel @AssistedInject constructor(
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    metrica: Metrica,
    createContactUseCase: CreateContactUseCase,
    removeContactUseCase: RemoveContactUseCase,
    updateContactUseCase: UpdateContactUseCase,
    getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    validateEmailUseCase: ValidateEmailUseCase,
    validatePhoneUseCase: ValidatePhoneUseCase,
) : BaseEditContactViewModel(
    storeConfig = storeConfig,
    router = router,
    savedState = savedStateHandle,
    metrica = metrica,
    createContactUseCase = createContactUseCase,
    removeContactUseCase = removeContactUseCase,
    updateContactUseCase = updateContactUseCase,
    getCurrentRequiredFieldsUseCase = getCurrentRequiredFieldsUseCase,
    validateEmailUseCase = validateEmailUseCase,
    validatePhoneUseCase = validatePhoneUseCase,
) {

    /**
     * Set to false here; how this flag affects validation is decided inside
     * BaseEditContactViewModel.
     */
    override val isNeedFirstValidation: Boolean = false

    /**
     * Runs inside the store's intent block, so selection, the side effect and navigation happen in
     * that order within one intent.
     */
    override suspend fun onUpdateSuccess(contact: Contact, isEditType: Boolean) = intent {
        selectBillingContactUseCase.execute(contact)
        sideEffect(EditContactSideEffect.Success)
        // Going back last means the Success side effect has already been emitted before the screen
        // is left.
        router.goBack()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CreateBillingContactViewModel>
}
