package com.yandex.pay.di.sdk;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract_Factory;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache_Factory;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature;
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature;
import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature;
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature;
import com.yandex.pay.base.presentation.navigation.api.CardListFeature;
import com.yandex.pay.base.presentation.navigation.api.CartFeature;
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature;
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature;
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature;
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature;
import com.yandex.pay.base.presentation.navigation.api.SplitInfoFeature;
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.AddCardNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BillingContactsNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.BottomSheetNavNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardBindingReturnNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CardListNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CartNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.CashbackNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.ErrorNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ErrorNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.ExternalLinkNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.SplitInfoNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.SplitInfoNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule;
import com.yandex.pay.base.presentation.navigation.di.UserSettingsNavigationModule_ProvideFeatureFactory;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl_Factory;
import com.yandex.pay.di.activity.ActivityScopeModule_Companion_ProvidesPayFlowFactory;
import com.yandex.pay.di.activity.NavigationModule;
import com.yandex.pay.di.activity.NavigationModule_ProvideBottomSheetNavigatorHolderFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideBottomSheetRouterFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideBottomSheetRouterImplFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideFullscreenNavigatorHolderFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideFullscreenRouterFactory;
import com.yandex.pay.di.activity.NavigationModule_ProvideFullscreenRouterImplFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory;
import com.yandex.pay.di.activity.PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory;
import com.yandex.pay.di.activity.UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory;
import com.yandex.pay.di.activity.YPayActivityComponent;
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataCartFlowRepository_Factory;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository_Factory;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsCache_Factory;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository;
import com.yandex.pay.domain.repositories.order.cart.RenderDetailsRepository_Factory;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache_Factory;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository_Factory;
import com.yandex.pay.presentation.features.auth.AuthScreenSetupImpl;
import com.yandex.pay.presentation.features.auth.AuthScreenSetupImpl_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler_Factory;
import com.yandex.pay.presentation.main.PayFlow;
import com.yandex.pay.presentation.main.YPayActivityViewModel;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory_Impl;
import com.yandex.pay.presentation.navigation.api.AuthorizationFeature;
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature;
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature;
import com.yandex.pay.presentation.navigation.api.PaymentFeature;
import com.yandex.pay.presentation.navigation.api.SplashFeature;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule;
import com.yandex.pay.presentation.navigation.di.AuthorizationNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule;
import com.yandex.pay.presentation.navigation.di.CheckOutWebViewNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.OneButtonPaymentNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule;
import com.yandex.pay.presentation.navigation.di.PaymentNavigationModule_ProvidePaymentFactory;
import com.yandex.pay.presentation.navigation.di.SplashNavigationModule;
import com.yandex.pay.presentation.navigation.di.SplashNavigationModule_ProvideFeatureFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the dependency graph. Nested component classes reach their parents' bindings through the
 * parent instances they hold, not through copies.
 */
public final class DaggerSdkComponent {

  /**
   * Activity-level component. Bindings wrapped in DoubleCheck live once per instance of this
   * class. All other bindings build a new object on every get(). Parent bindings are read from the
   * SDK and session components held below.
   */
  private static final class YPayActivityComponentImpl extends YPayActivityComponent {

    private Provider<AuthScreenSetupImpl> authScreenSetupImplProvider;

    private Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider;

    private Provider<YPayActivityViewModel.Factory> factoryProvider;

    private Provider<NetworkSnackBarViewModel.Factory> factoryProvider2;

    private Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

    private Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider;

    private Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    /**
     * Keyed by feature class. Both router implementations look up a feature's graph here.
     */
    private Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> mapOfClassOfAndFeaturesGraphProvider;

    private Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider;

    private Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider;

    /**
     * Kept as the concrete factory type because NetworkSnackBarViewModel_Factory_Impl.create takes
     * it directly.
     */
    private NetworkSnackBarViewModel_Factory networkSnackBarViewModelProvider;

    private Provider<NfcHardWareContract> nfcHardWareContractProvider;

    private Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

    private Provider<OrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

    private Provider<PaymentData> paymentDataProvider;

    private Provider<PaymentResultRepositoryImpl> paymentResultRepositoryImplProvider;

    private Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider;

