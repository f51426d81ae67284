package com.yandex.pay.di.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.yandex.metrica.IReporter;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.repositories.auth.AuthFacadeImpl;
import com.yandex.pay.base.data.repositories.auth.AuthTokenFileCache;
import com.yandex.pay.base.data.repositories.auth.AuthTokenMemoryCache;
import com.yandex.pay.base.data.repositories.auth.AuthTokenRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.di.BaseDeps;
import com.yandex.pay.base.network.converters.AgentConverter;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CartConverter;
import com.yandex.pay.base.network.converters.CartItemsConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.converters.OrderDetailsConverter;
import com.yandex.pay.base.network.converters.PaymentCartConverter;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.common.NetworkName;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;
import com.yandex.pay.core.network.di.AppNetworkModule;
import com.yandex.pay.core.network.di.AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_NetworkConnection$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer_Factory;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.config.ConfigConverter;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.config.EnvironmentConverter;
import com.yandex.pay.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.data.metrica.MetricaImpl;
import com.yandex.pay.data.session.PaymentSessionFacade;
import com.yandex.pay.data.session.PaymentSessionFacade_Factory;
import com.yandex.pay.di.session.SessionComponent;
import com.yandex.pay.presentation.navigation.IntentFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point for building the SDK component. The constructor is private, so instances come only
 * through factory().
 */
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a new Factory object rather than a shared one.
   */
  public static SdkComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Wires the SDK-level dependencies from BaseDeps, AppNetworkModule and a WebViewFacadeProvider.
   * Providers wrapped in DoubleCheck create their object on the first get() and return that same
   * object for the life of this component. The BaseDeps-backed providers hold nothing and ask
   * BaseDeps on every get().
   */
  private static final class SdkComponentImpl implements SdkComponent {
    private Provider<ConfigConverter> configConverterProvider;

    private Provider<NetworkConnectionObserver> connectivityManagerHolder$core_network_releaseProvider;

    private Provider<EnvironmentConverter> environmentConverterProvider;

    private Provider<Context> getContextProvider;

    private Provider<CoroutineDispatchers> getCoroutineDispatchersProvider;

    private Provider<CoroutineScopes> getCoroutineScopesProvider;

    private Provider<IReporter> getMetricaReporterProvider;

    private Provider<StoreConfig> getStoreConfigProvider;

    private Provider<NetworkConnection> networkConnection$core_network_releaseProvider;

    private Provider<PaymentSessionFacade> paymentSessionFacadeProvider;

    private Provider<ConnectionProviderImpl> provideConnectionProviderImpl$core_network_releaseProvider;

    private Provider<PollingOptions> providePollingOptions$core_network_releaseProvider;

    private Provider<Serializer> providesKotlinSerializer$core_network_releaseProvider;

    private Provider<SessionComponent.Factory> sessionComponentFactoryProvider;

    private Provider<WebViewFacadeProvider> webViewFacadeProvider;

    /**
     * Captured by the anonymous provider and by SessionComponentFactory so that every session
     * factory points back at this exact component instance.
     */
    private final SdkComponentImpl sdkComponentImpl = this;

    private final BaseDeps baseDeps;

    private SdkComponentImpl(AppNetworkModule appNetworkModuleParam, BaseDeps baseDepsParam,
        WebViewFacadeProvider provider) {

      this.baseDeps = baseDepsParam;
      // All providers are wired here, at construction time, but none of them builds its object
      // until get() is first called on it.
      initialize(appNetworkModuleParam, baseDepsParam, provider);

    }


    /**
     * Order matters in this method. Each create(...) call captures the current value of the
     * provider fields passed to it. A field still null at that point stays null inside the factory
     * even if it is assigned later. Keep every assignment above the first line that passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppNetworkModule appNetworkModuleParam,
        final BaseDeps baseDepsParam,
        WebViewFacadeProvider webViewFacadeProviderParam) {
      // Not memoized. Every get() returns a new SessionComponentFactory bound to this component,
      // so each consumer that asks for one gets its own factory object.
      this.sessionComponentFactoryProvider = new Provider<SessionComponent.Factory>() {
        @Override
        public SessionComponent.Factory get() {
          return new SessionComponentFactory(sdkComponentImpl);
        }
      };
      // environmentConverterProvider is assigned inside the argument expression, so it is set
      // before configConverterProvider is built from it. Both are DoubleCheck-wrapped, so at most
      // one EnvironmentConverter and one ConfigConverter exist per component.
      this.configConverterProvider = DoubleCheck.provider(ConfigConverter_Factory.create(environmentConverterProvider = DoubleCheck.provider(EnvironmentConverter_Factory.create())));
      // Must stay below the sessionComponentFactoryProvider and configConverterProvider
      // assignments, because it captures both. The facade itself is memoized, but the session
      // factory it holds comes from the non-memoized provider above.
      this.paymentSessionFacadeProvider = DoubleCheck.provider(PaymentSessionFacade_Factory.create(sessionComponentFactoryProvider, configConverterProvider));
      // These four and getStoreConfigProvider are thin adapters over BaseDeps. Each get() calls
      // BaseDeps again, and nothing is cached here.
      this.getContextProvider = new GetContextProvider(baseDepsParam);
      this.getMetricaReporterProvider = new GetMetricaReporterProvider(baseDepsParam);
      this.getCoroutineScopesProvider = new GetCoroutineScopesProvider(baseDepsParam);
      this.getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(baseDepsParam);
      this.provideConnectionProviderImpl$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory.create(appNetworkModuleParam, getContextProvider));
      // Must follow the ConnectionProviderImpl provider, which it captures.
      this.networkConnection$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_NetworkConnection$core_network_releaseFactory.create(appNetworkModuleParam, provideConnectionProviderImpl$core_network_releaseProvider));
      // The serializer is memoized, so one Serializer per component is built from the
      // KotlinSerializer factory.
      this.providesKotlinSerializer$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory.create(appNetworkModuleParam, KotlinSerializer_Factory.create()));
      // Takes no module instance. The polling options come from a companion provision, but they
      // are still memoized per component.
      this.providePollingOptions$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory.create());
      this.getStoreConfigProvider = new GetStoreConfigProvider(baseDepsParam);
      // Shares the same memoized ConnectionProviderImpl as networkConnection, so the connection
      // and this observer come from one connection provider.
      this.connectivityManagerHolder$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory.create(appNetworkModuleParam, provideConnectionProviderImpl$core_network_releaseProvider));
      // InstanceFactory hands back the very object passed to the constructor on every get(). Its
      // create rejects null with a NullPointerException, so building the component fails when no
      // WebViewFacadeProvider is supplied.
      this.webViewFacadeProvider = InstanceFactory.create(webViewFacadeProviderParam);
    }

    @Override
    public PaymentSessionFacade getPaymentSessionFacade() {
      // The first call builds the facade and later calls return that same instance. DoubleCheck
      // guards the first creation against concurrent callers.
      return paymentSessionFacadeProvider.get();
    }

    @Override
    public SessionComponent.Factory sessionComponentFactory() {
      // Builds a new SessionComponentFactory on every call. Two calls never return the same
      // factory object.
      return new SessionComponentFactory(sdkComponentImpl);
    }

    /**
     * Adapters like this one and the four below wrap a single BaseDeps getter.
     * checkNotNullFromComponent throws a NullPointerException when the getter returns null, so a
     * null from BaseDeps surfaces at get() time rather than at construction.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final BaseDeps baseDeps;

      GetContextProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getContext());
      }
    }

    private static final class GetMetricaReporterProvider implements Provider<IReporter> {
      private final BaseDeps baseDeps;

      GetMetricaReporterProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public IReporter get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getMetricaReporter());
      }
    }

    private static final class GetCoroutineScopesProvider implements Provider<CoroutineScopes> {
      private final BaseDeps baseDeps;

      GetCoroutineScopesProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public CoroutineScopes get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getCoroutineScopes());
      }
    }

    private static final class GetCoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
      private final BaseDeps baseDeps;

      GetCoroutineDispatchersProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getCoroutineDispatchers());
      }
    }

    private static final class GetStoreConfigProvider implements Provider<StoreConfig> {
      private final BaseDeps baseDeps;

      GetStoreConfigProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public StoreConfig get() {
        return Preconditions.checkNotNullFromComponent(baseDeps.getStoreConfig());
      }
    }
  }

  private static final class SessionComponentImpl implements SessionComponent {
    private Provider<MiddlewareBinderImpl> middlewareBinderImplProvider;

    private Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

    private Provider<SessionId> provideSessionIdProvider;

    private Provider<Metrica> metricaProvider;

    private Provider<MerchantData> provideMerchantDataProvider;

    private Provider<IntentFactory> intentFactoryProvider;

    private Provider<CartConverter> cartConverterProvider;

    private Provider<CashbackResponseConverter> cashbackResponseConverterProvider;

    private Provider<BackendGetUserDetailsUseCase> backendGetUserDetailsUseCaseProvider;

    private Provider<SessionBindingUseCase> provideSessionBindingUseCase$base_releaseProvider;

    private Provider<BackendCreateOrderUseCase> backendCreateOrderUseCaseProvider;

    private Provider<CreateOrderUseCase> providesCreateOrderUseCase$base_releaseProvider;

    private Provider<BackendCheckTrxUseCase> backendCheckTrxUseCaseProvider;

    private Provider<CheckTrxUseCase> providesCheckTrxUseCase$base_releaseProvider;

    private Provider<EncryptCardDataUseCase> providesEncryptCardDataUseCase$base_releaseProvider;

    private Provider<CheckCardBindingUseCase> providesCheckCardBindingUseCase$base_releaseProvider;

    private Provider<CartInfoRepositoryImpl> cartInfoRepositoryImplProvider;

    private Provider<MobilePaymentNetwork> mobilePaymentNetworkProvider;

    private Provider<FormIdHolder> provideFormIdHolderProvider;

    private Provider<AuthTokenFileCache> authTokenFileCacheProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<FormIdInterceptor> formIdInterceptorProvider;

    private Provider<BaseRequestsLogger> baseRequestsLoggerProvider;

    private Provider<Network> mobilePaymentNetwork$core_network_releaseProvider;

    private Provider<MobilePaymentApiImpl> mobilePaymentApiImplProvider;

    private Provider<MobilePaymentApi> provideMobilePaymentApi$core_network_releaseProvider;

    private Provider<AuthFacadeImpl> authFacadeImplProvider;

    private Provider<PayApiBaseUrl> providePayApiBaseUrl$core_network_releaseProvider;

    private Provider<TrustApiBaseUrl> provideTrustApiBaseUrl$core_network_releaseProvider;

    private Provider<SSLContextCreator> provideSslContentCreator$core_network_releaseProvider;

    private Provider<OkHttpClient> provideOkHttpClient$core_network_releaseProvider;

    private Provider<TrustEnvironment> provideTrustEnvironment$core_network_releaseProvider;

    private Provider<Map<NetworkName, Network>> mapOfNetworkNameAndNetworkProvider;

    private Provider<NetworkFacade> networkFacadeProvider;

    private Provider<YPayApi> provideYPayApi$core_network_releaseProvider;

    private Provider<BackendNewCardBindingUseCase> backendNewCardBindingUseCaseProvider;

    private Provider<BackendVerifyCardBindingUseCase> backendVerifyCardBindingUseCaseProvider;

    private Provider<MobilePaymentApiBaseUrl> provideMobilePaymentApiBaseUrl$core_network_releaseProvider;

    private Provider<TrustApi> provideTrustApi$core_network_releaseProvider;

    private Provider<AuthTokenRepository> authTokenRepositoryProvider;

    private Provider<CartItemsConverter> cartItemsConverterProvider;

    private Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider;

    private Provider<BoltTypeHolder> boltTypeHolderProvider;

    private Provider<MetricaPerfomanceLogger> metricaPerfomanceLoggerProvider;

    private Provider<MetricaImpl> metricaImplProvider;

    private Provider<BackendGetSplitPlansUseCase> backendGetSplitPlansUseCaseProvider;

    private Provider<GetSplitPlansUseCase> provideGetSplitPlans$base_releaseProvider;

    private Provider<BackendSessionBindingUseCase> backendSessionBindingUseCaseProvider;

    private Provider<ButtonCashbackRepositoryImpl> buttonCashbackRepositoryImplProvider;

    private Provider<CashbackRepositoryImpl> cashbackRepositoryImplProvider;

    private Provider<CardConverter> cardConverterProvider;

    private Provider<OrderDetailsConverter> orderDetailsConverterProvider;

    private Provider<BackendGetUserCardsUseCase> backendGetUserCardsUseCaseProvider;

    private Provider<BackendUpdateUserSettingsUseCase> backendUpdateUserSettingsUseCaseProvider;

    private Provider<BackendGetUserSettingsUseCase> backendGetUserSettingsUseCaseProvider;

    private Provider<BackendCreateContactUseCase> backendCreateContactUseCaseProvider;

    private Provider<BackendGetContactsUseCase> backendGetContactsUseCaseProvider;

    private Provider<BackendDeleteContactUseCase> backendDeleteContactUseCaseProvider;

    private Provider<BackendUpdateContactUseCase> backendUpdateContactUseCaseProvider;

    private Provider<AgentConverter> agentConverterProvider;

    private Provider<PaymentCartConverter> paymentCartConverterProvider;

    private Provider<CreateContactUseCase> providesCreateContactUseCase$base_releaseProvider;

    private Provider<DeleteContactUseCase> providesDeleteContactUseCase$base_releaseProvider;

    private Provider<ContactsRepositoryImpl> contactsRepositoryImplProvider;

    private Provider<BillingContactsRepositoryImpl> billingContactsRepositoryImplProvider;

    private Provider<BackendGetButtonCashbackUseCase> backendGetButtonCashbackUseCaseProvider;

    private Provider<DefaultCardRepository> defaultCardRepositoryProvider;

    private Provider<FormIdGenerator> formIdGeneratorProvider;

    private Provider<BackendEncryptCardDataUseCase> backendEncryptCardDataUseCaseProvider;

    private Provider<BackendCheckCardBindingUseCase> backendCheckCardBindingUseCaseProvider;

    private Provider<BackendGetBoltCashbackUseCase> backendGetBoltCashbackUseCaseProvider;

    private Provider<BackendSyncCardUseCase> backendSyncCardUseCaseProvider;

    private Provider<BackendGetBankLogosUseCase> backendGetBankLogosUseCaseProvider;

    private Provider<BackendGetRenderDetailsUseCase> backendGetRenderDetailsUseCaseProvider;

    private Provider<BackendStartTrxUseCase> backendStartTrxUseCaseProvider;

    private Provider<BackendGetOrderByUrlUseCase> backendGetOrderByUrlUseCaseProvider;

    private Provider<GetOrderByUrlUseCase> provideGetOrderByUrlUseCase$base_releaseProvider;

    private Provider<GetContactsStateFlowUseCase> getContactsStateFlowUseCaseProvider;

    private Provider<AwaitSettingsUseCase> awaitSettingsUseCaseProvider;

    private Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

    private Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

    private Provider<BaseConfig> configProvider;

    private Provider<Environment> provideYPayApiEnvironmentProvider;
  }
}
