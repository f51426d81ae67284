/*
 * Shows a form for creating or editing a billing contact (name, surname, phone, email) and links
 * it to EditContactViewModel. User input goes one way: click listeners and field handlers call the
 * view model. State comes back the other way: render redraws the title, main button, remove icon
 * and field errors from each EditContactUiState. One-off events arrive through sideEffect as a
 * snackbar, the remove dialog or an accessibility announcement. A remove confirmation returns
 * through a child fragment result, and bottom sheet close requests are passed on to the view
 * model.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForEmail
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForPhone
import com.yandex.pay.base.databinding.YpayFragmentEditBillingContactBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.bottomsheet.BottomSheetCloseInterceptor
import com.yandex.pay.base.presentation.features.billingcontactsflow.dialogremove.RemoveDialogFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.strings.R as Strings

@Suppress("TooManyFunctions")
internal class EditContactFragment : 
    BaseFragment<EditContactUiState, EditContactSideEffect>(R.layout.ypay_fragment_edit_billing_contact),
    BottomSheetCloseInterceptor
{

    // The view model is created on first access. The factory lambda checks which kind of
    // IViewModelFactory the component supplies: the empty-args kind ignores the SavedStateHandle,
    // and the other kind receives the handle built from this fragment and its arguments.
    override val viewModel: EditContactViewModel by viewModels(
        factoryProducer = {
            // The billing contact list component is scoped to this fragment and built from the activity component
            val component: BillingContactListComponent by scopedComponent(this) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .billingContactListComponentFactory()
                    .create()
            }

            val viewModelFactory: IViewModelFactory = component.editBillingContactViewModelFactory
            ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
                when (viewModelFactory) {
                    is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                    is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        }
    )

    // These strings are resolved lazily, so getString runs only after the fragment is attached.
    // Each string is then reused on every render.
    private val editTitle by lazy { getString(Strings.string.ypay_edit_billing_contact_edit_title) }

    private val editButtonText by lazy { getString(Strings.string.ypay_edit_billing_contact_edit_button_text) }

    private val createTitle by lazy { getString(Strings.string.ypay_edit_billing_contact_create_title) }

    private val createButtonText by lazy { getString(Strings.string.ypay_edit_billing_contact_create_button_text) }

    // The binding is created from the fragment's root view, so it is only usable between view
    // creation and view destruction.
    private val binding: YpayFragmentEditBillingContactBinding by viewBinding(YpayFragmentEditBillingContactBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks only notify the view model. Whether the button is enabled or loading comes back
        // through renderSavingState.
        binding.ypayMainButton.setOnClickListener { viewModel.onSaveClick() }
        binding.ypayMainButton.setAccessibilityNodeClass(Button::class.java)

        binding.ypayBackButton.setOnClickListener { viewModel.onBackClick() }
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)

        binding.ypayRemoveIcon.setOnClickListener { viewModel.onRemoveClick() }
        binding.ypayRemoveIcon.setAccessibilityNodeClass(Button::class.java)

        // Each edit is pushed to the view model as it happens. The resulting text and validation
        // come back through renderFields, so the model's state decides what the fields show.
        binding.name.setFieldHandler(viewModel::onNameChange)
        binding.surname.setFieldHandler(viewModel::onSurnameChange)
        binding.phone.setFieldHandler(viewModel::onPhoneChange)

        binding.email.setFieldHandler(viewModel::onEmailChange)
        // Only the email field, the last one in the form, gets the done action.
        binding.email.setDoneAction(true)

        // isAccessibilityHeading exists only from API 28, so older devices skip marking the title
        // as a heading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.ypayTitle.isAccessibilityHeading = true
        }

        // RemoveDialogFragment is shown on childFragmentManager, so the listener must be
        // registered on that same manager. The result bundle carries a boolean under the same key
        // as the request. If the key is missing or false, nothing happens. Only true triggers
        // onRemoveAccept.
        childFragmentManager.setFragmentResultListener(
            "remove_accepting_key",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("remove_accepting_key", false)) {
                viewModel.onRemoveAccept()
            }
        }
    }

    // Hides the soft keyboard when the fragment goes away. runCatching absorbs the
    // IllegalStateException that requireContext or requireActivity throw if the fragment is
    // already detached. A null focused view passes a null window token.
    override fun onDestroy() {
        super.onDestroy()

        runCatching {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
    }

    // This when is used as an expression, so every EditContactSideEffect subtype must be handled
    // here.
    override fun sideEffect(sideEffect: EditContactSideEffect) = when (sideEffect) {
        is EditContactSideEffect.Error ->
            showErrorSnackbar(
                binding.root,
                getString(sideEffect.errorMessage),
                sideEffect.duration,
                sideEffect.icon,
            )

        // The dialog title string doubles as the fragment tag under which the dialog is added to
        // childFragmentManager.
        EditContactSideEffect.RemoveDialog -> RemoveDialogFragment()
            .show(
                childFragmentManager,
                getString(Strings.string.ypay_edit_billing_contact_dialog_remove_title)
            )

        is EditContactSideEffect.AccessibilityAnnouncement -> binding.root.announceForAccessibility(
            getString(sideEffect.resId)
        )

        // Success needs no action in this fragment.
        EditContactSideEffect.Success -> Unit
    }

    // Every render rebuilds the whole screen from the full state rather than applying diffs. That
    // is why the helpers below guard against reassigning unchanged values.
    override fun render(state: EditContactUiState) {
        super.render(state)
        renderEditMode(state)
        renderSavingState(state)
        renderFields(state)
    }

    private fun renderEditMode(state: EditContactUiState) = with(binding) {
        // setTextIfNew leaves the title untouched when the state's mode has not changed since the
        // last render.
        ypayTitle.setTextIfNew(if (state.isEditMode) editTitle else createTitle)
        // Takes the button's current state and keeps its first two components. It replaces only
        // the text, picked by mode, and sets the fourth component to null, so whatever
        // renderSavingState applied earlier stays in place.
        val buttonState = ypayMainButton.state
        ypayMainButton.setState(
            buttonState.copy(
                buttonState.component1(),
                buttonState.component2(),
                if (state.isEditMode) editButtonText else createButtonText,
                null,
            )
        )

        // The remove icon is visible only when editing an existing contact.
        ypayRemoveIcon.setVisible(state.isEditMode)
    }

    // Name and surname get only their text, with no error state. Phone and email turn their
    // FieldValidationStatus into an error message resolved from the failed validation's reason, or
    // into Valid on success.
    private fun renderFields(state: EditContactUiState) = with(binding) {
        name.update(
            state = ContactEditText.EditTextState(text = state.name),
        )
        surname.update(
            state = ContactEditText.EditTextState(text = state.surname),
        )

        phone.update(
            state = ContactEditText.EditTextState(
                text = state.phone,
                error = when (state.phoneValidation) {
                    is FieldValidationStatus.Error -> ContactEditText.ErrorState.Error(
                        errorText = getString(
                            state.phoneValidation.failedValidation.reason.getErrorMessageResForPhone()
                        )
                    )

                    is FieldValidationStatus.Success -> ContactEditText.ErrorState.Valid
                }
            ),
        )

        email.update(
            state = ContactEditText.EditTextState(
                text = state.email,
                error = when (state.emailValidation) {
                    is FieldValidationStatus.Error -> ContactEditText.ErrorState.Error(
                        errorText = getString(
                            state.emailValidation.failedValidation.reason.getErrorMessageResForEmail()
                        )
                    )

                    is FieldValidationStatus.Success -> ContactEditText.ErrorState.Valid
                }
            ),
        )
    }

    // Success maps to ENABLED just like Available, so the button leaves LOADING after a save. Only
    // Unavailable disables it.
    private fun renderSavingState(state: EditContactUiState): Unit = with(binding) {
        when (state.savingState) {
            EditContactUiState.SavingState.Available -> ypayMainButton.updateState(newState = MainButtonStateView.State.ENABLED)
            EditContactUiState.SavingState.Unavailable -> ypayMainButton.updateState(newState = MainButtonStateView.State.DISABLED)
            EditContactUiState.SavingState.InProgress -> ypayMainButton.updateState(newState = MainButtonStateView.State.LOADING)
            EditContactUiState.SavingState.Success -> ypayMainButton.updateState(newState = MainButtonStateView.State.ENABLED)
        }
    }

    // The CharSequence is compared with the String by equality. When the text is already equal,
    // the assignment is skipped.
    private fun TextView.setTextIfNew(value: String) {
        if (text != value) {
            text = value
        }
    }

    // The fragment does no closing itself. The request is only forwarded to the view model.
    override fun onCloseBottomSheet() {
        viewModel.onCloseBottomSheet()
    }
}
