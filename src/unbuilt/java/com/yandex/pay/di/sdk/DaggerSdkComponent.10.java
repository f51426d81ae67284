package com.yandex.pay.di.sdk;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel_Factory;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel_Factory;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.nfc.di.NfcComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter_Factory;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase_Factory;
import com.yandex.pay.checkout.domain.WebMessageHandler_Factory;
import com.yandex.pay.checkout.models.Authority;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Nested component implementations for checkout web view, login onboarding, error,
 * user settings, bottom sheet navigation, split info, cart, NFC and the continuous
 * card-input variant, wiring their view models and use cases from shared providers.
 */
public final class DaggerSdkComponent {
  /**
   * Wires the checkout web view: the Authority derived from the session's API environment, the
   * URL-generation use case, and the view model factory. All leaf dependencies come from the sdk,
   * session and activity components passed in.
   */
  private static final class CheckoutWebViewComponentImpl implements CheckoutWebViewComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private Provider<Authority> provideAuthority$bolt_prodReleaseProvider;

    private Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider;

    /**
     * Stored as the concrete factory rather than a Provider, because it is only handed to
     * CheckoutWebViewViewModel_Factory_Impl.create when the Factory provider is built.
     */
    private CheckoutWebViewViewModel_Factory checkoutWebViewViewModelProvider;

    private Provider<CheckoutWebViewViewModel.Factory> factoryProvider;

