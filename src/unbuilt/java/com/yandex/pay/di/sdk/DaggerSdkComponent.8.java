package com.yandex.pay.di.sdk;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow_Factory;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.OneButtonPaymentConfirm3DSViweModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory_Impl;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementations. Nested components receive their SDK, session and activity
 * parents and read providers from them, so objects from those wider levels are reused instead of
 * rebuilt here.
 */
public final class DaggerSdkComponent {
  /**
   * Child component for the one-button payment screens. It builds its own use case chain and a
   * single PaymentInteractor shared by the graph, payment, 3DS and success view models.
   */
  private static final class OneButtonPaymentComponentImpl implements OneButtonPaymentComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private final OneButtonPaymentComponentImpl oneButtonPaymentComponentImpl = this;

    /**
     * The numbered factory providers pair with the getters by number: 1 is the graph, 2 the
     * payment screen, 3 the 3DS screen and 4 success.
     */
    private Provider<OneButtonPaymentGraphViewModel.Factory> factoryProvider;

    private Provider<OneButtonPaymentViewModel.Factory> factoryProvider2;

    private Provider<OneButtonPaymentConfirm3DSViweModel.Factory> factoryProvider3;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    /**
     * Kept as concrete factories because the matching Factory_Impl wrappers at 139 to 145 are
     * built from them.
     */
    private OneButtonPaymentGraphViewModel_Factory oneButtonPaymentGraphViewModelProvider;

    private OneButtonPaymentViewModel_Factory oneButtonPaymentViewModelProvider;

    private OneButtonPaymentConfirm3DSViweModel_Factory oneButtonPaymentConfirm3DSViweModelProvider;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;

    /**
     * Keeps the three parent components so initialize() can reach their providers. The references
     * run only from child to parent, so this component can be dropped while the parents stay
     * alive.
     */
    private OneButtonPaymentComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;

