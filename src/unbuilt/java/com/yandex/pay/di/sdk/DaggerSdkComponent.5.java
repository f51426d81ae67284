package com.yandex.pay.di.sdk;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ErrorNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.SplitInfoNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;
import com.yandex.pay.di.activity.NavigationModule;
import com.yandex.pay.di.activity.YPayActivityComponent;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;
import com.yandex.pay.presentation.main.PayFlow;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.SplashNavigationModule;

import javax.inject.Provider;

/**
 * SDK dependency-injection component. Its activity component implementation holds
 * the activity's providers and navigation modules and wires them up in its constructor.
 */
public final class DaggerSdkComponent {
  /**
   * Activity-level component nested in the SDK component. Its private constructor means only
   * DaggerSdkComponent can create it, and each instance keeps its own set of providers.
   */
  private static final class YPayActivityComponentImpl extends YPayActivityComponent {
    /**
     * Reference to this instance, set by a field initializer before the constructor body runs. It
     * is therefore already non-null when initialize is called and can be handed to anything wired
     * there.
     */
    private final YPayActivityComponentImpl yPayActivityComponentImpl = this;

    /**
     * Parent SDK component. Kept so this component's bindings can reach objects owned by the wider
     * SDK scope.
     */
    private final SdkComponentImpl sdkComponentImpl;

    /**
     * Parent session component. The activity component is built inside a session and lives no
     * longer than the code that holds it.
     */
    private final SessionComponentImpl sessionComponentImpl;

    /**
     * Navigation modules are stored as fields, not only passed to initialize. Methods that run
     * after construction can then still read them.
     */
    private final CashbackNavigationModule cashbackNavigationModule;

    private final PaymentNavigationModule paymentNavigationModule;

    private final CartNavigationModule cartNavigationModule;

    private final CardListNavigationModule cardListNavigationModule;

    private final AuthorizationNavigationModule authorizationNavigationModule;

    private final ChangeAuthorizedUserNavigationModule changeAuthorizedUserNavigationModule;

    private final AddCardNavigationModule addCardNavigationModule;

    private final BillingContactsNavigationModule billingContactsNavigationModule;

    private final ExternalLinkNavigationModule externalLinkNavigationModule;

    private final CheckOutWebViewNavigationModule checkOutWebViewNavigationModule;

    private final OneButtonPaymentNavigationModule oneButtonPaymentNavigationModule;

    private final BottomSheetNavNavigationModule bottomSheetNavNavigationModule;

    private final SplashNavigationModule splashNavigationModule;

    private final CardBindingReturnNavigationModule cardBindingReturnNavigationModule;

    private final UserSettingsNavigationModule userSettingsNavigationModule;

    private final SplitInfoNavigationModule splitInfoNavigationModule;

    private final ErrorNavigationModule errorNavigationModule;

    /**
     * Providers are not final because initialize assigns them, not the constructor directly. They
     * stay null until initialize has run, so nothing may read them earlier.
     */
    private Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider;

    private Provider<PaymentSheetRepositoryImpl> paymentSheetRepositoryImplProvider;

    private Provider<PaymentResultRepositoryImpl> paymentResultRepositoryImplProvider;

    private Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

    /**
     * The PaymentData constructor argument has no plain field. After construction the rest of the
     * component can reach it only through this provider.
     */
    private Provider<PaymentData> paymentDataProvider;

    private Provider<PayFlow> providesPayFlowProvider;

    private Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

    private Provider<OrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

    private Provider<RenderDetailsCache> renderDetailsCacheProvider;

    private Provider<RenderDetailsRepository> renderDetailsRepositoryProvider;

    private Provider<IMetadataRepository> provideIMetadataRepositoryProvider;

    private Provider<PaymentData.PaymentUrlFlowData> providePaymentDataUrlFlowProvider;

    private Provider<GetPaymentDetailsUseCase> provideGetPaymentDetailsUseCaseProvider;

    private Provider<PaymentData.CartFlowData> providePaymentDataCartFlowProvider;

    private Provider<FeaturesGraph> provideFeatureProvider;

    private Provider<FullscreenRouterImpl> provideFullscreenRouterImplProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    private Provider<NavigatorHolder<FullscreenNavigator>> provideFullscreenNavigatorHolderProvider;

    private Provider<BottomSheetRouterImpl> provideBottomSheetRouterImplProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<NavigatorHolder<BottomSheetNavigator>> provideBottomSheetNavigatorHolderProvider;

    /**
     * Several providers share the FeaturesGraph type. The numeric suffixes only keep the names
     * distinct and say nothing about order or priority. Renaming one requires updating every place
     * in initialize that assigns or reads it.
     */
    private Provider<FeaturesGraph> provideFeatureProvider2;

    private Provider<FeaturesGraph> providePaymentProvider;

    private Provider<FeaturesGraph> provideFeatureProvider3;

