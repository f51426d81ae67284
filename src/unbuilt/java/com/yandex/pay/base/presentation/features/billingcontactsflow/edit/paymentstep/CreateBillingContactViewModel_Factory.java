/*
 * Builds CreateBillingContactViewModel objects from ten javax.inject providers plus a
 * SavedStateHandle that the caller supplies on each call. The constructor, or the static create
 * that forwards to it, only stores the providers. Each get call then pulls one value from every
 * provider and passes them, with the handle, to newInstance, which runs the view model
 * constructor. The handle never comes from a provider, so each view model gets whatever handle its
 * caller passes. CreateBillingContactViewModel_Factory_Impl reaches this class only through get.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class CreateBillingContactViewModel_Factory {
  /**
   * Provider fields are read only inside get, so building the factory obtains no dependency.
   * Whether repeated get calls receive the same object or a new one is up to each provider, not
   * this class.
   */
  private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<CreateContactUseCase> createContactUseCaseProvider;

  private final Provider<RemoveContactUseCase> removeContactUseCaseProvider;

  private final Provider<UpdateContactUseCase> updateContactUseCaseProvider;

  private final Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

  /**
   * Stores the providers without calling any of them. The parameter order matches the view model
   * constructor's order except that there is no SavedStateHandle slot, because the handle is given
   * to get instead.
   */
  public CreateBillingContactViewModel_Factory(
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
      Provider<StoreConfig> storeConfigProvider, Provider<BottomSheetRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<RemoveContactUseCase> removeContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
    this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.createContactUseCaseProvider = createContactUseCaseProvider;
    this.removeContactUseCaseProvider = removeContactUseCaseProvider;
    this.updateContactUseCaseProvider = updateContactUseCaseProvider;
    this.getCurrentRequiredFieldsUseCaseProvider = getCurrentRequiredFieldsUseCaseProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.validatePhoneUseCaseProvider = validatePhoneUseCaseProvider;
  }

  /**
   * Calls get on every provider once per invocation, in Java's left-to-right argument order, and
   * places savedStateHandle second, where newInstance expects it. If a provider throws, the
   * exception propagates and no view model is built.
   */
  public CreateBillingContactViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(selectBillingContactUseCaseProvider.get(), savedStateHandle, storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), createContactUseCaseProvider.get(), removeContactUseCaseProvider.get(), updateContactUseCaseProvider.get(), getCurrentRequiredFieldsUseCaseProvider.get(), validateEmailUseCaseProvider.get(), validatePhoneUseCaseProvider.get());
  }

  /**
   * Static entry that forwards to the constructor unchanged and adds no checks, so a null provider
   * only fails later, when get calls get on it.
   */
  public static CreateBillingContactViewModel_Factory create(
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
      Provider<StoreConfig> storeConfigProvider, Provider<BottomSheetRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<RemoveContactUseCase> removeContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
    return new CreateBillingContactViewModel_Factory(selectBillingContactUseCaseProvider, storeConfigProvider, routerProvider, metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved rather than providers, and builds a new
   * CreateBillingContactViewModel with new on every call. The arguments go to that constructor in
   * the same positions, with the SavedStateHandle second.
   */
  public static CreateBillingContactViewModel newInstance(
      SelectBillingContactUseCase selectBillingContactUseCase,
      SavedStateHandle savedStateHandle, StoreConfig storeConfig, BottomSheetRouter router,
      Metrica metrica, CreateContactUseCase createContactUseCase,
      RemoveContactUseCase removeContactUseCase, UpdateContactUseCase updateContactUseCase,
      GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase,
      ValidateEmailUseCase validateEmailUseCase, ValidatePhoneUseCase validatePhoneUseCase) {
    return new CreateBillingContactViewModel(selectBillingContactUseCase, savedStateHandle, storeConfig, router, metrica, createContactUseCase, removeContactUseCase, updateContactUseCase, getCurrentRequiredFieldsUseCase, validateEmailUseCase, validatePhoneUseCase);
  }
}
