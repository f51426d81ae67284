package com.yandex.pay.di.sdk;

import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.middleware.Middleware;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateCardsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.base.network.converters.ReceiptConverter;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.di.session.SessionComponent;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl;
import com.yandex.pay.session.SessionIdGenerator;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerSdkComponent {
  /**
   * Per-session graph built on top of an SdkComponentImpl, from a session network module, the
   * payment session key and the session's BaseConfig. The constructor is private, so only code
   * inside DaggerSdkComponent can create one.
   */
  private static final class SessionComponentImpl implements SessionComponent {
    private final SessionComponentImpl sessionComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final BaseConfig config;

    /**
     * Every provider field below is assigned by the initializers rather than at declaration. A
     * field that is read before that happens is still null.
     */
    private Provider<PaymentSessionKey> sessionKeyProvider;

    private Provider<VersionInterceptor> versionInterceptorProvider;

    private Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    private Provider<Network> trustNetwork$core_network_releaseProvider;

    private Provider<RequestsLogger> requestsLogger$core_network_releaseProvider;

    private Provider<TrustNetwork> trustNetworkProvider;

    private Provider<TrustApiImpl> trustApiImplProvider;

    private Provider<Network> ypayNetwork$core_network_releaseProvider;

    private Provider<YPayNetwork> yPayNetworkProvider;

    private Provider<YPayApi> provideYPayApi$core_network_releaseProvider;

    private Provider<YPayApiImpl> yPayApiImplProvider;

    private Provider<SessionEventsHandlerImpl> sessionEventsHandlerImplProvider;

    private Provider<UserSettingsRepositoryImpl> userSettingsRepositoryImplProvider;

    private Provider<UserCardsRepositoryImpl> userCardsRepositoryImplProvider;

    private Provider<UserDetailsRepositoryImpl> userDetailsRepositoryImplProvider;

    private Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

    private Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

    private Provider<ValidateContactUseCase> validateContactUseCaseProvider;

    private Provider<RefreshContactsUseCase> refreshContactsUseCaseProvider;

    private Provider<RequiredFieldsRepositoryImpl> requiredFieldsRepositoryImplProvider;

    private Provider<GetContactsUseCase> providesGetContactsUseCase$base_releaseProvider;

    private Provider<UpdateContactUseCase> providesUpdateContactUseCase$base_releaseProvider;

    private Provider<MapRemoteContactChangesErrorUseCase> providesMapRemoteContactChangesErrorUseCase$base_releaseProvider;

    private Provider<ReceiptConverter> receiptConverterProvider;

    private Provider<GetUserSettingsUseCase> providesGetUserSettingsUseCase$base_releaseProvider;

    private Provider<UpdateUserSettingsUseCase> providesUpdateUserSettingsUseCase$base_releaseProvider;

    private Provider<GetUserCardsUseCase> providesGetUserCardsUseCase$base_releaseProvider;

    private Provider<GetBankLogosUseCase> providesGetBankLogosUseCase$base_releaseProvider;

    private Provider<SyncCardUseCase> providesSyncCardUseCase$base_releaseProvider;

    private Provider<RequestUserDetailsUseCase> providesGetUserDetailsUseCase$base_releaseProvider;

    private Provider<GetRenderDetailsUseCase> providesGetRenderDetailsUseCase$base_releaseProvider;

    private Provider<StartTrxUseCase> providesStartTrxUseCase$base_releaseProvider;

    private Provider<NewCardBindingUseCase> providesNewCardBindingUseCase$base_releaseProvider;

    private Provider<VerifyCardBindingUseCase> providesVerifyCardBindingUseCase$base_releaseProvider;

    private Provider<RequestBoltCashbackUseCase> providesGetCashbackUseCase$base_releaseProvider;

    private Provider<GetButtonCashbackUseCase> providesGetButtonCashbackUseCase$base_releaseProvider;

    private Provider<UserSettingsMiddleware> userSettingsMiddlewareProvider;

    private Provider<UserDetailsMiddleware> userDetailsMiddlewareProvider;

    private Provider<UserContactsMiddleware> userContactsMiddlewareProvider;

    private Provider<SessionIdGenerator> sessionIdGeneratorProvider;

    private Provider<SessionLifecycleObserver> sessionLifecycleObserverProvider;

    private Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

    private Provider<TriggerUpdateMiddleware> triggerUpdateMiddlewareProvider;

    private Provider<UpdateSettingsMiddleware> updateSettingsMiddlewareProvider;

    private Provider<UpdateCardsMiddleware> updateCardsMiddlewareProvider;

    private Provider<UpdateBillingContactsMiddleware> updateBillingContactsMiddlewareProvider;

    private Provider<Set<Middleware>> setOfMiddlewareProvider;

    private SessionComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionNetworkModule sessionNetworkModuleParam, PaymentSessionKey sessionKey,
        BaseConfig config) {

      // Both fields are set before the initializers run, so any binding built during
      // initialization can read the parent component and the config.
      this.sdkComponentImpl = sdkComponentImpl;
      this.config = config;

      // Keep these calls after both field assignments and ahead of any use of the component. The
      // provider fields get no value where they are declared, so they stay null until these
      // initializers run, and the helper methods below would then fail on a null provider.
      initialize(sessionNetworkModuleParam, sessionKey, config);
      initialize2(sessionNetworkModuleParam, sessionKey, config);
    }

    /**
     * Builds a new instance on every call; nothing here caches it. The dispatchers are fetched
     * again from the parent's baseDeps each time. checkNotNullFromComponent throws a
     * NullPointerException if that dependency returns null, so a missing dispatcher fails here
     * rather than inside the use case. The API comes from the session's YPayApi provider, which
     * must already be set by the initializers.
     */
    private BackendGetMerchantIdByUrlUseCase backendGetMerchantIdByUrlUseCase() {
      return new BackendGetMerchantIdByUrlUseCase(Preconditions.checkNotNullFromComponent(sdkComponentImpl.baseDeps.getCoroutineDispatchers()), provideYPayApi$core_network_releaseProvider.get());
    }

    private GetMerchantIdByUrlUseCase getMerchantIdByUrlUseCase() {
      // The module's static factory method takes the backend use case and returns it under the
      // GetMerchantIdByUrlUseCase type. Callers depend only on that type, so the backend class can
      // be replaced by changing the module alone.
      return NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory.provideGetMerchantIdByUrlUseCase$base_release(backendGetMerchantIdByUrlUseCase());
    }

    /**
     * Each call gives a new validator with its own new merchant-id use case chain. Every validator
     * shares the config this component was created with, so all validators in one session validate
     * against the same BaseConfig.
     */
    private PaymentDataValidatorImpl paymentDataValidatorImpl() {
      return new PaymentDataValidatorImpl(getMerchantIdByUrlUseCase(), config);
    }

  }
}