    private Provider<PaymentSheetRepositoryImpl> paymentSheetRepositoryImplProvider;

    private Provider<NavigatorHolder<BottomSheetNavigator>> provideBottomSheetNavigatorHolderProvider;

    private Provider<BottomSheetRouterImpl> provideBottomSheetRouterImplProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<FeaturesGraph> provideFeatureProvider;

    private Provider<FeaturesGraph> provideFeatureProvider10;

    private Provider<FeaturesGraph> provideFeatureProvider11;

    private Provider<FeaturesGraph> provideFeatureProvider12;

    private Provider<FeaturesGraph> provideFeatureProvider13;

    private Provider<FeaturesGraph> provideFeatureProvider2;

    private Provider<FeaturesGraph> provideFeatureProvider3;

    private Provider<FeaturesGraph> provideFeatureProvider4;

    private Provider<FeaturesGraph> provideFeatureProvider5;

    private Provider<FeaturesGraph> provideFeatureProvider6;

    private Provider<FeaturesGraph> provideFeatureProvider7;

    private Provider<FeaturesGraph> provideFeatureProvider8;

    private Provider<FeaturesGraph> provideFeatureProvider9;

    private Provider<NavigatorHolder<FullscreenNavigator>> provideFullscreenNavigatorHolderProvider;

    private Provider<FullscreenRouterImpl> provideFullscreenRouterImplProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    private Provider<GetPaymentDetailsUseCase> provideGetPaymentDetailsUseCaseProvider;

    private Provider<IMetadataRepository> provideIMetadataRepositoryProvider;

    private Provider<PaymentData.CartFlowData> providePaymentDataCartFlowProvider;

    private Provider<PaymentData.PaymentUrlFlowData> providePaymentDataUrlFlowProvider;

    private Provider<FeaturesGraph> providePaymentProvider;

    private Provider<FeaturesGraph> providePaymentProvider2;

    private Provider<FeaturesGraph> providePaymentProvider3;

    private Provider<FeaturesGraph> providePaymentProvider4;

    private Provider<PayFlow> providesPayFlowProvider;

    private Provider<RenderDetailsCache> renderDetailsCacheProvider;

    private Provider<RenderDetailsRepository> renderDetailsRepositoryProvider;

    private Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

    /**
     * Kept as the concrete factory type because YPayActivityViewModel_Factory_Impl.create takes it
     * directly.
     */
    private YPayActivityViewModel_Factory yPayActivityViewModelProvider;

    /**
     * Must be non-null before initialize runs. Its provider fields are read there, and a null
     * reference would throw NullPointerException.
     */
    private final SdkComponentImpl sdkComponentImpl;

    /**
     * Same precondition as sdkComponentImpl. Most repository, metrics and holder bindings used
     * here come from the session component.
     */
    private final SessionComponentImpl sessionComponentImpl;