      initialize();
    }

    /**
     * Order matters. Each create() captures the provider objects it is given at that moment.
     * Passing a field before its assignment would capture null and fail only when get() is first
     * called. The dependency chains are 126→127, 130→131→132→133 and 134→135, and all of them must
     * finish before 129, 136 and 137.
     */
    private void initialize() {
      // The use case providers without DoubleCheck hand out a new instance on every get(). Only
      // the two flows and the chosen interactor are held once here.
      this.getDefaultCardUseCaseProvider = GetDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider);
      this.getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getDefaultCardUseCaseProvider);
      this.getCashbackUseCaseProvider = GetCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.cashbackRepositoryImplProvider);
      // Memoized per component instance. A second OneButtonPaymentComponentImpl, or
      // PaymentComponentImpl with its own fields, gets a separate URL-flow interactor rather than
      // this one.
      this.paymentInteractorUrlFlowProvider = DoubleCheck.provider(PaymentInteractorUrlFlow_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.configProvider, getCurrentDefaultCardUseCaseProvider, yPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, sessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, getCashbackUseCaseProvider, sessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, sessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, sessionComponentImpl.authFacadeImplProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider));
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      // The billing contact chain runs from repository to state flow, to contacts flow, to
      // selected contact flow, to current selection. Only the last link reaches the cart flow.
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      // Built on the current required fields, so the cart flow's billing contact requirement
      // follows the session's required-fields flow.
      this.isBillingContactRequiredUseCaseProvider = IsBillingContactRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider);
      // Memoized like the URL flow. It shares the session-level start and check transaction use
      // cases and the activity-level paymentResultRepositoryImplProvider with the URL flow, so
      // both flows work against the same activity result repository.
      this.paymentInteractorCartFlowProvider = DoubleCheck.provider(PaymentInteractorCartFlow_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, yPayActivityComponentImpl.paymentSheetRepositoryImplProvider, getCurrentDefaultCardUseCaseProvider, yPayActivityComponentImpl.renderDetailsRepositoryProvider, sessionComponentImpl.providesCreateOrderUseCase$base_releaseProvider, sessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, sessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, isBillingContactRequiredUseCaseProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider, sessionComponentImpl.authFacadeImplProvider));
      // Wrapped in DoubleCheck, so every view model factory below gets the same PaymentInteractor
      // for the life of this component. State left by one screen's interactor calls is what the
      // next screen sees. Both flow providers go in unresolved, and DoubleCheck builds nothing
      // until get(). So a flow the module never asks for is never constructed.
      this.providePaymentInteractorProvider = DoubleCheck.provider(OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory.create(yPayActivityComponentImpl.paymentDataProvider, paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider));
      this.oneButtonPaymentGraphViewModelProvider = OneButtonPaymentGraphViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider);
      this.factoryProvider = OneButtonPaymentGraphViewModel_Factory_Impl.create(oneButtonPaymentGraphViewModelProvider);
      // The raw Provider cast lets the argument-less VariantScreensProviderImpl_Factory fill the
      // parameter typed for its interface. Nothing checks the generic type, so swapping in a
      // factory of another type would compile and fail at run time.
      this.oneButtonPaymentViewModelProvider = OneButtonPaymentViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, yPayActivityComponentImpl.getUserDetailsUseCaseProvider, (Provider) VariantScreensProviderImpl_Factory.create(), sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider, yPayActivityComponentImpl.provideIMetadataRepositoryProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider, sessionComponentImpl.authFacadeImplProvider, getDefaultCardUseCaseProvider, yPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider, providePaymentInteractorProvider);
      this.factoryProvider2 = OneButtonPaymentViewModel_Factory_Impl.create(oneButtonPaymentViewModelProvider);
      // Takes the same shared interactor as the payment screen, so the 3DS step continues the
      // transaction the payment screen started rather than a new one.
      this.oneButtonPaymentConfirm3DSViweModelProvider = OneButtonPaymentConfirm3DSViweModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, providePaymentInteractorProvider, sdkComponentImpl.webViewFacadeProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider3 = OneButtonPaymentConfirm3DSViweModel_Factory_Impl.create(oneButtonPaymentConfirm3DSViweModelProvider);
      // The success screen also reads from the shared interactor, the same one used by the payment
      // and 3DS screens.
      this.paymentResultSuccessViewModelProvider = PaymentResultSuccessViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider, sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.getUserDetailsUseCaseProvider);
      this.factoryProvider4 = PaymentResultSuccessViewModel_Factory_Impl.create(paymentResultSuccessViewModelProvider);
    }

    /**
     * Each getter returns whatever its provider yields. Callers should not assume a fresh factory
     * per call.
     */
    @Override
    public OneButtonPaymentGraphViewModel.Factory getOneButtonPaymentGraphViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public OneButtonPaymentViewModel.Factory getOneButtonPaymentViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public OneButtonPaymentConfirm3DSViweModel.Factory getPayment3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public PaymentResultSuccessViewModel.Factory getPaymentResultSuccessViewModelFactory() {
      return factoryProvider4.get();
    }
  }

  /**
   * Child component for the regular payment flow. It holds its own providers, and the
   * DoubleCheck-wrapped ones in the one-button component are not shared with it.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private final PaymentComponentImpl paymentComponentImpl = this;

    private Provider<PaymentGraphViewModel.Factory> factoryProvider;

    private Provider<PaymentViewModel.Factory> factoryProvider2;

    private Provider<PaymentConfirm3DSViewModel.Factory> factoryProvider3;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    private Provider<PaymentResultFailViewModel.Factory> factoryProvider5;

    private Provider<PaymentLoadingViewModel.Factory> factoryProvider6;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private PaymentGraphViewModel_Factory paymentGraphViewModelProvider;

    private PaymentViewModel_Factory paymentViewModelProvider;

    private PaymentConfirm3DSViewModel_Factory paymentConfirm3DSViewModelProvider;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;

    private PaymentResultFailViewModel_Factory paymentResultFailViewModelProvider;

    private PaymentLoadingViewModel_Factory paymentLoadingViewModelProvider;

    /**
     * Takes the same three parents as the one-button component and keeps them for initialize().
     */
    private PaymentComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;

      initialize();
    }
  }
}
