/*
 * Screen for creating a billing contact from a phone field, an email field, or both. The view
 * model comes from a Dagger component reached through the host activity and is built by a
 * saved-state factory. Button taps, field edits and a remove confirmation from a child fragment
 * are passed to that view model. It sends back states, which render draws as the main button
 * state, the visible fields with their validation errors, and a title. It also sends side effects,
 * and only Success is acted on, by posting a result to the bottom sheet.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForEmail
import com.yandex.pay.base.core.models.contacts.getErrorMessageResForPhone
import com.yandex.pay.base.databinding.YpayFragmentCreateBillingContactBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import com.yandex.pay.strings.R.string as strings

public class CreateBillingContactFragment :
    BaseFragment<EditContactUiState, EditContactSideEffect>(R.layout.ypay_fragment_create_billing_contact),
    BottomSheetResultSetter<SuccessCreateContactResult> {

    private val binding by viewBinding(YpayFragmentCreateBillingContactBinding::bind)

    /**
     * The lambda runs only when viewModel is first read. The cast to BaseActivityComponent throws
     * a ClassCastException if the host activity's component is of another type.
     */
    override val viewModel: CreateBillingContactViewModel by viewModels {
        val component: BillingContactListComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@CreateBillingContactFragment)
                .component as BaseActivityComponent)
                .billingContactListComponentFactory()
                .create()
        }
        val factory = component.createBillingContactViewModelFactory

        // Both factory kinds are handled. Only the saved-state kind receives the handle `it`,
        // which is built from this fragment and its arguments.
        ViewModelSavedStateFactory(this, arguments) {
            when (factory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> factory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> factory.create(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement()
        binding.ypayMainButton.setOnClickListener {
            viewModel.onSaveClick()
        }
        binding.ypayMainButton.setAccessibilityNodeClass(Button::class.java)
        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackClick()
        }
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)
        // Edits go only to the view model. The field contents are redrawn from state in
        // renderFields rather than kept here.
        binding.phone.setFieldHandler(viewModel::onPhoneChanged)
        binding.email.setFieldHandler(viewModel::onEmailChanged)
        // Only the email field is given setDoneAction(true).
        binding.email.setDoneAction(true)

        // isAccessibilityHeading exists only from API 28 (P), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.ypayTitle.isAccessibilityHeading = true
        }

        // The listener is on childFragmentManager, so it hears only results set through child
        // fragments under this key. Removal is accepted only when the bundle holds true under the
        // same key. A missing value defaults to false and is ignored.
        childFragmentManager.setFragmentResultListener("remove_accepting_key", this) { _: String, bundle: Bundle ->
            if (bundle.getBoolean("remove_accepting_key", false)) viewModel.onRemoveAccept()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext and requireActivity throw if the fragment is no longer attached.
        // runCatching drops such a failure, and any other failure, so the keyboard is simply left
        // as it is.
        runCatching {
            val manager = with(requireContext()) {
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }

            val focusedView = requireActivity().currentFocus

            // If no view has focus, the token is null. The flags value is 0.
            manager.hideSoftInputFromWindow(focusedView?.windowToken, 0)
        }
    }

    /**
     * Error, RemoveDialog and AccessibilityAnnouncement are deliberately no-ops on this screen.
     */
    override fun sideEffect(sideEffect: EditContactSideEffect) {
        when (sideEffect) {
            is EditContactSideEffect.Error -> Unit
            EditContactSideEffect.RemoveDialog -> Unit
            is EditContactSideEffect.AccessibilityAnnouncement -> Unit
            EditContactSideEffect.Success -> {
                setBottomSheetResult(SuccessCreateContactResult)
            }
        }
    }

    override fun render(state: EditContactUiState) {
        super.render(state)

        // Every state redraws the button, then the fields, then the title. Each part depends only
        // on the state passed in.
        renderSavingState(state = state)
        renderFields(state = state)
        renderTitles(state = state)
    }

    private fun renderTitles(state: EditContactUiState) {
        with(binding) {
            // The title depends on which fields are required. Phone required with email not
            // required gives the phone title, and the reverse gives the email title. Both
            // required, or neither, falls through to the all-fields title.
            ypayTitle.text = if (state.isPhoneRequired() && !state.isEmailRequired()) {
                requireContext().getString(strings.ypay_create_billing_contact_phone_title)
            } else if (!state.isPhoneRequired() && state.isEmailRequired()) {
                requireContext().getString(strings.ypay_create_billing_contact_email_title)
            } else {
                requireContext().getString(strings.ypay_create_billing_contact_all_fields_title)
            }
        }
    }

    private fun renderFields(state: EditContactUiState) {
        with(binding) {
            // Hidden fields are still updated below, so their values and errors stay current if
            // they become visible.
            phone.isVisible = state.isPhoneRequired()
            email.isVisible = state.isEmailRequired()

            val phoneState = ContactEditText.EditTextState(
                value = state.phone,
                errorState = when (val phoneValidationStatus = state.phoneValidation) {
                    is FieldValidationStatus.Error -> {
                        // The error text comes from the reason of the failed validation through
                        // the phone-specific mapping. The email block below uses its own mapping
                        // for the same kind of reason.
                        val errorMessage =
                            getString(phoneValidationStatus.failedValidation.reason.getErrorMessageResForPhone())

                        ContactEditText.ErrorState.Error(errorMessage)
                    }

                    is FieldValidationStatus.Success -> ContactEditText.ErrorState.Valid
                },
            )
            phone.update(newState = phoneState)

            val emailState = ContactEditText.EditTextState(
                value = state.email,
                errorState = when (val emailValidationStatus = state.emailValidation) {
                    is FieldValidationStatus.Error -> {
                        val errorMessage =
                            getString(emailValidationStatus.failedValidation.reason.getErrorMessageResForEmail())

                        ContactEditText.ErrorState.Error(errorMessage)
                    }

                    is FieldValidationStatus.Success -> ContactEditText.ErrorState.Valid
                },
            )
            email.update(newState = emailState)
        }
    }

    private fun renderSavingState(state: EditContactUiState) {
        // Both Available and Success enable the button. InProgress shows loading, and only
        // Unavailable disables it.
        when (state.savingState) {
            EditContactUiState.SavingState.Available -> {
                binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
            }
            EditContactUiState.SavingState.InProgress -> {
                binding.ypayMainButton.updateState(MainButtonStateView.State.LOADING)
            }
            EditContactUiState.SavingState.Success -> {
                binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
            }
            EditContactUiState.SavingState.Unavailable -> {
                binding.ypayMainButton.updateState(MainButtonStateView.State.DISABLED)
            }
        }
    }
}