    /**
     * Each factory keeps the provider references it gets at create time. A field read before its
     * assignment is passed as null and stays null inside that factory. Keep every assignment below
     * its dependencies. The unchecked warning is suppressed for the raw Provider casts further
     * down.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NavigationModule navigationModuleParam,
        final CashbackNavigationModule cashbackNavigationModuleParam,
        final PaymentNavigationModule paymentNavigationModuleParam,
        final CartNavigationModule cartNavigationModuleParam,
        final CardListNavigationModule cardListNavigationModuleParam,
        final AuthorizationNavigationModule authorizationNavigationModuleParam,
        final ChangeAuthorizedUserNavigationModule changeAuthorizedUserNavigationModuleParam,
        final AddCardNavigationModule addCardNavigationModuleParam,
        final BillingContactsNavigationModule billingContactsNavigationModuleParam,
        final ExternalLinkNavigationModule externalLinkNavigationModuleParam,
        final CheckOutWebViewNavigationModule checkOutWebViewNavigationModuleParam,
        final OneButtonPaymentNavigationModule oneButtonPaymentNavigationModuleParam,
        final BottomSheetNavNavigationModule bottomSheetNavNavigationModuleParam,
        final SplashNavigationModule splashNavigationModuleParam,
        final CardBindingReturnNavigationModule cardBindingReturnNavigationModuleParam,
        final UserSettingsNavigationModule userSettingsNavigationModuleParam,
        final SplitInfoNavigationModule splitInfoNavigationModuleParam,
        final ErrorNavigationModule errorNavigationModuleParam, final PaymentData paymentDataParam) {
      // InstanceFactory.create rejects a null argument, so a null payment data fails here rather
      // than at first use. Every flow-specific binding below is derived from this one instance.
      this.paymentDataProvider = InstanceFactory.create(paymentDataParam);
      // Not scoped, so PayFlow is recomputed from the same PaymentData on every request.
      this.providesPayFlowProvider = ActivityScopeModule_Companion_ProvidesPayFlowFactory.create(paymentDataProvider);
      this.provideFeatureProvider = CashbackNavigationModule_ProvideFeatureFactory.create(cashbackNavigationModuleParam);
      this.providePaymentProvider = PaymentNavigationModule_ProvidePaymentFactory.create(paymentNavigationModuleParam);
      this.provideFeatureProvider2 = CartNavigationModule_ProvideFeatureFactory.create(cartNavigationModuleParam);
      this.provideFeatureProvider3 = CardListNavigationModule_ProvideFeatureFactory.create(cardListNavigationModuleParam);
      this.providePaymentProvider2 = AuthorizationNavigationModule_ProvidePaymentFactory.create(authorizationNavigationModuleParam);
      this.provideFeatureProvider4 = ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory.create(changeAuthorizedUserNavigationModuleParam);
      this.provideFeatureProvider5 = AddCardNavigationModule_ProvideFeatureFactory.create(addCardNavigationModuleParam);
      this.provideFeatureProvider6 = BillingContactsNavigationModule_ProvideFeatureFactory.create(billingContactsNavigationModuleParam);
      this.provideFeatureProvider7 = ExternalLinkNavigationModule_ProvideFeatureFactory.create(externalLinkNavigationModuleParam);
      this.providePaymentProvider3 = CheckOutWebViewNavigationModule_ProvidePaymentFactory.create(checkOutWebViewNavigationModuleParam);
      this.providePaymentProvider4 = OneButtonPaymentNavigationModule_ProvidePaymentFactory.create(oneButtonPaymentNavigationModuleParam);
      this.provideFeatureProvider8 = BottomSheetNavNavigationModule_ProvideFeatureFactory.create(bottomSheetNavNavigationModuleParam);
      this.provideFeatureProvider9 = SplashNavigationModule_ProvideFeatureFactory.create(splashNavigationModuleParam);
      this.provideFeatureProvider10 = CardBindingReturnNavigationModule_ProvideFeatureFactory.create(cardBindingReturnNavigationModuleParam);
      this.provideFeatureProvider11 = UserSettingsNavigationModule_ProvideFeatureFactory.create(userSettingsNavigationModuleParam);
      this.provideFeatureProvider12 = SplitInfoNavigationModule_ProvideFeatureFactory.create(splitInfoNavigationModuleParam);
      this.provideFeatureProvider13 = ErrorNavigationModule_ProvideFeatureFactory.create(errorNavigationModuleParam);
      // The capacity passed to builder must match the number of put calls, which is 17 here.
      // Adding or removing a feature means changing both. MapFactory calls every contributing
      // provider when the map is requested, so all 17 feature graphs are built together. Each key
      // is a feature class, so one feature class maps to one graph.
      this.mapOfClassOfAndFeaturesGraphProvider = MapFactory.<Class<? extends FeaturesGraph>, FeaturesGraph>builder(17).put(CashbackFeature.class, provideFeatureProvider).put(PaymentFeature.class, providePaymentProvider).put(CartFeature.class, provideFeatureProvider2).put(CardListFeature.class, provideFeatureProvider3).put(AuthorizationFeature.class, providePaymentProvider2).put(ChangeAuthorizedUserFeature.class, provideFeatureProvider4).put(AddCardFeature.class, provideFeatureProvider5).put(BillingContactsFeature.class, provideFeatureProvider6).put(ExternalLinkFeature.class, provideFeatureProvider7).put(CheckOutWebViewFeature.class, providePaymentProvider3).put(OneButtonPaymentFeature.class, providePaymentProvider4).put(BottomSheetNavFeature.class, provideFeatureProvider8).put(SplashFeature.class, provideFeatureProvider9).put(CardBindingReturnFeature.class, provideFeatureProvider10).put(UserSettingsFeature.class, provideFeatureProvider11).put(SplitInfoFeature.class, provideFeatureProvider12).put(ErrorFeature.class, provideFeatureProvider13).build();
      // Scoped so that the router and the navigator holder below share this single
      // FullscreenRouterImpl. If it were unscoped, the holder would attach navigators to a
      // different object than the one routes are sent to.
      this.provideFullscreenRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterImplFactory.create(navigationModuleParam, sdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      this.provideFullscreenRouterProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterFactory.create(navigationModuleParam, provideFullscreenRouterImplProvider));
      // Reads the same scoped impl provider as the router above. That is what links navigation
      // commands to the attached navigator.
      this.provideFullscreenNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenNavigatorHolderFactory.create(navigationModuleParam, provideFullscreenRouterImplProvider));
      // Scoped, so FinishPaymentHandler and RestartPaymentHandler see the same result repository
      // within this component.
      this.paymentResultRepositoryImplProvider = DoubleCheck.provider(PaymentResultRepositoryImpl_Factory.create());
      // The raw cast passes the concrete repository where the factory expects its declared type.
      // The mismatch would only surface when the value is used, not here.
      this.finishPaymentHandlerProvider = DoubleCheck.provider(FinishPaymentHandler_Factory.create(provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, (Provider) paymentResultRepositoryImplProvider));
      // Left unscoped. Each view model gets fresh state but shares the scoped router, navigator
      // holder and finish handler.
      this.yPayActivityViewModelProvider = YPayActivityViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, providesPayFlowProvider, sessionComponentImpl.boltTypeHolderProvider, sessionComponentImpl.provideFormIdHolderProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.metricaPerfomanceLoggerProvider, provideFullscreenRouterProvider, provideFullscreenNavigatorHolderProvider, sessionComponentImpl.authFacadeImplProvider, sessionComponentImpl.updateCardsInitiatorProvider, finishPaymentHandlerProvider);
      // Wraps the unscoped factory, so the view model factory builds a new YPayActivityViewModel
      // on each use.
      this.factoryProvider = YPayActivityViewModel_Factory_Impl.create(yPayActivityViewModelProvider);
      this.networkSnackBarViewModelProvider = NetworkSnackBarViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, this.provideFullscreenRouterProvider, sdkComponentImpl.connectivityManagerHolder$core_network_releaseProvider, sdkComponentImpl.networkConnection$core_network_releaseProvider);
      this.factoryProvider2 = NetworkSnackBarViewModel_Factory_Impl.create(networkSnackBarViewModelProvider);
      // Unscoped. Each request builds a new setup object, which still shares the single router,
      // finish handler and PaymentData of this component.
      this.authScreenSetupImplProvider = AuthScreenSetupImpl_Factory.create(sdkComponentImpl.getContextProvider, this.provideFullscreenRouterProvider, this.finishPaymentHandlerProvider, this.providesPayFlowProvider);
      // Same pairing rule as the fullscreen router. The bottom-sheet router and its navigator
      // holder must come from this one scoped instance.
      this.provideBottomSheetRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterImplFactory.create(navigationModuleParam, sdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      this.provideBottomSheetRouterProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterFactory.create(navigationModuleParam, provideBottomSheetRouterImplProvider));
      this.nfcHardWareContractProvider = NfcHardWareContract_Factory.create(sdkComponentImpl.getContextProvider);
      this.provideBottomSheetNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetNavigatorHolderFactory.create(navigationModuleParam, provideBottomSheetRouterImplProvider));
      // Scoped and lazy. The cart-flow view of the payment data is only derived on the first
      // get(), so wiring it does nothing for a URL-flow payment until something asks for it.
      this.providePaymentDataCartFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory.create(paymentDataProvider));
      // Unscoped. The scoped repository below captures one instance when it is first built, so in
      // practice there is one per component.
      this.createPaymentSheetUseCaseProvider = CreatePaymentSheetUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.configProvider);
      this.paymentSheetMemoryCacheProvider = DoubleCheck.provider(PaymentSheetMemoryCache_Factory.create());
      // Scoped, and shared by the render-details repository, the cart-flow use case and the
      // cart-flow metadata repository. All three see the same payment sheet and memory cache.
      this.paymentSheetRepositoryImplProvider = DoubleCheck.provider(PaymentSheetRepositoryImpl_Factory.create(providePaymentDataCartFlowProvider, createPaymentSheetUseCaseProvider, paymentSheetMemoryCacheProvider));
      this.orderByUrlDetailsCacheProvider = DoubleCheck.provider(OrderByUrlDetailsCache_Factory.create());
      // Lazy like the cart-flow counterpart. It is only derived once a URL-flow consumer first
      // calls get().
      this.providePaymentDataUrlFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory.create(paymentDataProvider));
      // Scoped, and shared by the URL-flow use case and the URL-flow metadata repository. Both
      // read the same order details cache.
      this.orderByUrlDetailsRepositoryProvider = DoubleCheck.provider(OrderByUrlDetailsRepository_Factory.create(orderByUrlDetailsCacheProvider, sessionComponentImpl.provideGetOrderByUrlUseCase$base_releaseProvider, providePaymentDataUrlFlowProvider));
      this.renderDetailsCacheProvider = DoubleCheck.provider(RenderDetailsCache_Factory.create());
      // The raw cast passes PaymentSheetRepositoryImpl as whatever type the factory declares. It
      // depends on that class implementing that type.
      this.renderDetailsRepositoryProvider = DoubleCheck.provider(RenderDetailsRepository_Factory.create(sessionComponentImpl.providesGetRenderDetailsUseCase$base_releaseProvider, renderDetailsCacheProvider, (Provider) paymentSheetRepositoryImplProvider));
      // Shares the scoped router and result repository with FinishPaymentHandler. A finish and a
      // restart act on the same navigation stack and the same result.
      this.restartPaymentHandlerProvider = DoubleCheck.provider(RestartPaymentHandler_Factory.create(this.provideFullscreenRouterProvider, (Provider) this.paymentResultRepositoryImplProvider, sessionComponentImpl.provideFormIdHolderProvider));
      // Unscoped. Each request builds a new use case over the shared scoped repositories, so state
      // lives in the repositories, not in the use case.
      this.getPaymentDetailsCartFlowUseCaseProvider = GetPaymentDetailsCartFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) paymentSheetRepositoryImplProvider, sessionComponentImpl.requiredFieldsRepositoryImplProvider, sessionComponentImpl.cashbackRepositoryImplProvider, (Provider) renderDetailsRepositoryProvider, sessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider, sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.cartInfoRepositoryImplProvider, sessionComponentImpl.metricaProvider);
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);
      // Takes the user-details use case as a Provider, so a new GetUserDetailsUseCase is built
      // each time the factory calls get().
      this.getPaymentDetailsUrlFlowUseCaseProvider = GetPaymentDetailsUrlFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.requiredFieldsRepositoryImplProvider, sessionComponentImpl.cashbackRepositoryImplProvider, (Provider) orderByUrlDetailsRepositoryProvider, sessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider, sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.cartInfoRepositoryImplProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.provideGetSplitPlans$base_releaseProvider, getUserDetailsUseCaseProvider);
      // Receives both flow use cases as providers together with PaymentData. Nothing of either
      // flow is built here; the module decides which get() is called.
      this.provideGetPaymentDetailsUseCaseProvider = UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory.create(paymentDataProvider, getPaymentDetailsCartFlowUseCaseProvider, getPaymentDetailsUrlFlowUseCaseProvider);
      // Reads metadata from the same scoped payment sheet repository used by the cart-flow use
      // case.
      this.metadataCartFlowRepositoryProvider = DoubleCheck.provider(MetadataCartFlowRepository_Factory.create((Provider) paymentSheetRepositoryImplProvider));
      this.metadataUrlFlowRepositoryProvider = DoubleCheck.provider(MetadataUrlFlowRepository_Factory.create((Provider) orderByUrlDetailsRepositoryProvider));
      // Both metadata repositories are handed over as lazy providers. The scoped result fixes the
      // choice made from PaymentData for the life of this component.
      this.provideIMetadataRepositoryProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory.create(paymentDataProvider, metadataCartFlowRepositoryProvider, metadataUrlFlowRepositoryProvider));
    }
  }
}