    private Provider<FeaturesGraph> providePaymentProvider2;

    private Provider<FeaturesGraph> provideFeatureProvider4;

    private Provider<FeaturesGraph> providePaymentProvider3;

    private Provider<FeaturesGraph> provideFeatureProvider5;

    private Provider<FeaturesGraph> providePaymentProvider4;

    private Provider<FeaturesGraph> provideFeatureProvider6;

    private Provider<FeaturesGraph> provideFeatureProvider7;

    private Provider<FeaturesGraph> provideFeatureProvider8;

    private Provider<FeaturesGraph> provideFeatureProvider9;

    private Provider<FeaturesGraph> provideFeatureProvider10;

    private Provider<FeaturesGraph> provideFeatureProvider11;

    private Provider<FeaturesGraph> provideFeatureProvider12;

    private Provider<FeaturesGraph> provideFeatureProvider13;

    /**
     * Held as the concrete factory type rather than a Provider, unlike the fields above. It is
     * assigned in initialize like the rest.
     */
    private YPayActivityViewModel_Factory yPayActivityViewModelProvider;

    /**
     * Every module argument is stored exactly as given, with no null check here. The caller must
     * pass a non-null module for each feature whose bindings initialize uses.
     */
    private YPayActivityComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, NavigationModule navigationModule,
        CashbackNavigationModule cashbackNavigationModuleParam,
        PaymentNavigationModule paymentNavigationModuleParam,
        CartNavigationModule cartNavigationModuleParam,
        CardListNavigationModule cardListNavigationModuleParam,
        AuthorizationNavigationModule authorizationNavigationModuleParam,
        ChangeAuthorizedUserNavigationModule changeAuthorizedUserNavigationModuleParam,
        AddCardNavigationModule addCardNavigationModuleParam,
        BillingContactsNavigationModule billingContactsNavigationModuleParam,
        ExternalLinkNavigationModule externalLinkNavigationModuleParam,
        CheckOutWebViewNavigationModule checkOutWebViewNavigationModuleParam,
        OneButtonPaymentNavigationModule oneButtonPaymentNavigationModuleParam,
        BottomSheetNavNavigationModule bottomSheetNavNavigationModuleParam,
        SplashNavigationModule splashNavigationModuleParam,
        CardBindingReturnNavigationModule cardBindingReturnNavigationModuleParam,
        UserSettingsNavigationModule userSettingsNavigationModuleParam,
        SplitInfoNavigationModule splitInfoNavigationModuleParam,
        ErrorNavigationModule errorNavigationModuleParam, PaymentData paymentDataParam) {
      // All module fields are assigned before initialize. Any method that reads a field during
      // wiring will then see the module instead of null. Moving these lines after the call would
      // break that.
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.cashbackNavigationModule = cashbackNavigationModuleParam;
      this.paymentNavigationModule = paymentNavigationModuleParam;
      this.cartNavigationModule = cartNavigationModuleParam;
      this.cardListNavigationModule = cardListNavigationModuleParam;
      this.authorizationNavigationModule = authorizationNavigationModuleParam;
      this.changeAuthorizedUserNavigationModule = changeAuthorizedUserNavigationModuleParam;
      this.addCardNavigationModule = addCardNavigationModuleParam;
      this.billingContactsNavigationModule = billingContactsNavigationModuleParam;
      this.externalLinkNavigationModule = externalLinkNavigationModuleParam;
      this.checkOutWebViewNavigationModule = checkOutWebViewNavigationModuleParam;
      this.oneButtonPaymentNavigationModule = oneButtonPaymentNavigationModuleParam;
      this.bottomSheetNavNavigationModule = bottomSheetNavNavigationModuleParam;
      this.splashNavigationModule = splashNavigationModuleParam;
      this.cardBindingReturnNavigationModule = cardBindingReturnNavigationModuleParam;
      this.userSettingsNavigationModule = userSettingsNavigationModuleParam;
      this.splitInfoNavigationModule = splitInfoNavigationModuleParam;
      this.errorNavigationModule = errorNavigationModuleParam;
      // Called last, once all fields are set. navigationModule and paymentDataParam are not stored
      // anywhere else, so they are used only during this wiring step.
      initialize(navigationModule, cashbackNavigationModuleParam, paymentNavigationModuleParam, cartNavigationModuleParam, cardListNavigationModuleParam, authorizationNavigationModuleParam, changeAuthorizedUserNavigationModuleParam, addCardNavigationModuleParam, billingContactsNavigationModuleParam, externalLinkNavigationModuleParam, checkOutWebViewNavigationModuleParam, oneButtonPaymentNavigationModuleParam, bottomSheetNavNavigationModuleParam, splashNavigationModuleParam, cardBindingReturnNavigationModuleParam, userSettingsNavigationModuleParam, splitInfoNavigationModuleParam, errorNavigationModuleParam, paymentDataParam);
    }

  }
}