    private CheckoutWebViewComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      // initialize() runs last because it reads the three parent fields assigned just above.
      // Calling it earlier would pass nulls into every factory.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck.provider caches the first result in this component instance, so every later
      // get() returns the same Authority. That result is built from the environment seen at first
      // use, and later environment values are not picked up. The field must be set before the next
      // line, which passes its current value into the use case factory.
      this.provideAuthority$bolt_prodReleaseProvider = DoubleCheck.provider(CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory.create(sessionComponentImpl.provideYPayApiEnvironmentProvider));
      // This provider is not wrapped in DoubleCheck, so this component adds no caching for the use
      // case. Any sharing comes only from the parent providers it is given. Several arguments are
      // read from sdk, session and activity fields, so those components must be fully initialized
      // before this component is built.
      this.checkoutUrlGenerationUseCaseProvider = CheckoutUrlGenerationUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providePayApiBaseUrl$core_network_releaseProvider, provideAuthority$bolt_prodReleaseProvider, sessionComponentImpl.authFacadeImplProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, sessionComponentImpl.provideSessionIdProvider, yPayActivityComponentImpl.paymentSheetRepositoryImplProvider, WebPaymentSheetConverter_Factory.create());
      // checkoutUrlGenerationUseCaseProvider is read here as a field value. If the previous two
      // assignments move below this line, the factory receives null. Dispatchers and the
      // serializer come from the sdk component, base URL and session data from the session
      // component, and routing and payment results from the activity component.
      this.checkoutWebViewViewModelProvider = CheckoutWebViewViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.providePayApiBaseUrl$core_network_releaseProvider, checkoutUrlGenerationUseCaseProvider, WebMessageHandler_Factory.create(), sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider);
      // This is stored as a Provider for the view model's Factory type, built on the concrete
      // factory from the line above, which therefore must be assigned first.
      this.factoryProvider = CheckoutWebViewViewModel_Factory_Impl.create(checkoutWebViewViewModelProvider);
    }

    @Override
    public CheckoutWebViewViewModel.Factory getCheckoutWebViewViewModelFactory() {
      // Only valid after construction, since factoryProvider is assigned in initialize().
      return factoryProvider.get();
    }
  }

  /**
   * Provides the login onboarding view model factory.
   */
  private static final class LoginOnBoardingComponentImpl implements LoginOnBoardingComponent {
    private final LoginOnBoardingComponentImpl loginOnBoardingComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private Provider<LoginOnBoardingViewModel.Factory> factoryProvider;

    private LoginOnBoardingViewModel_Factory loginOnBoardingViewModelProvider;

    private LoginOnBoardingComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The store config comes from the sdk component, the router from the activity component and
      // metrica from the session component. This one view model therefore depends on all three
      // scopes being alive.
      this.loginOnBoardingViewModelProvider = LoginOnBoardingViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = LoginOnBoardingViewModel_Factory_Impl.create(loginOnBoardingViewModelProvider);
    }

    @Override
    public LoginOnBoardingViewModel.Factory getLoginOnBoardingViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Provides the error screen's view model factory.
   */
  private static final class ErrorComponentImpl implements ErrorComponent {
    private final ErrorComponentImpl errorComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private Provider<ErrorViewModel.Factory> factoryProvider;

    private ErrorViewModel_Factory errorViewModelProvider;

    private ErrorComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Needs only the store config and the fullscreen router.
      this.errorViewModelProvider = ErrorViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider = ErrorViewModel_Factory_Impl.create(errorViewModelProvider);
    }

    @Override
    public ErrorViewModel.Factory getErrorViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Provides the user settings view model factory together with the billing-contact use cases it
   * needs.
   */
  private static final class UserSettingsComponentImpl implements UserSettingsComponent {
    private final UserSettingsComponentImpl userSettingsComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private UserSettingsViewModel_Factory userSettingsViewModelProvider;

    private Provider<UserSettingsViewModel.Factory> factoryProvider;

    private UserSettingsComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // These three assignments form a chain, and each reads the field set on the line before. The
      // state-flow use case feeds the contacts-flow use case, which feeds the selected-contact use
      // case. Reordering them hands null to a factory.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      // The selected-contact provider must already be assigned here. Required fields and metrica
      // come from the session component, so they are shared by whatever else uses that session.
      this.userSettingsViewModelProvider = UserSettingsViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider, getSelectedBillingContactFlowUseCaseProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = UserSettingsViewModel_Factory_Impl.create(userSettingsViewModelProvider);
    }

    @Override
    public UserSettingsViewModel.Factory getUserSettingsViewModel() {
      return factoryProvider.get();
    }
  }

  /**
   * Provides the bottom sheet navigation view model factory.
   */
  private static final class BottomSheetNavComponentImpl implements BottomSheetNavComponent {
    private final BottomSheetNavComponentImpl bottomSheetNavComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private Provider<BottomSheetNavViewModel.Factory> factoryProvider;

    private BottomSheetNavViewModel_Factory bottomSheetNavViewModelProvider;

    private BottomSheetNavComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Unlike the other features, this view model takes the bottom sheet router and navigator
      // holder from the activity component, plus its map from class to features graph, rather than
      // the fullscreen router.
      this.bottomSheetNavViewModelProvider = BottomSheetNavViewModel_Factory.create(yPayActivityComponentImpl.provideBottomSheetRouterProvider, sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideBottomSheetNavigatorHolderProvider, yPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider);
      this.factoryProvider = BottomSheetNavViewModel_Factory_Impl.create(bottomSheetNavViewModelProvider);
    }

    @Override
    public BottomSheetNavViewModel.Factory getBottomSheetNavViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Provides the split info view model factory.
   */
  private static final class SplitInfoComponentImpl implements SplitInfoComponent {
    private final SplitInfoComponentImpl splitInfoComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private Provider<SplitInfoViewModel.Factory> factoryProvider;

    private SplitInfoViewModel_Factory splitInfoViewModelProvider;

    private SplitInfoComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Needs only the fullscreen router and the store config.
      this.splitInfoViewModelProvider = SplitInfoViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider);
      this.factoryProvider = SplitInfoViewModel_Factory_Impl.create(splitInfoViewModelProvider);
    }

    @Override
    public SplitInfoViewModel.Factory getSplitInfoViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Provides the cart view model factory and a cart info use case scoped to this component.
   */
  private static final class CartComponentImpl implements CartComponent {
    private final CartComponentImpl cartComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private Provider<GetCartInfoFlowUseCase> getCartInfoFlowUseCaseProvider;

    private CartViewModel_Factory cartViewModelProvider;

    private Provider<CartViewModel.Factory> factoryProvider;

    private CartComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Must run before the next line, which reads this field. The cart use case pairs the sdk
      // dispatchers with the session's cart repository.
      this.getCartInfoFlowUseCaseProvider = GetCartInfoFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.cartInfoRepositoryImplProvider);
      this.cartViewModelProvider = CartViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider, getCartInfoFlowUseCaseProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = CartViewModel_Factory_Impl.create(cartViewModelProvider);
    }

    @Override
    public CartViewModel.Factory getCartViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Provides the NFC scanner view model factory.
   */
  private static final class NfcComponentImpl implements NfcComponent {
    private final NfcComponentImpl nfcComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private NfcScannerViewModel_Factory nfcScannerViewModelProvider;

    private Provider<NfcScannerViewModel.Factory> factoryProvider;

    private NfcComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Takes only the fullscreen router and session metrica.
      this.nfcScannerViewModelProvider = NfcScannerViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = NfcScannerViewModel_Factory_Impl.create(nfcScannerViewModelProvider);
    }

    @Override
    public NfcScannerViewModel.Factory getViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Holds providers for the continuous card-input variant: card field validators, formatters and
   * parsers, network pattern matching, card list and add-card use cases, the card binding
   * interactor, the NFC experiment flag, and factories for the card input, 3DS, feedback and graph
   * view models.
   */
  private static final class ContinueVariantComponentImpl implements ContinueVariantComponent {
    private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

    private Provider<CardNumberFormatter> cardNumberFormatterProvider;

    private Provider<ExpirationDateParser> expirationDateParserProvider;

    private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

    private Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

    private Provider<CardNetworkWithPatternChecker> cardNetworkWithPatternCheckerProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider;

    /**
     * Kept as the concrete factory type because the Factory provider for CardInputViewModel is
     * built from it.
     */
    private CardInputViewModel_Factory cardInputViewModelProvider;

    private Provider<CardInputViewModel.Factory> factoryProvider;

    /**
     * Numeric suffixes only separate the view model factory providers held here; the generic type,
     * not the name, tells which view model each one serves.
     */
    private Provider<CardInputContinuousViewModelGraph.Factory> factoryProvider2;

    private Provider<CardContinuousVariant3DSViewModel.Factory> factoryProvider3;

    private Provider<FeedBackViewModel.Factory> factoryProvider4;

    private FeedBackViewModel_Factory feedBackViewModelProvider;

    private CardInputContinuousViewModelGraph_Factory cardInputContinuousViewModelGraphProvider;

    private CardContinuousVariant3DSViewModel_Factory cardContinuousVariant3DSViewModelProvider;
  }
}
