/*
 * Builds the payment SDK's dependency graph with Dagger as a chain of nested component
 * implementations. An SDK-wide component is made from BaseDeps; below it sits a session component
 * per PaymentSessionKey and BaseConfig, then an activity component per PaymentData or a button
 * component per CoroutineScope, and finally short-lived feature components, one per screen flow.
 * Each child keeps references to its parents and reads their provider fields directly. A provider
 * wrapped in DoubleCheck therefore yields one object per owning component instance, shared by
 * every child, while a bare factory builds a new object on each get. Construction runs top-down
 * through the small Factory classes at the end of the file. Inside each component, initialize
 * fills the provider fields in dependency order, because a factory captures the provider object
 * that a field holds at the moment it is created.
 */
package com.yandex.pay.di.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.yandex.authsdk.YandexAuthSdk;
import com.yandex.metrica.IReporter;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader;
import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.base.button.PayButtonStoreHost;
import com.yandex.pay.base.button.PayButtonStoreHostImpl;
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository;
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository;
import com.yandex.pay.base.core.usecases.auth.AuthResultContract;
import com.yandex.pay.base.core.usecases.auth.AuthResultContract_Factory;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator_Factory;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase_Factory;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.contacts.MapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase_Factory;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserCardsUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.network.order.CreateOrderUseCase;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.render.GetRenderDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract;
import com.yandex.pay.base.data.contracts.nfc.NfcHardWareContract_Factory;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger_Factory;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver_Factory;
import com.yandex.pay.base.data.middleware.Middleware;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl_Factory;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateCardsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateCardsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware;
import com.yandex.pay.base.data.middleware.UpdateSettingsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserContactsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware_Factory;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware;
import com.yandex.pay.base.data.middleware.authtoken.UserSettingsMiddleware_Factory;
import com.yandex.pay.base.data.repositories.auth.AuthFacadeImpl;
import com.yandex.pay.base.data.repositories.auth.AuthFacadeImpl_Factory;
import com.yandex.pay.base.data.repositories.auth.AuthTokenFileCache;
import com.yandex.pay.base.data.repositories.auth.AuthTokenFileCache_Factory;
import com.yandex.pay.base.data.repositories.auth.AuthTokenMemoryCache;
import com.yandex.pay.base.data.repositories.auth.AuthTokenMemoryCache_Factory;
import com.yandex.pay.base.data.repositories.auth.AuthTokenRepository;
import com.yandex.pay.base.data.repositories.auth.AuthTokenRepository_Factory;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository_Factory;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.ButtonCashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetMemoryCache_Factory;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl;
import com.yandex.pay.base.data.repositories.paymentsheet.PaymentSheetRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl_Factory;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl_Factory;
import com.yandex.pay.base.di.BaseDeps;
import com.yandex.pay.base.network.converters.AgentConverter;
import com.yandex.pay.base.network.converters.AgentConverter_Factory;
import com.yandex.pay.base.network.converters.AuthMethodConverter_Factory;
import com.yandex.pay.base.network.converters.BankLogosConverter_Factory;
import com.yandex.pay.base.network.converters.BrowserDataConverter_Factory;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.converters.CardConverter_Factory;
import com.yandex.pay.base.network.converters.CardNetworkConverter_Factory;
import com.yandex.pay.base.network.converters.CartConverter;
import com.yandex.pay.base.network.converters.CartConverter_Factory;
import com.yandex.pay.base.network.converters.CartItemQuantityConverter_Factory;
import com.yandex.pay.base.network.converters.CartItemsConverter;
import com.yandex.pay.base.network.converters.CartItemsConverter_Factory;
import com.yandex.pay.base.network.converters.CartTotalConverter_Factory;
import com.yandex.pay.base.network.converters.CashbackRequestConverter_Factory;
import com.yandex.pay.base.network.converters.CashbackResponseConverter;
import com.yandex.pay.base.network.converters.CashbackResponseConverter_Factory;
import com.yandex.pay.base.network.converters.CouponsConverter_Factory;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter_Factory;
import com.yandex.pay.base.network.converters.DiscountsConverter_Factory;
import com.yandex.pay.base.network.converters.MarkQuantityConverter_Factory;
import com.yandex.pay.base.network.converters.MeasurementsConverter_Factory;
import com.yandex.pay.base.network.converters.MetadataConverter_Factory;
import com.yandex.pay.base.network.converters.OrderDetailsConverter;
import com.yandex.pay.base.network.converters.OrderDetailsConverter_Factory;
import com.yandex.pay.base.network.converters.OrderRequiredFieldsConverter_Factory;
import com.yandex.pay.base.network.converters.PaymentCartConverter;
import com.yandex.pay.base.network.converters.PaymentCartConverter_Factory;
import com.yandex.pay.base.network.converters.PaymentsOperatorConverter_Factory;
import com.yandex.pay.base.network.converters.ProductsListConverter_Factory;
import com.yandex.pay.base.network.converters.ReceiptConverter;
import com.yandex.pay.base.network.converters.ReceiptConverter_Factory;
import com.yandex.pay.base.network.converters.SplitPlanConverter_Factory;
import com.yandex.pay.base.network.converters.SupplierConverter_Factory;
import com.yandex.pay.base.network.converters.TransferOperatorConverter_Factory;
import com.yandex.pay.base.network.converters.UserCardConverter_Factory;
import com.yandex.pay.base.network.converters.UserContactConverter_Factory;
import com.yandex.pay.base.network.converters.UserSettingsConverter_Factory;
import com.yandex.pay.base.network.converters.YaBankConverter_Factory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory;
import com.yandex.pay.base.network.di.NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendEncryptCardDataUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendNewCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendSyncCardUseCase_Factory;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase_Factory;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetUserCardsUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetButtonCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendCreateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendUpdateContactUseCase_Factory;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase;
import com.yandex.pay.base.network.usecases.order.BackendCreateOrderUseCase_Factory;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase_Factory;
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase;
import com.yandex.pay.base.network.usecases.render.BackendGetRenderDetailsUseCase_Factory;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase;
import com.yandex.pay.base.network.usecases.sessionbinding.BackendSessionBindingUseCase_Factory;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase_Factory;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase_Factory;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase_Factory;
import com.yandex.pay.base.network.usecases.url.BackendGetMerchantIdByUrlUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserSettingsUseCase_Factory;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase;
import com.yandex.pay.base.network.usecases.user.BackendUpdateUserSettingsUseCase_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackBarViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel_Factory;
import com.yandex.pay.base.presentation.features.auth.AuthViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent;
import com.yandex.pay.base.presentation.features.auth.di.AuthModule_ProvideAuthSdkFactory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateNonEmptyValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BottomSheetBackendFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase;
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory;
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel_Factory;
import com.yandex.pay.base.presentation.features.error.ErrorViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel_Factory;
import com.yandex.pay.base.presentation.features.nfc.NfcScannerViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.nfc.di.NfcComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback.FeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent;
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
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory;
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent;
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
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter_Factory;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase;
import com.yandex.pay.checkout.domain.CheckoutUrlGenerationUseCase_Factory;
import com.yandex.pay.checkout.domain.WebMessageHandler_Factory;
import com.yandex.pay.checkout.models.Authority;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl_Factory;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork_Factory;
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.pay.YPayNetwork_Factory;
import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl_Factory;
import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.api.trust.TrustNetwork_Factory;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.common.Network;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.common.NetworkFacade_Factory;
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
import com.yandex.pay.core.network.di.SessionNetworkModule;
import com.yandex.pay.core.network.di.SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideOkHttpClient$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_RequestsLogger$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_TrustNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.di.SessionNetworkModule_YpayNetwork$core_network_releaseFactory;
import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.AuthInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor_Factory;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor_Factory;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer_Factory;
import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdGenerator_Factory;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.config.ConfigConverter;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.config.EnvironmentConverter;
import com.yandex.pay.data.config.EnvironmentConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.metrica.MetricaImpl;
import com.yandex.pay.data.metrica.MetricaImpl_Factory;
import com.yandex.pay.data.repositories.experiments.ExperimentsRepositoryImpl_Factory;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl_Factory;
import com.yandex.pay.data.session.PaymentSessionFacade;
import com.yandex.pay.data.session.PaymentSessionFacade_Factory;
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
import com.yandex.pay.di.session.SessionComponent;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideFormIdHolderFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideMerchantDataFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSessionIdFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideSharedPreferencesFactory;
import com.yandex.pay.di.session.SessionModule_Companion_ProvideYPayApiEnvironmentFactory;
import com.yandex.pay.di.ypaybutton.YPayButtonComponent;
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
import com.yandex.pay.domain.usecases.PaymentDataValidator;
import com.yandex.pay.domain.usecases.PaymentDataValidatorImpl;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow_Factory;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow_Factory;
import com.yandex.pay.presentation.features.auth.AuthScreenSetupImpl;
import com.yandex.pay.presentation.features.auth.AuthScreenSetupImpl_Factory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory;
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewComponent;
import com.yandex.pay.presentation.features.checkoutwebview.di.CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory;
import com.yandex.pay.presentation.features.onboarding.LoginOnBoardingViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.onboarding.di.LoginOnBoardingComponent;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent;
import com.yandex.pay.presentation.features.paymentflow.di.PaymentModule_Companion_ProvidePaymentInteractorFactory;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel_Factory_Impl;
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
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.splash.SplashViewModel;
import com.yandex.pay.presentation.features.splash.SplashViewModel_Factory;
import com.yandex.pay.presentation.features.splash.SplashViewModel_Factory_Impl;
import com.yandex.pay.presentation.features.splash.di.SplashComponent;
import com.yandex.pay.presentation.main.PayFlow;
import com.yandex.pay.presentation.main.YPayActivityViewModel;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory;
import com.yandex.pay.presentation.main.YPayActivityViewModel_Factory_Impl;
import com.yandex.pay.presentation.navigation.IntentFactory;
import com.yandex.pay.presentation.navigation.IntentFactory_Factory;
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
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl_Factory;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl_Factory;
import com.yandex.pay.session.SessionIdGenerator;
import com.yandex.pay.session.SessionIdGenerator_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

/**
 * Entry point of the graph. The only way in is factory(), whose Factory builds the SDK component;
 * every other component is reached from that one through the factory methods it and its children
 * expose. All nested classes are private, so callers only ever see the SdkComponent,
 * SessionComponent, YPayActivityComponent, YPayButtonComponent and feature component interfaces
 * they implement. Changing a public contract means changing those interfaces, not this class.
 */
public final class DaggerSdkComponent {
  /**
   * Private so the class is never instantiated; it only namespaces factory() and the nested
   * implementations.
   */
  private DaggerSdkComponent() {
  }

  /**
   * Hands out a new stateless Factory on every call. Two SdkComponent instances built this way
   * share nothing: each has its own memoized PaymentSessionFacade, Kotlin serializer, polling
   * options and connection objects, because DoubleCheck memoizes per component instance and not
   * per process.
   */
  public static SdkComponent.Factory factory() {
    return new Factory();
  }

  /**
   * SDK-wide scope, built once from BaseDeps and a WebViewFacadeProvider. It holds the
   * dependencies that outlive a payment session (config conversion, connectivity, serialization,
   * polling options and the session facade) plus bridge providers that forward to BaseDeps. Every
   * lower component reads these provider fields through its sdkComponentImpl reference, so a field
   * renamed or re-typed here has to be followed through every session, activity, button and
   * feature component below.
   */
  private static final class SdkComponentImpl implements SdkComponent {
    /**
     * Memoized through DoubleCheck in initialize, so every session the facade creates converts its
     * config with the same ConfigConverter instance.
     */
    private Provider<ConfigConverter> configConverterProvider;

    /**
     * Connectivity observer memoized at SDK level. It and networkConnection are both derived from
     * the single ConnectionProviderImpl; the network snackbar view model of each activity
     * component reads both.
     */
    private Provider<NetworkConnectionObserver> connectivityManagerHolder$core_network_releaseProvider;

    private Provider<EnvironmentConverter> environmentConverterProvider;

    /**
     * Bridge to BaseDeps.getContext(). It is not memoized, so each get asks BaseDeps again and
     * null-checks the answer. MetricaImpl, the preferences, the interceptors, the NFC contract and
     * the auth SDK all pull the context through it.
     */
    private Provider<Context> getContextProvider;

    private Provider<CoroutineDispatchers> getCoroutineDispatchersProvider;

    private Provider<CoroutineScopes> getCoroutineScopesProvider;

    private Provider<IReporter> getMetricaReporterProvider;

    private Provider<StoreConfig> getStoreConfigProvider;

    private Provider<NetworkConnection> networkConnection$core_network_releaseProvider;

    /**
     * The object callers use to start sessions. It receives the session factory provider and the
     * config converter, and getPaymentSessionFacade returns this same instance for the life of the
     * component.
     */
    private Provider<PaymentSessionFacade> paymentSessionFacadeProvider;

    /**
     * Memoized connection source built from the application context. Both the network connection
     * and the connectivity observer are derived from it, so they work from one underlying provider
     * and do not each build their own.
     */
    private Provider<ConnectionProviderImpl> provideConnectionProviderImpl$core_network_releaseProvider;

    private Provider<PollingOptions> providePollingOptions$core_network_releaseProvider;

    /**
     * One Kotlin serializer per SDK component. The YPay, Trust and mobile payment networks and
     * APIs of every session, the URL-flow payment interactors and the checkout web view all
     * receive this same provider.
     */
    private Provider<Serializer> providesKotlinSerializer$core_network_releaseProvider;

    /**
     * Lazily yields SessionComponent factories. It is assigned first in initialize because
     * paymentSessionFacadeProvider captures it; assigning it later would hand the facade factory a
     * null provider.
     */
    private Provider<SessionComponent.Factory> sessionComponentFactoryProvider;

    /**
     * Wraps the WebViewFacadeProvider passed to Factory.create, so the 3DS confirmation view
     * models of the payment, one-button and card binding flows can receive it through the same
     * provider plumbing as everything else.
     */
    private Provider<WebViewFacadeProvider> webViewFacadeProvider;

    /**
     * Self-reference handed to child factories so they can reach this component's provider fields;
     * it is an alias of this, not a copy.
     */
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Kept as a field alongside the bridge providers because SessionComponentImpl and
     * YPayButtonComponentImpl call BaseDeps directly when they build objects by hand instead of
     * through a provider, for example the merchant-id lookup and the button's helper use cases.
     */
    private final BaseDeps baseDeps;

    /**
     * Stores BaseDeps before initialize runs. initialize itself needs only its parameters, but the
     * field must be set before any child component exists, since children read
     * sdkComponentImpl.baseDeps when they construct objects manually.
     */
    private SdkComponentImpl(AppNetworkModule appNetworkModuleParam, BaseDeps baseDepsParam,
        WebViewFacadeProvider provider) {

      this.baseDeps = baseDepsParam;
      initialize(appNetworkModuleParam, baseDepsParam, provider);

    }


    /**
     * Fills every provider field in dependency order. The session factory provider comes before
     * the facade that captures it, the EnvironmentConverter before the ConfigConverter, the
     * BaseDeps bridges before the network providers that take the context, and
     * ConnectionProviderImpl before the two providers derived from it. Nothing is instantiated
     * here: DoubleCheck only defers the first get and memoizes its result, so the real objects
     * appear when a consumer first asks.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppNetworkModule appNetworkModuleParam,
        final BaseDeps baseDepsParam,
        WebViewFacadeProvider webViewFacadeProviderParam) {
      // Anonymous provider that creates a new SessionComponentFactory on each get. The factory's
      // only state is the back-reference to this component, so each instance behaves identically
      // and nothing is lost by not caching it.
      this.sessionComponentFactoryProvider = new Provider<SessionComponent.Factory>() {
        @Override
        public SessionComponent.Factory get() {
          return new SessionComponentFactory(sdkComponentImpl);
        }
      };
      // Assigns environmentConverterProvider inside the argument list, so the field and the
      // ConfigConverter share one memoized EnvironmentConverter. Both are DoubleCheck-wrapped, so
      // the first get builds each exactly once for this SDK component.
      this.configConverterProvider = DoubleCheck.provider(ConfigConverter_Factory.create(environmentConverterProvider = DoubleCheck.provider(EnvironmentConverter_Factory.create())));
      // The facade is the bridge from an SDK-level call to a new session: it gets the session
      // factory provider and the ConfigConverter. Because it is memoized, every caller of
      // getPaymentSessionFacade sees the same facade, and any per-facade state is shared SDK-wide.
      this.paymentSessionFacadeProvider = DoubleCheck.provider(PaymentSessionFacade_Factory.create(sessionComponentFactoryProvider, configConverterProvider));
      // The bridge providers assigned here and on the next three lines wrap BaseDeps getters, so
      // factories can depend on a Provider rather than on BaseDeps itself. None is memoized, so
      // each get calls BaseDeps again and re-runs the null check.
      this.getContextProvider = new GetContextProvider(baseDepsParam);
      this.getMetricaReporterProvider = new GetMetricaReporterProvider(baseDepsParam);
      this.getCoroutineScopesProvider = new GetCoroutineScopesProvider(baseDepsParam);
      this.getCoroutineDispatchersProvider = new GetCoroutineDispatchersProvider(baseDepsParam);
      // Module call with the application context. It is memoized because networkConnection and
      // connectivityManagerHolder must both derive from one ConnectionProviderImpl rather than
      // each building a separate one.
      this.provideConnectionProviderImpl$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory.create(appNetworkModuleParam, getContextProvider));
      // NetworkConnection derived from the memoized connection provider. The session
      // NetworkFacade, PaymentViewModel and NetworkSnackBarViewModel all read this single
      // SDK-level instance, so connectivity state is consistent across sessions and screens.
      this.networkConnection$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_NetworkConnection$core_network_releaseFactory.create(appNetworkModuleParam, provideConnectionProviderImpl$core_network_releaseProvider));
      // The module receives a KotlinSerializer factory and exposes it as the Serializer type.
      // DoubleCheck keeps the result unique for this component, so all sessions share one
      // serializer.
      this.providesKotlinSerializer$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory.create(appNetworkModuleParam, KotlinSerializer_Factory.create()));
      // Polling options come from a companion module function with no inputs and are memoized.
      // YPayApiImpl and TrustApiImpl in every session receive this same value.
      this.providePollingOptions$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory.create());
      // Bridge to BaseDeps.getStoreConfig(). Almost every view model factory in the feature
      // components takes this provider as one of its first arguments.
      this.getStoreConfigProvider = new GetStoreConfigProvider(baseDepsParam);
      // Placed after its source provider because it captures provideConnectionProviderImpl; moving
      // it above that line would give the module a null provider.
      this.connectivityManagerHolder$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory.create(appNetworkModuleParam, provideConnectionProviderImpl$core_network_releaseProvider));
      // InstanceFactory wraps the already built object, so every get returns exactly the instance
      // passed to Factory.create.
      this.webViewFacadeProvider = InstanceFactory.create(webViewFacadeProviderParam);
    }

    /**
     * Returns the memoized facade. The first call also triggers construction of the
     * ConfigConverter and EnvironmentConverter, since the facade captured their providers.
     */
    @Override
    public PaymentSessionFacade getPaymentSessionFacade() {
      return paymentSessionFacadeProvider.get();
    }

    /**
     * Builds a new SessionComponentFactory on every call rather than going through
     * sessionComponentFactoryProvider. The result is equivalent, because the factory's only state
     * is the reference to this component.
     */
    @Override
    public SessionComponent.Factory sessionComponentFactory() {
      return new SessionComponentFactory(sdkComponentImpl);
    }

    /**
     * Provider adapter around BaseDeps.getContext(); one such adapter class exists for each
     * BaseDeps getter the graph needs as a Provider.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final BaseDeps baseDeps;

      GetContextProvider(BaseDeps baseDeps) {
        this.baseDeps = baseDeps;
      }

      @Override
      public Context get() {
        // Dagger's checkNotNullFromComponent throws a NullPointerException if BaseDeps returns
        // null, so a missing context fails at the first get instead of later, inside whichever
        // consumer received it.
        return Preconditions.checkNotNullFromComponent(baseDeps.getContext());
      }
    }

    /**
     * Forwards to BaseDeps for the Metrica reporter; each session's MetricaImpl is built with it.
     */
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

    /**
     * Forwards to BaseDeps for coroutine scopes. The middleware binder, the cards update
     * initiator, the button cashback repository and both activity routers take this provider.
     */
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

    /**
     * Forwards to BaseDeps for dispatchers. Nearly every use case in the graph takes this
     * provider, and each get asks BaseDeps again.
     */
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

    /**
     * Forwards to BaseDeps for the StoreConfig consumed by the view model factories and by the
     * button store host.
     */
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

  /**
   * Per-session scope created by SessionComponentFactory from a PaymentSessionKey and a
   * BaseConfig. It owns the networking stack (one OkHttp client, three networks, three APIs),
   * authentication state, the user-facing repositories and the middlewares that feed them. Its
   * DoubleCheck-wrapped providers live exactly as long as this session object. Activity, button
   * and feature components read its fields directly, so these fields are effectively the session's
   * shared state.
   */
  private static final class SessionComponentImpl implements SessionComponent {
    private Provider<MiddlewareBinderImpl> middlewareBinderImplProvider;

    private Provider<NetworkDrawableLoader> networkDrawableLoaderProvider;

    /**
     * Memoized session id, generated once from the merchant data. Interceptors, Metrica, the form
     * id generator, the checkout URL generation and the feedback and fail screens all see the same
     * value for this session.
     */
    private Provider<SessionId> provideSessionIdProvider;

    /**
     * Session-wide Metrica, typed as the interface. Every consumer receives this memoized wrapper
     * around metricaImplProvider, so all reporting in a session goes through one MetricaImpl.
     */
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

    /**
     * Form id holder, memoized per session. The form id interceptor, MetricaImpl,
     * YPayActivityViewModel and RestartPaymentHandler all receive the same holder, so a change
     * made through one of them is seen by the others.
     */
    private Provider<FormIdHolder> provideFormIdHolderProvider;

    private Provider<AuthTokenFileCache> authTokenFileCacheProvider;

    /**
     * Preferences provided from the application context and the YPay API environment, memoized per
     * session. The token file cache and the NFC hint caches all read from this one instance.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<FormIdInterceptor> formIdInterceptorProvider;

    private Provider<BaseRequestsLogger> baseRequestsLoggerProvider;

    private Provider<Network> mobilePaymentNetwork$core_network_releaseProvider;

    private Provider<MobilePaymentApiImpl> mobilePaymentApiImplProvider;

    private Provider<MobilePaymentApi> provideMobilePaymentApi$core_network_releaseProvider;

    /**
     * Memoized authentication facade, shared across the session. The auth interceptor,
     * NetworkFacade, every middleware, the card binding use cases, the payment interactors and
     * many view models receive this one object.
     */
    private Provider<AuthFacadeImpl> authFacadeImplProvider;

    private Provider<PayApiBaseUrl> providePayApiBaseUrl$core_network_releaseProvider;

    private Provider<TrustApiBaseUrl> provideTrustApiBaseUrl$core_network_releaseProvider;

    private Provider<SSLContextCreator> provideSslContentCreator$core_network_releaseProvider;

    /**
     * The single HTTP client of the session, carrying the SSL setup and the four interceptors; all
     * three networks are built on it.
     */
    private Provider<OkHttpClient> provideOkHttpClient$core_network_releaseProvider;

    private Provider<TrustEnvironment> provideTrustEnvironment$core_network_releaseProvider;

    /**
     * Maps each NetworkName to its Network provider, so NetworkFacade can look up a transport by
     * name.
     */
    private Provider<Map<NetworkName, Network>> mapOfNetworkNameAndNetworkProvider;

    /**
     * Unscoped, so each API implementation that asks for it gets its own NetworkFacade. All of
     * them still share the memoized client, the SDK-level connection and the auth facade
     * underneath.
     */
    private Provider<NetworkFacade> networkFacadeProvider;
    private final SessionComponentImpl sessionComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    /**
     * The config passed at creation, kept as a field so paymentDataValidatorImpl can pass it
     * without going through configProvider.
     */
    private final BaseConfig config;

    /**
     * Provider view of the session key, consumed by IntentFactory.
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

    /**
     * The set of all session middlewares handed to MiddlewareBinderImpl. Each get builds a new
     * set, but fills it from memoized providers, so its elements are the same middleware objects
     * every time.
     */
    private Provider<Set<Middleware>> setOfMiddlewareProvider;

    private Provider<BackendNewCardBindingUseCase> backendNewCardBindingUseCaseProvider;

    private Provider<BackendVerifyCardBindingUseCase> backendVerifyCardBindingUseCaseProvider;

    private Provider<MobilePaymentApiBaseUrl> provideMobilePaymentApiBaseUrl$core_network_releaseProvider;

    private Provider<TrustApi> provideTrustApi$core_network_releaseProvider;

    /**
     * Memoized token repository that combines the in-memory cache with the
     * SharedPreferences-backed file cache.
     */
    private Provider<AuthTokenRepository> authTokenRepositoryProvider;

    private Provider<CartItemsConverter> cartItemsConverterProvider;

    private Provider<AuthTokenMemoryCache> authTokenMemoryCacheProvider;

    /**
     * Memoized per session; MetricaImpl and YPayActivityViewModel share this one holder.
     */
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

    /**
     * Provider view of the BaseConfig parameter; the config field and this provider always refer
     * to the same object.
     */
    private Provider<BaseConfig> configProvider;

    /**
     * Environment derived once from the config. The preferences, the three base URLs, the SSL
     * context creator, the trust environment and the checkout authority are all derived from it,
     * so they always agree on one environment.
     */
    private Provider<Environment> provideYPayApiEnvironmentProvider;

    /**
     * Stores the parents and the config, then runs initialize followed by initialize2. The second
     * half reads providers that the first half assigns (auth facade, trust and mobile payment
     * APIs, trust environment, YPay API, user details request), so the order of the two calls
     * cannot be swapped.
     */
    private SessionComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionNetworkModule sessionNetworkModuleParam, PaymentSessionKey sessionKey,
        BaseConfig config) {

      this.sdkComponentImpl = sdkComponentImpl;
      this.config = config;

      initialize(sessionNetworkModuleParam, sessionKey, config);
      initialize2(sessionNetworkModuleParam, sessionKey, config);
    }

    /**
     * First half of the session wiring. In order it sets up the config and key wrappers, merchant
     * data, session and form ids, Metrica, token storage, repositories and the auth facade, the
     * OkHttp client and networks, the APIs, then the read use cases, middlewares and lifecycle
     * observer. A field must be assigned before any later line passes it to a factory, because the
     * factory captures the provider object held at that moment.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SessionNetworkModule sessionNetworkModuleParam,
        final PaymentSessionKey sessionKeyParam, final BaseConfig paymentConfigParam) {
      // InstanceFactory for the session key, so every get returns the key passed to
      // SessionComponentFactory.create.
      this.sessionKeyProvider = InstanceFactory.create(sessionKeyParam);
      // Has to come before merchant data, the environment, the cards middleware and IntentFactory,
      // all of which capture configProvider.
      this.configProvider = InstanceFactory.create(paymentConfigParam);
      // Merchant data is taken from the config once and memoized. Session id generation,
      // MetricaImpl, the button cashback repository and both payment details flows depend on it.
      this.provideMerchantDataProvider = DoubleCheck.provider((Provider) SessionModule_Companion_ProvideMerchantDataFactory.create(configProvider));
      // Chain config → merchant data → session id. The generator is an unscoped factory but the id
      // is memoized, so the generator runs only on the first get and the session id never changes
      // for this session. The inline assignment also stores the generator provider in its field.
      this.provideSessionIdProvider = DoubleCheck.provider((Provider) SessionModule_Companion_ProvideSessionIdFactory.create(sessionIdGeneratorProvider = SessionIdGenerator_Factory.create(provideMerchantDataProvider)));
      // The chain continues session id → form id. FormIdGenerator is built from the memoized
      // session id and the holder is memoized, so the first get fixes which generator the holder
      // was given.
      this.provideFormIdHolderProvider = DoubleCheck.provider((Provider) SessionModule_Companion_ProvideFormIdHolderFactory.create(formIdGeneratorProvider = FormIdGenerator_Factory.create(provideSessionIdProvider)));
      this.boltTypeHolderProvider = DoubleCheck.provider((Provider) BoltTypeHolder_Factory.create());
      // MetricaImpl gets the context and reporter from the SDK component, and the merchant data,
      // session id, form id holder and bolt type holder from this session. This provider is
      // unscoped; scoping happens on the next line.
      this.metricaImplProvider = MetricaImpl_Factory.create(sdkComponentImpl.getContextProvider, provideMerchantDataProvider, sdkComponentImpl.getMetricaReporterProvider, provideSessionIdProvider, provideFormIdHolderProvider, boltTypeHolderProvider);
      // Memoizing the implementation provider under the Metrica type yields one MetricaImpl per
      // session. Consumers use metricaProvider; metricaImplProvider is read only here.
      this.metricaProvider = DoubleCheck.provider((Provider) metricaImplProvider);
      // In-memory token cache with no inputs, memoized so the token repository of this session
      // always uses the same cache.
      this.authTokenMemoryCacheProvider = DoubleCheck.provider((Provider) AuthTokenMemoryCache_Factory.create());
      // Derived from the config before the preferences, base URLs and SSL setup, since all of them
      // capture this provider.
      this.provideYPayApiEnvironmentProvider = DoubleCheck.provider((Provider) SessionModule_Companion_ProvideYPayApiEnvironmentFactory.create(configProvider));
      // The module receives both the context and the environment. The result is memoized, so every
      // preferences reader in the session shares one instance.
      this.provideSharedPreferencesProvider = DoubleCheck.provider((Provider) SessionModule_Companion_ProvideSharedPreferencesFactory.create(sdkComponentImpl.getContextProvider, provideYPayApiEnvironmentProvider));
      // File-backed token cache reading the session's memoized SharedPreferences.
      this.authTokenFileCacheProvider = DoubleCheck.provider((Provider) AuthTokenFileCache_Factory.create(provideSharedPreferencesProvider));
      // Repository over the memory and file caches. The raw Provider casts adapt the concrete
      // cache providers to the parameter types the factory declares.
      this.authTokenRepositoryProvider = DoubleCheck.provider((Provider) AuthTokenRepository_Factory.create(authTokenMemoryCacheProvider, (Provider) authTokenFileCacheProvider));
      // This line and the next three create repositories with no inputs, each memoized. As a
      // result the auth facade, middlewares, use cases and view models of this session all observe
      // the same card, default card, billing contact and settings state.
      this.userCardsRepositoryImplProvider = DoubleCheck.provider((Provider) UserCardsRepositoryImpl_Factory.create());
      this.defaultCardRepositoryProvider = DoubleCheck.provider((Provider) DefaultCardRepository_Factory.create());
      this.billingContactsRepositoryImplProvider = DoubleCheck.provider((Provider) BillingContactsRepositoryImpl_Factory.create());
      this.userSettingsRepositoryImplProvider = DoubleCheck.provider((Provider) UserSettingsRepositoryImpl_Factory.create());
      // The auth facade receives the token repository and the four state repositories just
      // created, which is why they are assigned first. It is memoized, so it is the single auth
      // facade of the session.
      this.authFacadeImplProvider = DoubleCheck.provider((Provider) AuthFacadeImpl_Factory.create((Provider) authTokenRepositoryProvider, (Provider) userCardsRepositoryImplProvider, defaultCardRepositoryProvider, (Provider) billingContactsRepositoryImplProvider, (Provider) userSettingsRepositoryImplProvider));
      // One cards update initiator per session, running on the SDK coroutine scopes. The trigger
      // middleware, the cards middleware and YPayActivityViewModel all receive it.
      this.updateCardsInitiatorProvider = DoubleCheck.provider((Provider) UpdateCardsInitiator_Factory.create((Provider) sdkComponentImpl.getCoroutineScopesProvider));
      // First middleware of the set, combining the auth facade, the user cards repository and the
      // update initiator.
      this.triggerUpdateMiddlewareProvider = DoubleCheck.provider((Provider) TriggerUpdateMiddleware_Factory.create((Provider) authFacadeImplProvider, (Provider) userCardsRepositoryImplProvider, (Provider) updateCardsInitiatorProvider));
      // User details store with no inputs, memoized. The details middleware receives it, and every
      // GetUserDetailsUseCase in the activity and feature components reads it.
      this.userDetailsRepositoryImplProvider = DoubleCheck.provider((Provider) UserDetailsRepositoryImpl_Factory.create());
      // Pay API base URL supplied by the session network module from the environment. The checkout
      // web view component also reads this provider.
      this.providePayApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      // SSL context creator supplied from the environment and memoized, so the HTTP client is
      // configured with one creator.
      this.provideSslContentCreator$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      // This line and the next three create unscoped interceptor factories. Because the client
      // below is memoized, they are instantiated only when the client is first built. They read
      // session state: the auth facade, the session id, the form id holder, and the context for
      // VersionInterceptor.
      this.authInterceptorProvider = AuthInterceptor_Factory.create((Provider) authFacadeImplProvider);
      this.sessionIdInterceptorProvider = SessionIdInterceptor_Factory.create(provideSessionIdProvider);
      this.formIdInterceptorProvider = FormIdInterceptor_Factory.create(provideFormIdHolderProvider);
      this.versionInterceptorProvider = VersionInterceptor_Factory.create(sdkComponentImpl.getContextProvider);
      // Builds the session's single client from the SSL creator and the four interceptors; how
      // they are installed is up to the module method. Since it is memoized, later changes to the
      // interceptor providers do not affect an already built client.
      this.provideOkHttpClient$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvideOkHttpClient$core_network_releaseFactory.create(sessionNetworkModuleParam, provideSslContentCreator$core_network_releaseProvider, authInterceptorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, versionInterceptorProvider));
      // YPay network over the Pay base URL, the shared client and the SDK serializer. It is
      // unscoped, so the adapter below and the network map call through to it each time they are
      // resolved.
      this.yPayNetworkProvider = YPayNetwork_Factory.create(providePayApiBaseUrl$core_network_releaseProvider, provideOkHttpClient$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // Module adapter exposing YPayNetwork as a plain Network for the map; unlike the mobile
      // payment entry, it is not memoized here.
      this.ypayNetwork$core_network_releaseProvider = SessionNetworkModule_YpayNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, yPayNetworkProvider);
      // Trust base URL derived from the environment and memoized. The Trust network built next
      // uses the same client as the Pay network.
      this.provideTrustApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.trustNetworkProvider = TrustNetwork_Factory.create(provideTrustApiBaseUrl$core_network_releaseProvider, provideOkHttpClient$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.trustNetwork$core_network_releaseProvider = SessionNetworkModule_TrustNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, trustNetworkProvider);
      // Mobile payment base URL derived from the environment and memoized.
      this.provideMobilePaymentApiBaseUrl$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      this.mobilePaymentNetworkProvider = MobilePaymentNetwork_Factory.create(provideMobilePaymentApiBaseUrl$core_network_releaseProvider, provideOkHttpClient$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // This Network entry is memoized while the Pay and Trust entries are not. Resolving the
      // network map therefore returns the same mobile payment Network each time, but calls the Pay
      // and Trust module methods again.
      this.mobilePaymentNetwork$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory.create(sessionNetworkModuleParam, mobilePaymentNetworkProvider));
      // Three entries keyed by NetworkName.Pay, Trust and MobPayment, with 3 as the size hint;
      // adding a network means another put and a higher hint. The map asks each entry's provider
      // for its value when the map itself is requested.
      this.mapOfNetworkNameAndNetworkProvider = MapFactory.<NetworkName, Network>builder(3).put(NetworkName.Pay, ypayNetwork$core_network_releaseProvider).put(NetworkName.Trust, trustNetwork$core_network_releaseProvider).put(NetworkName.MobPayment, mobilePaymentNetwork$core_network_releaseProvider).build();
      // NetworkFacade combines dispatchers, the SDK-level connection, the network map and the auth
      // facade. It stays unscoped, so each API implementation below gets its own facade over the
      // same shared parts.
      this.networkFacadeProvider = NetworkFacade_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sdkComponentImpl.networkConnection$core_network_releaseProvider, mapOfNetworkNameAndNetworkProvider, (Provider) authFacadeImplProvider);
      // Request logging reports through the session Metrica; the module on the next line memoizes
      // it under the RequestsLogger type.
      this.baseRequestsLoggerProvider = BaseRequestsLogger_Factory.create(metricaProvider);
      this.requestsLogger$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_RequestsLogger$core_network_releaseFactory.create(sessionNetworkModuleParam, baseRequestsLoggerProvider));
      // YPayApiImpl takes facade, logger, polling options and serializer in that order.
      // TrustApiImpl further down takes the serializer before the polling options, so the two
      // factories' parameter orders differ and each must be followed on its own.
      this.yPayApiImplProvider = YPayApiImpl_Factory.create(networkFacadeProvider, (Provider) requestsLogger$core_network_releaseProvider, sdkComponentImpl.providePollingOptions$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      // Memoized YPay API. Nearly every backend use case in this session reads through this one
      // instance.
      this.provideYPayApi$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory.create(sessionNetworkModuleParam, yPayApiImplProvider));
      // Drawable loader built from the context and dispatchers, unscoped; only the user details
      // request receives it here.
      this.networkDrawableLoaderProvider = NetworkDrawableLoader_Factory.create(sdkComponentImpl.getContextProvider, sdkComponentImpl.getCoroutineDispatchersProvider);
      // Backend user details request, reading the YPay API and loading images through the drawable
      // loader.
      this.backendGetUserDetailsUseCaseProvider = BackendGetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, networkDrawableLoaderProvider);
      // NetworkMediationModule turns each Backend use case into the interface type the rest of the
      // graph depends on. The same pattern repeats for every backend use case below, so swapping
      // an implementation means changing only its mediation line.
      this.providesGetUserDetailsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserDetailsUseCase$base_releaseFactory.create(backendGetUserDetailsUseCaseProvider);
      // Details middleware joins the auth facade, the user details repository and the remote
      // request. It is memoized, so the middleware set always contains this instance.
      this.userDetailsMiddlewareProvider = DoubleCheck.provider((Provider) UserDetailsMiddleware_Factory.create((Provider) authFacadeImplProvider, (Provider) userDetailsRepositoryImplProvider, providesGetUserDetailsUseCase$base_releaseProvider));
      // Settings fetch, converting responses with a fresh UserSettingsConverter from its factory.
      this.backendGetUserSettingsUseCaseProvider = BackendGetUserSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, UserSettingsConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetUserSettingsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserSettingsUseCase$base_releaseFactory.create(backendGetUserSettingsUseCaseProvider);
      // Settings middleware, given the memoized settings repository that the auth facade also
      // holds.
      this.userSettingsMiddlewareProvider = DoubleCheck.provider((Provider) UserSettingsMiddleware_Factory.create((Provider) authFacadeImplProvider, (Provider) userSettingsRepositoryImplProvider, providesGetUserSettingsUseCase$base_releaseProvider));
      // Contacts repository with no inputs, memoized. The refresh and state-flow use cases here
      // and the contact edit use cases in the billing contact component all work on it.
      this.contactsRepositoryImplProvider = DoubleCheck.provider((Provider) ContactsRepositoryImpl_Factory.create());
      this.backendGetContactsUseCaseProvider = BackendGetContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetContactsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetContactsUseCase$base_releaseFactory.create(backendGetContactsUseCaseProvider);
      // Refresh use case pairing the contacts repository with the backend contacts request. It is
      // unscoped, so the memoized middleware keeps the instance it received first.
      this.refreshContactsUseCaseProvider = RefreshContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) contactsRepositoryImplProvider, providesGetContactsUseCase$base_releaseProvider);
      // Contacts middleware receives the refresh use case rather than the backend request
      // directly.
      this.userContactsMiddlewareProvider = DoubleCheck.provider((Provider) UserContactsMiddleware_Factory.create((Provider) authFacadeImplProvider, (Provider) contactsRepositoryImplProvider, refreshContactsUseCaseProvider));
      // Card converter assembled from auth method, card network and bank converters. The cards
      // request and card sync each get their own instance, since this provider is unscoped.
      this.cardConverterProvider = CardConverter_Factory.create(AuthMethodConverter_Factory.create(), CardNetworkConverter_Factory.create(), YaBankConverter_Factory.create());
      // The cards request and the bank logos request are built here and on the next three lines;
      // the cards middleware captures both mediated providers.
      this.backendGetUserCardsUseCaseProvider = BackendGetUserCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, cardConverterProvider, provideYPayApi$core_network_releaseProvider);
      this.providesGetUserCardsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetUserCardsUseCase$base_releaseFactory.create(backendGetUserCardsUseCaseProvider);
      this.backendGetBankLogosUseCaseProvider = BackendGetBankLogosUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, BankLogosConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesGetBankLogosUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetBankLogosUseCase$base_releaseFactory.create(backendGetBankLogosUseCaseProvider);
      // Settings state flow over the memoized settings repository. AwaitSettingsUseCase builds on
      // it, and the settings update middleware receives it too.
      this.getSettingsStateFlowUseCaseProvider = GetSettingsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) userSettingsRepositoryImplProvider);
      this.awaitSettingsUseCaseProvider = AwaitSettingsUseCase_Factory.create(getSettingsStateFlowUseCaseProvider, (Provider) sdkComponentImpl.getCoroutineDispatchersProvider);
      // Cards middleware needs the initiator, auth facade, cards and default card repositories,
      // the cards and bank logos requests, the settings await, a user card converter and the
      // config. Every provider it captures has to be assigned above this line.
      this.updateCardsMiddlewareProvider = DoubleCheck.provider((Provider) UpdateCardsMiddleware_Factory.create(updateCardsInitiatorProvider, (Provider) authFacadeImplProvider, (Provider) userCardsRepositoryImplProvider, defaultCardRepositoryProvider, providesGetUserCardsUseCase$base_releaseProvider, providesGetBankLogosUseCase$base_releaseProvider, awaitSettingsUseCaseProvider, UserCardConverter_Factory.create(), configProvider));
      // The lines up to the billing contacts middleware build read and validation use cases. They
      // are unscoped; the memoized billing middleware fixes the instances it receives on its first
      // get.
      this.getContactsStateFlowUseCaseProvider = GetContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) contactsRepositoryImplProvider);
      this.requiredFieldsRepositoryImplProvider = DoubleCheck.provider((Provider) RequiredFieldsRepositoryImpl_Factory.create());
      this.getRequiredFieldsFlowUseCaseProvider = GetRequiredFieldsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) requiredFieldsRepositoryImplProvider);
      this.validatePhoneUseCaseProvider = ValidatePhoneUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider);
      this.validateEmailUseCaseProvider = ValidateEmailUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider);
      // Contact validation composes the phone and email validators. The same validator providers
      // are also passed to the contact editing view models in BillingContactListComponentImpl and
      // to the billing candidate use cases.
      this.validateContactUseCaseProvider = ValidateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, validatePhoneUseCaseProvider, validateEmailUseCaseProvider);
      // Billing contacts middleware receives the contacts state flow, the required fields flow,
      // the settings await, the contact validator and the billing contacts repository.
      this.updateBillingContactsMiddlewareProvider = DoubleCheck.provider((Provider) UpdateBillingContactsMiddleware_Factory.create(getContactsStateFlowUseCaseProvider, getRequiredFieldsFlowUseCaseProvider, awaitSettingsUseCaseProvider, validateContactUseCaseProvider, (Provider) billingContactsRepositoryImplProvider));
      this.backendUpdateUserSettingsUseCaseProvider = BackendUpdateUserSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, UserSettingsConverter_Factory.create());
      this.providesUpdateUserSettingsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesUpdateUserSettingsUseCase$base_releaseFactory.create(backendUpdateUserSettingsUseCaseProvider);
      // Settings update middleware pairs the settings state flow with the remote settings update.
      this.updateSettingsMiddlewareProvider = DoubleCheck.provider((Provider) UpdateSettingsMiddleware_Factory.create(getSettingsStateFlowUseCaseProvider, providesUpdateUserSettingsUseCase$base_releaseProvider));
      // SetFactory sized for seven single-value contributions and no collection contributions,
      // matching the seven addProvider calls. Adding a middleware means adding its provider here
      // and raising the first number. This set is the only path by which middlewares reach
      // MiddlewareBinderImpl.
      this.setOfMiddlewareProvider = (Provider) SetFactory.builder(7, 0).addProvider(triggerUpdateMiddlewareProvider).addProvider(userDetailsMiddlewareProvider).addProvider(userSettingsMiddlewareProvider).addProvider(userContactsMiddlewareProvider).addProvider(updateCardsMiddlewareProvider).addProvider(updateBillingContactsMiddlewareProvider).addProvider(updateSettingsMiddlewareProvider).build();
      // Binder memoized per session; it receives the SDK coroutine scopes and the middleware set
      // provider.
      this.middlewareBinderImplProvider = DoubleCheck.provider((Provider) MiddlewareBinderImpl_Factory.create(sdkComponentImpl.getCoroutineScopesProvider, setOfMiddlewareProvider));
      // Control path for session events: SessionLifecycleObserver → SessionEventsHandlerImpl →
      // MiddlewareBinderImpl → middlewares. All three links are memoized, so one session has
      // exactly one of each.
      this.sessionEventsHandlerImplProvider = DoubleCheck.provider((Provider) SessionEventsHandlerImpl_Factory.create(middlewareBinderImplProvider));
      // The lifecycle observer exposed by getSessionLifecycleObserver; it also receives the
      // session Metrica.
      this.sessionLifecycleObserverProvider = DoubleCheck.provider((Provider) SessionLifecycleObserver_Factory.create(metricaProvider, (Provider) sessionEventsHandlerImplProvider));
      this.backendGetButtonCashbackUseCaseProvider = BackendGetButtonCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesGetButtonCashbackUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetButtonCashbackUseCase$base_releaseFactory.create(backendGetButtonCashbackUseCaseProvider);
      // Button cashback repository is session-level and memoized, so every button component
      // created from this session shares it. It receives the SDK scopes, the auth facade, the
      // button cashback request and the merchant data.
      this.buttonCashbackRepositoryImplProvider = DoubleCheck.provider((Provider) ButtonCashbackRepositoryImpl_Factory.create(sdkComponentImpl.getCoroutineScopesProvider, (Provider) authFacadeImplProvider, providesGetButtonCashbackUseCase$base_releaseProvider, provideMerchantDataProvider));
      // Performance logger over the session Metrica, unscoped; PaymentViewModel and
      // YPayActivityViewModel each receive one.
      this.metricaPerfomanceLoggerProvider = MetricaPerfomanceLogger_Factory.create(metricaProvider);
      // This and the following lines build the create, delete and update contact requests and the
      // remote error mapper; BillingContactListComponentImpl wraps them in core use cases.
      this.backendCreateContactUseCaseProvider = BackendCreateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesCreateContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCreateContactUseCase$base_releaseFactory.create(backendCreateContactUseCaseProvider);
      this.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory.create(BackendMapContactChangesErrorUseCase_Factory.create());
      this.backendDeleteContactUseCaseProvider = BackendDeleteContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesDeleteContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesDeleteContactUseCase$base_releaseFactory.create(backendDeleteContactUseCaseProvider);
      this.backendUpdateContactUseCaseProvider = BackendUpdateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, UserContactConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesUpdateContactUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesUpdateContactUseCase$base_releaseFactory.create(backendUpdateContactUseCaseProvider);
      // Cashback repository with no inputs, memoized. Payment details use cases, card input view
      // models and the cashback screen share it.
      this.cashbackRepositoryImplProvider = DoubleCheck.provider((Provider) CashbackRepositoryImpl_Factory.create());
      // Trust environment derived from the YPay API environment. Card data encryption, new
      // binding, verification and check binding all capture it.
      this.provideTrustEnvironment$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory.create(sessionNetworkModuleParam, provideYPayApiEnvironmentProvider));
      // Card data encryption is built from the context, the trust environment and dispatchers,
      // without any of the three APIs.
      this.backendEncryptCardDataUseCaseProvider = BackendEncryptCardDataUseCase_Factory.create(sdkComponentImpl.getContextProvider, provideTrustEnvironment$core_network_releaseProvider, sdkComponentImpl.getCoroutineDispatchersProvider);
      this.providesEncryptCardDataUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesEncryptCardDataUseCase$base_releaseFactory.create(backendEncryptCardDataUseCaseProvider);
      // Trust API implementation, wired to the same NetworkFacade provider and request logger as
      // the YPay API; it is memoized on the next line.
      this.trustApiImplProvider = TrustApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, sdkComponentImpl.providePollingOptions$core_network_releaseProvider);
      this.provideTrustApi$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory.create(sessionNetworkModuleParam, trustApiImplProvider));
      // New card binding goes through the Trust API, the auth facade and the trust environment.
      this.backendNewCardBindingUseCaseProvider = BackendNewCardBindingUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideTrustApi$core_network_releaseProvider, (Provider) authFacadeImplProvider, provideTrustEnvironment$core_network_releaseProvider);
      this.providesNewCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesNewCardBindingUseCase$base_releaseFactory.create(backendNewCardBindingUseCaseProvider);
      // Mobile payment API built like the others and memoized on the next line; card binding
      // verification in initialize2 depends on it.
      this.mobilePaymentApiImplProvider = MobilePaymentApiImpl_Factory.create(networkFacadeProvider, requestsLogger$core_network_releaseProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider);
      this.provideMobilePaymentApi$core_network_releaseProvider = DoubleCheck.provider((Provider) SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory.create(sessionNetworkModuleParam, mobilePaymentApiImplProvider));
      // IntentFactory from the session key and config, memoized and returned by getIntentFactory.
      this.intentFactoryProvider = DoubleCheck.provider((Provider) IntentFactory_Factory.create(sessionKeyProvider, configProvider));
    }

    // Wires the backend network use cases and the converters they depend on.
    private void initialize2(final SessionNetworkModule sessionNetworkModuleParam,
                             final PaymentSessionKey paymentSessionKeyParam, final BaseConfig configParam) {
      // Verification reads through the mobile payment API rather than the YPay or Trust API, and
      // also uses the user details request assigned in initialize.
      this.backendVerifyCardBindingUseCaseProvider = BackendVerifyCardBindingUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideMobilePaymentApi$core_network_releaseProvider, (Provider) authFacadeImplProvider, providesGetUserDetailsUseCase$base_releaseProvider, provideTrustEnvironment$core_network_releaseProvider);
      this.providesVerifyCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesVerifyCardBindingUseCase$base_releaseFactory.create(backendVerifyCardBindingUseCaseProvider);
      // Check binding uses the Trust API together with the auth facade and the trust environment.
      this.backendCheckCardBindingUseCaseProvider = BackendCheckCardBindingUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideTrustApi$core_network_releaseProvider, (Provider) authFacadeImplProvider, provideTrustEnvironment$core_network_releaseProvider);
      this.providesCheckCardBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCheckCardBindingUseCase$base_releaseFactory.create(backendCheckCardBindingUseCaseProvider);
      // Sync uses the YPay API and converts the returned card with a user card converter, the
      // shared card converter provider and a bank logos converter; it also takes the config.
      this.backendSyncCardUseCaseProvider = BackendSyncCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, UserCardConverter_Factory.create(), cardConverterProvider, BankLogosConverter_Factory.create(), configProvider);
      this.providesSyncCardUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesSyncCardUseCase$base_releaseFactory.create(backendSyncCardUseCaseProvider);
      // Cart info repository with no inputs, memoized. The cart screen reads it, and both payment
      // details flows receive it.
      this.cartInfoRepositoryImplProvider = DoubleCheck.provider(CartInfoRepositoryImpl_Factory.create());
      // Converter chain built bottom-up: agent → receipt → cart items → cart. Each step captures
      // the previous provider, so these four lines must stay in this order.
      this.agentConverterProvider = AgentConverter_Factory.create(TransferOperatorConverter_Factory.create(), PaymentsOperatorConverter_Factory.create());
      this.receiptConverterProvider = ReceiptConverter_Factory.create(SupplierConverter_Factory.create(), agentConverterProvider, MarkQuantityConverter_Factory.create());
      this.cartItemsConverterProvider = CartItemsConverter_Factory.create(CartItemQuantityConverter_Factory.create(), MeasurementsConverter_Factory.create(), receiptConverterProvider);
      // Cart converter used by order-by-URL, order details and order creation. It is unscoped, so
      // each consumer gets its own converter tree.
      this.cartConverterProvider = CartConverter_Factory.create(cartItemsConverterProvider, CartTotalConverter_Factory.create(), MeasurementsConverter_Factory.create(), CouponsConverter_Factory.create(), DiscountsConverter_Factory.create());
      // Order-by-URL request: YPay API plus cart, metadata, required fields and currency code
      // converters.
      this.backendGetOrderByUrlUseCaseProvider = BackendGetOrderByUrlUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, cartConverterProvider, MetadataConverter_Factory.create(), OrderRequiredFieldsConverter_Factory.create(), CurrencyCodeConverter_Factory.create());
      this.provideGetOrderByUrlUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetOrderByUrlUseCase$base_releaseFactory.create(backendGetOrderByUrlUseCaseProvider);
      // Session binding request; within this file only the URL-flow payment interactors receive
      // it.
      this.backendSessionBindingUseCaseProvider = BackendSessionBindingUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.provideSessionBindingUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvideSessionBindingUseCase$base_releaseFactory.create(backendSessionBindingUseCaseProvider);
      // Transaction start, converting browser data; both kinds of payment interactor receive it.
      this.backendStartTrxUseCaseProvider = BackendStartTrxUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, BrowserDataConverter_Factory.create(), provideYPayApi$core_network_releaseProvider);
      this.providesStartTrxUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesStartTrxUseCase$base_releaseFactory.create(backendStartTrxUseCaseProvider);
      // Transaction check; both kinds of payment interactor receive it.
      this.backendCheckTrxUseCaseProvider = BackendCheckTrxUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider);
      this.providesCheckTrxUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCheckTrxUseCase$base_releaseFactory.create(backendCheckTrxUseCaseProvider);
      // Payment cart converter wrapping a products list converter; the render details request uses
      // it alongside the order details converter.
      this.paymentCartConverterProvider = PaymentCartConverter_Factory.create(ProductsListConverter_Factory.create());
      this.orderDetailsConverterProvider = OrderDetailsConverter_Factory.create(cartConverterProvider, OrderRequiredFieldsConverter_Factory.create(), CurrencyCodeConverter_Factory.create());
      // Render details request, consumed by RenderDetailsRepository in the activity component.
      this.backendGetRenderDetailsUseCaseProvider = BackendGetRenderDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, paymentCartConverterProvider, orderDetailsConverterProvider, CurrencyCodeConverter_Factory.create());
      this.providesGetRenderDetailsUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetRenderDetailsUseCase$base_releaseFactory.create(backendGetRenderDetailsUseCaseProvider);
      // Order creation, converting the cart and user contacts; only the cart-flow interactors
      // receive it.
      this.backendCreateOrderUseCaseProvider = BackendCreateOrderUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, cartConverterProvider, UserContactConverter_Factory.create(), CurrencyCodeConverter_Factory.create());
      this.providesCreateOrderUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesCreateOrderUseCase$base_releaseFactory.create(backendCreateOrderUseCaseProvider);
      // Cashback response conversion needs a currency code converter; the request side gets its
      // own converter on the next line.
      this.cashbackResponseConverterProvider = CashbackResponseConverter_Factory.create(CurrencyCodeConverter_Factory.create());
      this.backendGetBoltCashbackUseCaseProvider = BackendGetBoltCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, CashbackRequestConverter_Factory.create(), cashbackResponseConverterProvider);
      this.providesGetCashbackUseCase$base_releaseProvider = NetworkMediationModule_Companion_ProvidesGetCashbackUseCase$base_releaseFactory.create(backendGetBoltCashbackUseCaseProvider);
      // Split plans request; in this file only the URL-flow payment details use case receives it.
      this.backendGetSplitPlansUseCaseProvider = BackendGetSplitPlansUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, provideYPayApi$core_network_releaseProvider, CurrencyCodeConverter_Factory.create(), SplitPlanConverter_Factory.create());
      this.provideGetSplitPlans$base_releaseProvider = NetworkMediationModule_Companion_ProvideGetSplitPlans$base_releaseFactory.create(backendGetSplitPlansUseCaseProvider);
    }

    /**
     * Returns the memoized IntentFactory, so repeated calls yield the same instance.
     */
    @Override
    public IntentFactory getIntentFactory() {
      return intentFactoryProvider.get();
    }

    /**
     * Returns the memoized lifecycle observer typed as ISessionLifecycleObserver; every call
     * yields the same observer for this session.
     */
    @Override
    public ISessionLifecycleObserver getSessionLifecycleObserver() {
      return sessionLifecycleObserverProvider.get();
    }

    /**
     * New button component factory per call. Each button component it creates shares this
     * session's providers but has its own scope and cashback use case.
     */
    @Override
    public YPayButtonComponent.Factory buttonComponentFactory() {
      return new YPayButtonComponentFactory(sdkComponentImpl, sessionComponentImpl);
    }

    /**
     * New activity component factory per call. Each activity component shares the session but has
     * its own routers, caches and payment data.
     */
    @Override
    public YPayActivityComponent.Factory activityComponentFactory() {
      return new YPayActivityComponentFactory(sdkComponentImpl, sessionComponentImpl);
    }

    /**
     * Builds a new validator on every call, each with a fresh merchant-id-by-URL use case.
     */
    @Override
    public PaymentDataValidator paymentDataValidator() {
      return paymentDataValidatorImpl();
    }

    /**
     * Built by hand instead of through a provider. Dispatchers are read straight from BaseDeps
     * with the same null check the bridge providers use, and the API is the memoized YPay API, so
     * only the use case object is new.
     */
    private BackendGetMerchantIdByUrlUseCase backendGetMerchantIdByUrlUseCase() {
      return new BackendGetMerchantIdByUrlUseCase(Preconditions.checkNotNullFromComponent(sdkComponentImpl.baseDeps.getCoroutineDispatchers()), provideYPayApi$core_network_releaseProvider.get());
    }

    /**
     * Adapts the backend use case to its interface type through the mediation module's static
     * method.
     */
    private GetMerchantIdByUrlUseCase getMerchantIdByUrlUseCase() {
      return NetworkMediationModule_Companion_ProvideGetMerchantIdByUrlUseCase$base_releaseFactory.provideGetMerchantIdByUrlUseCase$base_release(backendGetMerchantIdByUrlUseCase());
    }

    /**
     * Validator combining the merchant-id lookup with the session config. YPayButtonComponentImpl
     * calls this too, so each button store host gets a fresh validator.
     */
    private PaymentDataValidatorImpl paymentDataValidatorImpl() {
      return new PaymentDataValidatorImpl(getMerchantIdByUrlUseCase(), config);
    }
  }

  /**
   * Per-activity scope created with a PaymentData. It owns routing (fullscreen and bottom sheet),
   * the feature graph map, the payment sheet, order and render detail repositories with their
   * caches, and the payment result repository. Feature components created from it read these
   * fields, so memoized providers here are shared by all screens of one activity and rebuilt for
   * the next activity component.
   */
  private static final class YPayActivityComponentImpl extends YPayActivityComponent {
    private Provider<YPayActivityViewModel.Factory> factoryProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<AuthScreenSetupImpl> authScreenSetupImplProvider;

    private Provider<NfcHardWareContract> nfcHardWareContractProvider;

    private Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider;

    private Provider<FinishPaymentHandler> finishPaymentHandlerProvider;

    /**
     * Map from feature class to FeaturesGraph used by both routers, PaymentViewModel, the bottom
     * sheet navigation view model and the add card graph view model.
     */
    private Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> mapOfClassOfAndFeaturesGraphProvider;

    /**
     * Kept as the concrete factory because initialize wraps it into factoryProvider2.
     */
    private NetworkSnackBarViewModel_Factory networkSnackBarViewModelProvider;

    private Provider<NetworkSnackBarViewModel.Factory> factoryProvider2;

    private Provider<GetPaymentDetailsUrlFlowUseCase> getPaymentDetailsUrlFlowUseCaseProvider;

    private Provider<GetPaymentDetailsCartFlowUseCase> getPaymentDetailsCartFlowUseCaseProvider;

    private Provider<MetadataCartFlowRepository> metadataCartFlowRepositoryProvider;

    private Provider<MetadataUrlFlowRepository> metadataUrlFlowRepositoryProvider;
    private final YPayActivityComponentImpl yPayActivityComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    /**
     * The navigation modules are kept as fields, besides being used in initialize, because
     * navigation() calls their provide methods directly on each call.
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

    private Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider;

    private Provider<PaymentSheetRepositoryImpl> paymentSheetRepositoryImplProvider;

    private Provider<PaymentResultRepositoryImpl> paymentResultRepositoryImplProvider;

    private Provider<RestartPaymentHandler> restartPaymentHandlerProvider;

    /**
     * InstanceFactory over the PaymentData passed in. PayFlow, the cart-flow and URL-flow data,
     * payment details, metadata and the payment interactors are all derived from it.
     */
    private Provider<PaymentData> paymentDataProvider;

    /**
     * Unscoped, so each get derives PayFlow from the payment data again.
     */
    private Provider<PayFlow> providesPayFlowProvider;

    private Provider<OrderByUrlDetailsCache> orderByUrlDetailsCacheProvider;

    private Provider<OrderByUrlDetailsRepository> orderByUrlDetailsRepositoryProvider;

    private Provider<RenderDetailsCache> renderDetailsCacheProvider;

    private Provider<RenderDetailsRepository> renderDetailsRepositoryProvider;

    private Provider<IMetadataRepository> provideIMetadataRepositoryProvider;

    private Provider<PaymentData.PaymentUrlFlowData> providePaymentDataUrlFlowProvider;

    private Provider<GetPaymentDetailsUseCase> provideGetPaymentDetailsUseCaseProvider;

    private Provider<PaymentData.CartFlowData> providePaymentDataCartFlowProvider;

    /**
     * The seventeen feature providers are named after their module methods, not their features.
     * providePaymentProvider to providePaymentProvider4 hold the Payment, Authorization,
     * CheckOutWebView and OneButtonPayment entries. The numbered provideFeatureProvider fields
     * hold the rest, in the order they are put into the map.
     */
    private Provider<FeaturesGraph> provideFeatureProvider;

    private Provider<FullscreenRouterImpl> provideFullscreenRouterImplProvider;

    private Provider<FullscreenRouter> provideFullscreenRouterProvider;

    private Provider<NavigatorHolder<FullscreenNavigator>> provideFullscreenNavigatorHolderProvider;

    private Provider<BottomSheetRouterImpl> provideBottomSheetRouterImplProvider;

    private Provider<BottomSheetRouter> provideBottomSheetRouterProvider;

    private Provider<NavigatorHolder<BottomSheetNavigator>> provideBottomSheetNavigatorHolderProvider;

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
     * Concrete activity view model factory, wrapped into factoryProvider.
     */
    private YPayActivityViewModel_Factory yPayActivityViewModelProvider;

    /**
     * Stores the parents and each feature navigation module, then wires everything in initialize.
     * NavigationModule is not stored because only initialize uses it.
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
      initialize(navigationModule, cashbackNavigationModuleParam, paymentNavigationModuleParam, cartNavigationModuleParam, cardListNavigationModuleParam, authorizationNavigationModuleParam, changeAuthorizedUserNavigationModuleParam, addCardNavigationModuleParam, billingContactsNavigationModuleParam, externalLinkNavigationModuleParam, checkOutWebViewNavigationModuleParam, oneButtonPaymentNavigationModuleParam, bottomSheetNavNavigationModuleParam, splashNavigationModuleParam, cardBindingReturnNavigationModuleParam, userSettingsNavigationModuleParam, splitInfoNavigationModuleParam, errorNavigationModuleParam, paymentDataParam);
    }

    /**
     * Wires the activity graph. Payment data and feature providers come first, then the feature
     * map, routers, result repository and finish handler, the activity and snackbar view model
     * factories, and then the cart-flow and URL-flow repositories, payment details and metadata.
     * Later lines capture routers and repositories created earlier, so a new statement belongs
     * after everything it captures.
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
      this.paymentDataProvider = InstanceFactory.create(paymentDataParam);
      // PayFlow is derived from the payment data through the activity scope module.
      this.providesPayFlowProvider = ActivityScopeModule_Companion_ProvidesPayFlowFactory.create(paymentDataProvider);
      // Each feature provider calls its navigation module's provide method. None is memoized, so
      // resolving the map asks each module again.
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
      // Seventeen entries with 17 as the size hint. A feature has to be put both here and in
      // navigation() to be reachable through the routers as well as through callers of
      // navigation().
      this.mapOfClassOfAndFeaturesGraphProvider = MapFactory.<Class<? extends FeaturesGraph>, FeaturesGraph>builder(17).put(CashbackFeature.class, provideFeatureProvider).put(PaymentFeature.class, providePaymentProvider).put(CartFeature.class, provideFeatureProvider2).put(CardListFeature.class, provideFeatureProvider3).put(AuthorizationFeature.class, providePaymentProvider2).put(ChangeAuthorizedUserFeature.class, provideFeatureProvider4).put(AddCardFeature.class, provideFeatureProvider5).put(BillingContactsFeature.class, provideFeatureProvider6).put(ExternalLinkFeature.class, provideFeatureProvider7).put(CheckOutWebViewFeature.class, providePaymentProvider3).put(OneButtonPaymentFeature.class, providePaymentProvider4).put(BottomSheetNavFeature.class, provideFeatureProvider8).put(SplashFeature.class, provideFeatureProvider9).put(CardBindingReturnFeature.class, provideFeatureProvider10).put(UserSettingsFeature.class, provideFeatureProvider11).put(SplitInfoFeature.class, provideFeatureProvider12).put(ErrorFeature.class, provideFeatureProvider13).build();
      // Fullscreen router implementation, memoized per activity, running on the SDK scopes and
      // resolving features through the map.
      this.provideFullscreenRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterImplFactory.create(navigationModuleParam, sdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      // The router here and the navigator holder on the next line are both built from the single
      // memoized FullscreenRouterImpl, so the routing side and the navigator side share one
      // implementation instance.
      this.provideFullscreenRouterProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenRouterFactory.create(navigationModuleParam, provideFullscreenRouterImplProvider));
      this.provideFullscreenNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideFullscreenNavigatorHolderFactory.create(navigationModuleParam, provideFullscreenRouterImplProvider));
      // Result repository with no inputs, memoized. The finish and restart handlers, the payment
      // interactors and several result and checkout view models share it.
      this.paymentResultRepositoryImplProvider = DoubleCheck.provider(PaymentResultRepositoryImpl_Factory.create());
      // Finish handler combining the fullscreen router, Metrica and the result repository;
      // memoized, so every screen of the activity finishes through the same handler.
      this.finishPaymentHandlerProvider = DoubleCheck.provider(FinishPaymentHandler_Factory.create(provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, (Provider) paymentResultRepositoryImplProvider));
      // Activity view model inputs: store config, PayFlow, the session's bolt type holder, form id
      // holder, Metrica and performance logger, the fullscreen router and navigator holder, the
      // auth facade, the cards update initiator and the finish handler.
      this.yPayActivityViewModelProvider = YPayActivityViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, providesPayFlowProvider, sessionComponentImpl.boltTypeHolderProvider, sessionComponentImpl.provideFormIdHolderProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.metricaPerfomanceLoggerProvider, provideFullscreenRouterProvider, provideFullscreenNavigatorHolderProvider, sessionComponentImpl.authFacadeImplProvider, sessionComponentImpl.updateCardsInitiatorProvider, finishPaymentHandlerProvider);
      // Wraps the concrete factory into the assisted Factory provider that
      // getActivityViewModelFactory returns.
      this.factoryProvider = YPayActivityViewModel_Factory_Impl.create(yPayActivityViewModelProvider);
      // Snackbar view model reads the fullscreen router and both SDK-level connectivity providers.
      this.networkSnackBarViewModelProvider = NetworkSnackBarViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, this.provideFullscreenRouterProvider, sdkComponentImpl.connectivityManagerHolder$core_network_releaseProvider, sdkComponentImpl.networkConnection$core_network_releaseProvider);
      this.factoryProvider2 = NetworkSnackBarViewModel_Factory_Impl.create(networkSnackBarViewModelProvider);
      // Auth screen setup, unscoped, built from the context, router, finish handler and PayFlow;
      // AuthComponentImpl passes it to AuthViewModel.
      this.authScreenSetupImplProvider = AuthScreenSetupImpl_Factory.create(sdkComponentImpl.getContextProvider, this.provideFullscreenRouterProvider, this.finishPaymentHandlerProvider, this.providesPayFlowProvider);
      // The bottom sheet router mirrors the fullscreen one: its own memoized implementation on the
      // same scopes and feature map, exposed both as a router and as a navigator holder.
      this.provideBottomSheetRouterImplProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterImplFactory.create(navigationModuleParam, sdkComponentImpl.getCoroutineScopesProvider, mapOfClassOfAndFeaturesGraphProvider));
      this.provideBottomSheetRouterProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetRouterFactory.create(navigationModuleParam, provideBottomSheetRouterImplProvider));
      // NFC hardware contract from the context, unscoped; the three card input components feed it
      // into IsNfcSupportedAndRequiredUseCase.
      this.nfcHardWareContractProvider = NfcHardWareContract_Factory.create(sdkComponentImpl.getContextProvider);
      this.provideBottomSheetNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideBottomSheetNavigatorHolderFactory.create(navigationModuleParam, provideBottomSheetRouterImplProvider));
      // Cart-flow view of the payment data, memoized; the payment sheet repository reads it.
      this.providePaymentDataCartFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataCartFlowFactory.create(paymentDataProvider));
      // Payment sheet creation uses dispatchers and the session config.
      this.createPaymentSheetUseCaseProvider = CreatePaymentSheetUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.configProvider);
      this.paymentSheetMemoryCacheProvider = DoubleCheck.provider(PaymentSheetMemoryCache_Factory.create());
      // Payment sheet repository combining cart-flow data, sheet creation and a memoized memory
      // cache. Render details, metadata, the cart-flow interactors and checkout URL generation all
      // read this one instance per activity.
      this.paymentSheetRepositoryImplProvider = DoubleCheck.provider(PaymentSheetRepositoryImpl_Factory.create(providePaymentDataCartFlowProvider, createPaymentSheetUseCaseProvider, paymentSheetMemoryCacheProvider));
      this.orderByUrlDetailsCacheProvider = DoubleCheck.provider(OrderByUrlDetailsCache_Factory.create());
      // URL-flow view of the payment data, memoized; the order-by-URL repository reads it.
      this.providePaymentDataUrlFlowProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvidePaymentDataUrlFlowFactory.create(paymentDataProvider));
      // Order-by-URL repository with its own memoized cache, the session's order-by-URL request
      // and the URL-flow data.
      this.orderByUrlDetailsRepositoryProvider = DoubleCheck.provider(OrderByUrlDetailsRepository_Factory.create(orderByUrlDetailsCacheProvider, sessionComponentImpl.provideGetOrderByUrlUseCase$base_releaseProvider, providePaymentDataUrlFlowProvider));
      this.renderDetailsCacheProvider = DoubleCheck.provider(RenderDetailsCache_Factory.create());
      // Render details repository: the session render request, its own cache and the payment sheet
      // repository, raw-cast to the declared parameter type.
      this.renderDetailsRepositoryProvider = DoubleCheck.provider(RenderDetailsRepository_Factory.create(sessionComponentImpl.providesGetRenderDetailsUseCase$base_releaseProvider, renderDetailsCacheProvider, (Provider) paymentSheetRepositoryImplProvider));
      // Restart handler using the fullscreen router, the result repository and the session form id
      // holder; the payment graph and fail screens receive it.
      this.restartPaymentHandlerProvider = DoubleCheck.provider(RestartPaymentHandler_Factory.create(this.provideFullscreenRouterProvider, (Provider) this.paymentResultRepositoryImplProvider, sessionComponentImpl.provideFormIdHolderProvider));
      // Cart-flow payment details draw on the payment sheet, required fields, cashback repository,
      // render details, the cashback request, merchant data, cart info and Metrica.
      this.getPaymentDetailsCartFlowUseCaseProvider = GetPaymentDetailsCartFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) paymentSheetRepositoryImplProvider, sessionComponentImpl.requiredFieldsRepositoryImplProvider, sessionComponentImpl.cashbackRepositoryImplProvider, (Provider) renderDetailsRepositoryProvider, sessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider, sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.cartInfoRepositoryImplProvider, sessionComponentImpl.metricaProvider);
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);
      // URL-flow payment details take the order-by-URL repository instead of the sheet and render
      // details, and add split plans and user details.
      this.getPaymentDetailsUrlFlowUseCaseProvider = GetPaymentDetailsUrlFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.requiredFieldsRepositoryImplProvider, sessionComponentImpl.cashbackRepositoryImplProvider, (Provider) orderByUrlDetailsRepositoryProvider, sessionComponentImpl.providesGetCashbackUseCase$base_releaseProvider, sessionComponentImpl.provideMerchantDataProvider, sessionComponentImpl.cartInfoRepositoryImplProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.provideGetSplitPlans$base_releaseProvider, getUserDetailsUseCaseProvider);
      // Receives the payment data and both flow variants; the module supplies the one a caller
      // gets, so consumers depend only on GetPaymentDetailsUseCase.
      this.provideGetPaymentDetailsUseCaseProvider = UseCasesModule_Companion_ProvideGetPaymentDetailsUseCaseFactory.create(paymentDataProvider, getPaymentDetailsCartFlowUseCaseProvider, getPaymentDetailsUrlFlowUseCaseProvider);
      // Metadata repositories for each flow, memoized. The module two lines below receives the
      // payment data and both repositories and supplies one IMetadataRepository, memoized per
      // activity.
      this.metadataCartFlowRepositoryProvider = DoubleCheck.provider(MetadataCartFlowRepository_Factory.create((Provider) paymentSheetRepositoryImplProvider));
      this.metadataUrlFlowRepositoryProvider = DoubleCheck.provider(MetadataUrlFlowRepository_Factory.create((Provider) orderByUrlDetailsRepositoryProvider));
      this.provideIMetadataRepositoryProvider = DoubleCheck.provider(PaymentDataModule_Companion_ProvideIMetadataRepositoryFactory.create(paymentDataProvider, metadataCartFlowRepositoryProvider, metadataUrlFlowRepositoryProvider));
    }

    /**
     * Each feature factory method builds a new factory holding the three parent components. That
     * factory creates a new feature component on each create call, so feature-level memoized
     * providers never outlive one feature component.
     */
    @Override
    public AuthComponent.Factory authComponentFactory$base_release() {
      return new AuthComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public BillingContactListComponent.Factory billingContactListComponentFactory$base_release(
        ) {
      return new BillingContactListComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public CashbackComponent.Factory cashbackComponentFactory$base_release() {
      return new CashbackComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public ExternalLinkComponent.Factory externalLinkComponentFactory$base_release() {
      return new ExternalLinkComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    /**
     * Card binding inside the bottom sheet: the component it creates navigates with the bottom
     * sheet router.
     */
    @Override
    public CardBindingComponent.Factory cardBindingComponentFactory$base_release() {
      return new CardBindingComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public CardListComponent.Factory cardListComponentFactory$base_release() {
      return new CardListComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    /**
     * Card binding that navigates with the fullscreen router; compare the continue variant below,
     * which stays on the bottom sheet router.
     */
    @Override
    public ReturnVariantComponent.Factory paymentCardBindingReturnVariantComponent$base_release(
        ) {
      return new ReturnVariantComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    /**
     * Card input flow whose screens navigate with the bottom sheet router and share one card
     * binding interactor per component.
     */
    @Override
    public ContinueVariantComponent.Factory paymentCardBindingContinueVariantComponent$base_release(
        ) {
      return new ContinueVariantComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public NfcComponent.Factory nfcComponentFactory$base_release() {
      return new NfcComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public CartComponent.Factory cartComponentFactory$base_release() {
      return new CartComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public SplitInfoComponent.Factory splitInfoComponentFactory$base_release() {
      return new SplitInfoComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public BottomSheetNavComponent.Factory bottomSheetNavComponentFactory$base_release() {
      return new BottomSheetNavComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public UserSettingsComponent.Factory userSettingsComponentFactory$base_release() {
      return new UserSettingsComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public ErrorComponent.Factory errorComponentFactory$base_release() {
      return new ErrorComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    /**
     * Builds a new map on each call by calling each stored module's provide method directly,
     * bypassing mapOfClassOfAndFeaturesGraphProvider. It holds the same seventeen keys in the same
     * order, so a feature added to one map must be added to the other.
     */
    @Override
    public Map<Class<? extends FeaturesGraph>, FeaturesGraph> navigation() {
      return MapBuilder.<Class<? extends FeaturesGraph>, FeaturesGraph>newMapBuilder(17).put(CashbackFeature.class, CashbackNavigationModule_ProvideFeatureFactory.provideFeature(cashbackNavigationModule)).put(PaymentFeature.class, PaymentNavigationModule_ProvidePaymentFactory.providePayment(paymentNavigationModule)).put(CartFeature.class, CartNavigationModule_ProvideFeatureFactory.provideFeature(cartNavigationModule)).put(CardListFeature.class, CardListNavigationModule_ProvideFeatureFactory.provideFeature(cardListNavigationModule)).put(AuthorizationFeature.class, AuthorizationNavigationModule_ProvidePaymentFactory.providePayment(authorizationNavigationModule)).put(ChangeAuthorizedUserFeature.class, ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory.provideFeature(changeAuthorizedUserNavigationModule)).put(AddCardFeature.class, AddCardNavigationModule_ProvideFeatureFactory.provideFeature(addCardNavigationModule)).put(BillingContactsFeature.class, BillingContactsNavigationModule_ProvideFeatureFactory.provideFeature(billingContactsNavigationModule)).put(ExternalLinkFeature.class, ExternalLinkNavigationModule_ProvideFeatureFactory.provideFeature(externalLinkNavigationModule)).put(CheckOutWebViewFeature.class, CheckOutWebViewNavigationModule_ProvidePaymentFactory.providePayment(checkOutWebViewNavigationModule)).put(OneButtonPaymentFeature.class, OneButtonPaymentNavigationModule_ProvidePaymentFactory.providePayment(oneButtonPaymentNavigationModule)).put(BottomSheetNavFeature.class, BottomSheetNavNavigationModule_ProvideFeatureFactory.provideFeature(bottomSheetNavNavigationModule)).put(SplashFeature.class, SplashNavigationModule_ProvideFeatureFactory.provideFeature(splashNavigationModule)).put(CardBindingReturnFeature.class, CardBindingReturnNavigationModule_ProvideFeatureFactory.provideFeature(cardBindingReturnNavigationModule)).put(UserSettingsFeature.class, UserSettingsNavigationModule_ProvideFeatureFactory.provideFeature(userSettingsNavigationModule)).put(SplitInfoFeature.class, SplitInfoNavigationModule_ProvideFeatureFactory.provideFeature(splitInfoNavigationModule)).put(ErrorFeature.class, ErrorNavigationModule_ProvideFeatureFactory.provideFeature(errorNavigationModule)).build();
    }

    /**
     * Returns the assisted factory for YPayActivityViewModel; the view model itself is created
     * through that factory.
     */
    @Override
    public YPayActivityViewModel.Factory getActivityViewModelFactory() {
      return factoryProvider.get();
    }

    /**
     * Returns the assisted factory for the network snackbar view model wired in initialize.
     */
    @Override
    public NetworkSnackBarViewModel.Factory getNetworkSnackBarViewModelFactory() {
      return factoryProvider2.get();
    }

    /**
     * These factory methods, unlike the $base_release ones above, have plain names, but behave the
     * same: a new factory on each call, bound to this activity and its session.
     */
    @Override
    public LoginOnBoardingComponent.Factory loginOnBoardingComponentFactory() {
      return new LoginOnBoardingComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public CheckoutWebViewComponent.Factory checkoutWebViewComponentFactory() {
      return new CheckoutWebViewComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public PaymentComponent.Factory paymentComponentFactory() {
      return new PaymentComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public OneButtonPaymentComponent.Factory oneButtonPaymentComponentFactory() {
      return new OneButtonPaymentComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }

    @Override
    public SplashComponent.Factory splashComponentFactory() {
      return new SplashComponentFactory(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Feature scope for the splash screen. It adds only unscoped card and billing contact reading
   * use cases, and combines them with the activity's router, user details and payment details
   * providers.
   */
  private static final class SplashComponentImpl implements SplashComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private final SplashComponentImpl splashComponentImpl = this;

    private SplashViewModel_Factory splashViewModelProvider;

    private Provider<SplashViewModel.Factory> factoryProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private SplashComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;

      initialize();

    }

    /**
     * Cards and contacts are each two-step chains: a state-flow use case over the session
     * repository, then a flow use case over it. Each step must be assigned before the step that
     * captures it.
     */
    private void initialize() {
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      // Splash view model receives store config, fullscreen router, cards, the default card
      // repository, user details, payment details and billing contacts.
      this.splashViewModelProvider = SplashViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, getCardsUseCaseProvider, sessionComponentImpl.defaultCardRepositoryProvider, yPayActivityComponentImpl.getUserDetailsUseCaseProvider, yPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider, getBillingContactsFlowUseCaseProvider);
      this.factoryProvider = SplashViewModel_Factory_Impl.create(splashViewModelProvider);
    }

    /**
     * Returns the assisted factory. Nothing in this component is memoized, so each view model gets
     * new use case objects over the shared session repositories.
     */
    @Override
    public SplashViewModel.Factory getSplashViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for the one-button payment flow. It owns memoized URL-flow and cart-flow
   * interactors and the chosen PaymentInteractor, so the graph, main, 3DS and success view models
   * of one component instance share one interactor. PaymentComponentImpl builds its own, separate
   * interactors.
   */
  private static final class OneButtonPaymentComponentImpl implements OneButtonPaymentComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private final OneButtonPaymentComponentImpl oneButtonPaymentComponentImpl = this;
    private Provider<OneButtonPaymentGraphViewModel.Factory> factoryProvider;

    private Provider<OneButtonPaymentViewModel.Factory> factoryProvider2;

    private Provider<OneButtonPaymentConfirm3DSViweModel.Factory> factoryProvider3;

    private Provider<PaymentResultSuccessViewModel.Factory> factoryProvider4;

    private Provider<IsBillingContactRequiredUseCase> isBillingContactRequiredUseCaseProvider;

    private Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private OneButtonPaymentGraphViewModel_Factory oneButtonPaymentGraphViewModelProvider;

    private OneButtonPaymentViewModel_Factory oneButtonPaymentViewModelProvider;

    private OneButtonPaymentConfirm3DSViweModel_Factory oneButtonPaymentConfirm3DSViweModelProvider;

    private PaymentResultSuccessViewModel_Factory paymentResultSuccessViewModelProvider;

    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

    private Provider<GetCashbackUseCase> getCashbackUseCaseProvider;

    private Provider<PaymentInteractorCartFlow> paymentInteractorCartFlowProvider;

    private Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

    private Provider<PaymentInteractor> providePaymentInteractorProvider;

    private Provider<PaymentInteractorUrlFlow> paymentInteractorUrlFlowProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private OneButtonPaymentComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;

      initialize();
    }

    /**
     * Wiring order: default card and cashback readers, the URL-flow interactor, the billing
     * contact and required-field chain, the cart-flow interactor, the chosen interactor, then the
     * four view model factories that capture it.
     */
    private void initialize() {
      this.getDefaultCardUseCaseProvider = GetDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider);
      this.getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getDefaultCardUseCaseProvider);
      this.getCashbackUseCaseProvider = GetCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.cashbackRepositoryImplProvider);
      // URL-flow interactor inputs: config, current default card, order-by-URL repository, session
      // binding, cashback, transaction start and check, auth facade, serializer and result
      // repository.
      this.paymentInteractorUrlFlowProvider = DoubleCheck.provider(PaymentInteractorUrlFlow_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.configProvider, getCurrentDefaultCardUseCaseProvider, yPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, sessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, getCashbackUseCaseProvider, sessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, sessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, sessionComponentImpl.authFacadeImplProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider));
      // Billing contact chain: state flow → flow → selected flow → current selected. Required
      // fields, read two lines below, feed the billing-contact-required check.
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      this.isBillingContactRequiredUseCaseProvider = IsBillingContactRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider);
      // Cart-flow interactor inputs: payment sheet, current default card, render details, order
      // creation, transaction start and check, cashback, current selected billing contact,
      // billing-required check, result repository and auth facade.
      this.paymentInteractorCartFlowProvider = DoubleCheck.provider(PaymentInteractorCartFlow_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, yPayActivityComponentImpl.paymentSheetRepositoryImplProvider, getCurrentDefaultCardUseCaseProvider, yPayActivityComponentImpl.renderDetailsRepositoryProvider, sessionComponentImpl.providesCreateOrderUseCase$base_releaseProvider, sessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, sessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, isBillingContactRequiredUseCaseProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider, sessionComponentImpl.authFacadeImplProvider));
      // OneButtonPaymentModule receives the payment data and both interactors and supplies one
      // PaymentInteractor. It is memoized, so all four screens drive the same interactor.
      this.providePaymentInteractorProvider = DoubleCheck.provider(OneButtonPaymentModule_Companion_ProvidePaymentInteractorFactory.create(yPayActivityComponentImpl.paymentDataProvider, paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider));
      // Graph view model over the fullscreen router and the interactor.
      this.oneButtonPaymentGraphViewModelProvider = OneButtonPaymentGraphViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider);
      this.factoryProvider = OneButtonPaymentGraphViewModel_Factory_Impl.create(oneButtonPaymentGraphViewModelProvider);
      // Main one-button view model. Besides metadata, the finish handler, the default card,
      // payment details and the interactor, it receives a fresh VariantScreensProviderImpl from
      // its factory.
      this.oneButtonPaymentViewModelProvider = OneButtonPaymentViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, yPayActivityComponentImpl.getUserDetailsUseCaseProvider, (Provider) VariantScreensProviderImpl_Factory.create(), sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider, yPayActivityComponentImpl.provideIMetadataRepositoryProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider, sessionComponentImpl.authFacadeImplProvider, getDefaultCardUseCaseProvider, yPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider, providePaymentInteractorProvider);
      this.factoryProvider2 = OneButtonPaymentViewModel_Factory_Impl.create(oneButtonPaymentViewModelProvider);
      // 3DS screen; it receives the SDK-level web view facade provider together with the
      // interactor, router, Metrica and finish handler.
      this.oneButtonPaymentConfirm3DSViweModelProvider = OneButtonPaymentConfirm3DSViweModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, providePaymentInteractorProvider, sdkComponentImpl.webViewFacadeProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider3 = OneButtonPaymentConfirm3DSViweModel_Factory_Impl.create(oneButtonPaymentConfirm3DSViweModelProvider);
      // Success screen. PaymentComponentImpl builds the same view model factory with its own
      // interactor and user details provider.
      this.paymentResultSuccessViewModelProvider = PaymentResultSuccessViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider, sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.getUserDetailsUseCaseProvider);
      this.factoryProvider4 = PaymentResultSuccessViewModel_Factory_Impl.create(paymentResultSuccessViewModelProvider);
    }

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
   * Feature scope for the full payment flow. Six screens share one memoized PaymentInteractor,
   * chosen from URL-flow and cart-flow interactors built here. Card and billing contact selection
   * use cases write to session repositories and settings.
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

    private PaymentComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;

      initialize();
    }

    /**
     * Same order as the one-button component for the interactors, followed by the selection,
     * candidate and card reading use cases and the six view model factories.
     */
    private void initialize() {
      this.getDefaultCardUseCaseProvider = GetDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider);

      this.getCurrentDefaultCardUseCaseProvider = GetCurrentDefaultCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getDefaultCardUseCaseProvider);

      this.getCashbackUseCaseProvider = GetCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.cashbackRepositoryImplProvider);

      this.paymentInteractorUrlFlowProvider = DoubleCheck.provider(PaymentInteractorUrlFlow_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.configProvider, getCurrentDefaultCardUseCaseProvider, yPayActivityComponentImpl.orderByUrlDetailsRepositoryProvider, sessionComponentImpl.provideSessionBindingUseCase$base_releaseProvider, getCashbackUseCaseProvider, sessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, sessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, sessionComponentImpl.authFacadeImplProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider));

      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);

      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);

      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);

      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getSelectedBillingContactFlowUseCaseProvider);

      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);

      this.isBillingContactRequiredUseCaseProvider = IsBillingContactRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider);

      this.paymentInteractorCartFlowProvider = DoubleCheck.provider(PaymentInteractorCartFlow_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, yPayActivityComponentImpl.paymentSheetRepositoryImplProvider, getCurrentDefaultCardUseCaseProvider, yPayActivityComponentImpl.renderDetailsRepositoryProvider, sessionComponentImpl.providesCreateOrderUseCase$base_releaseProvider, sessionComponentImpl.providesStartTrxUseCase$base_releaseProvider, sessionComponentImpl.providesCheckTrxUseCase$base_releaseProvider, getCashbackUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, isBillingContactRequiredUseCaseProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider, sessionComponentImpl.authFacadeImplProvider));

      // PaymentModule, not OneButtonPaymentModule, supplies the interactor here. It is memoized,
      // so the graph, main, 3DS, success, fail and loading screens share it.
      this.providePaymentInteractorProvider = DoubleCheck.provider(PaymentModule_Companion_ProvidePaymentInteractorFactory.create(yPayActivityComponentImpl.paymentDataProvider, paymentInteractorUrlFlowProvider, paymentInteractorCartFlowProvider));

      // Graph view model also receives the restart handler and Metrica.
      this.paymentGraphViewModelProvider = PaymentGraphViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, yPayActivityComponentImpl.restartPaymentHandlerProvider, sessionComponentImpl.metricaProvider);

      this.factoryProvider = PaymentGraphViewModel_Factory_Impl.create(paymentGraphViewModelProvider);

      // Card selection uses the default card and cards repositories and the card id settings
      // update.
      this.updateCardIdSettingsUseCaseProvider = UpdateCardIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);

      this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider, sessionComponentImpl.userCardsRepositoryImplProvider, updateCardIdSettingsUseCaseProvider);

      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);

      this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);

      // Billing contact selection mirrors card selection: the billing contacts repository plus the
      // billing id settings update.
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);

      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);

      // Candidate use case combining required fields, contact validation, current contacts, the
      // current selection and the selection use case.
      this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateContactUseCaseProvider, getCurrentBillingContactsUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, selectBillingContactUseCaseProvider);

      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);

      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);

      // Main payment view model with seventeen inputs, including the SDK network connection, the
      // performance logger and the activity's feature map.
      this.paymentViewModelProvider = PaymentViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaPerfomanceLoggerProvider, selectCardUseCaseProvider, sessionComponentImpl.metricaProvider, sessionComponentImpl.authFacadeImplProvider, sdkComponentImpl.networkConnection$core_network_releaseProvider, getDefaultCardUseCaseProvider, getUserDetailsUseCaseProvider, yPayActivityComponentImpl.provideGetPaymentDetailsUseCaseProvider, getBillingContactCandidateUseCaseProvider, getCardsUseCaseProvider, yPayActivityComponentImpl.provideIMetadataRepositoryProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider, providePaymentInteractorProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider, yPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider);

      this.factoryProvider2 = PaymentViewModel_Factory_Impl.create(paymentViewModelProvider);

      // 3DS screen for the payment flow; unlike the one-button variant it takes no Metrica.
      this.paymentConfirm3DSViewModelProvider = PaymentConfirm3DSViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, providePaymentInteractorProvider, sdkComponentImpl.webViewFacadeProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider);

      this.factoryProvider3 = PaymentConfirm3DSViewModel_Factory_Impl.create(paymentConfirm3DSViewModelProvider);

      this.paymentResultSuccessViewModelProvider = PaymentResultSuccessViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider, sessionComponentImpl.metricaProvider, getUserDetailsUseCaseProvider);

      this.factoryProvider4 = PaymentResultSuccessViewModel_Factory_Impl.create(paymentResultSuccessViewModelProvider);

      // Fail screen; it receives the session id, card reading and selection use cases and the
      // restart handler alongside the router, interactor, finish handler and Metrica.
      this.paymentResultFailViewModelProvider = PaymentResultFailViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, providePaymentInteractorProvider, sessionComponentImpl.provideSessionIdProvider, getDefaultCardUseCaseProvider, getCardsUseCaseProvider, selectCardUseCaseProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider, sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.restartPaymentHandlerProvider);

      this.factoryProvider5 = PaymentResultFailViewModel_Factory_Impl.create(paymentResultFailViewModelProvider);

      // Loading screen over the router, user details, the interactor and the finish handler.
      this.paymentLoadingViewModelProvider = PaymentLoadingViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, getUserDetailsUseCaseProvider, providePaymentInteractorProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider);

      this.factoryProvider6 = PaymentLoadingViewModel_Factory_Impl.create(paymentLoadingViewModelProvider);
    }

    @Override
    public PaymentGraphViewModel.Factory getPaymentGraphViewModel() {
      return factoryProvider.get();
    }

    @Override
    public PaymentViewModel.Factory getPaymentViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public PaymentConfirm3DSViewModel.Factory getPayment3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public PaymentResultSuccessViewModel.Factory getPaymentResultSuccessViewModelFactory() {
      return factoryProvider4.get();
    }

    @Override
    public PaymentResultFailViewModel.Factory getPaymentResultFailViewModelFactory() {
      return factoryProvider5.get();
    }

    @Override
    public PaymentLoadingViewModel.Factory getPaymentLoadingViewModelFactory() {
      return factoryProvider6.get();
    }
  }

  /**
   * Feature scope for the checkout web view. It memoizes an Authority derived from the session
   * environment and builds a URL generation use case from session identifiers, auth, the payment
   * sheet and a web payment sheet converter.
   */
  private static final class CheckoutWebViewComponentImpl implements CheckoutWebViewComponent {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private final CheckoutWebViewComponentImpl checkoutWebViewComponentImpl = this;

    private Provider<Authority> provideAuthority$bolt_prodReleaseProvider;

    private Provider<CheckoutUrlGenerationUseCase> checkoutUrlGenerationUseCaseProvider;

    private CheckoutWebViewViewModel_Factory checkoutWebViewViewModelProvider;

    private Provider<CheckoutWebViewViewModel.Factory> factoryProvider;

    private CheckoutWebViewComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized per component, so URL generation uses one Authority for the life of this
      // component.
      this.provideAuthority$bolt_prodReleaseProvider = DoubleCheck.provider(CheckoutWebViewModule_ProvideAuthority$bolt_prodReleaseFactory.create(sessionComponentImpl.provideYPayApiEnvironmentProvider));
      // URL generation inputs: Pay base URL, authority, auth facade, serializer, session id,
      // payment sheet repository and a new WebPaymentSheetConverter.
      this.checkoutUrlGenerationUseCaseProvider = CheckoutUrlGenerationUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providePayApiBaseUrl$core_network_releaseProvider, provideAuthority$bolt_prodReleaseProvider, sessionComponentImpl.authFacadeImplProvider, sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, sessionComponentImpl.provideSessionIdProvider, yPayActivityComponentImpl.paymentSheetRepositoryImplProvider, WebPaymentSheetConverter_Factory.create());
      // View model inputs: Pay base URL, URL generation, a new WebMessageHandler, serializer,
      // result repository and finish handler.
      this.checkoutWebViewViewModelProvider = CheckoutWebViewViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.providePayApiBaseUrl$core_network_releaseProvider, checkoutUrlGenerationUseCaseProvider, WebMessageHandler_Factory.create(), sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider, yPayActivityComponentImpl.paymentResultRepositoryImplProvider, yPayActivityComponentImpl.finishPaymentHandlerProvider);
      this.factoryProvider = CheckoutWebViewViewModel_Factory_Impl.create(checkoutWebViewViewModelProvider);
    }

    @Override
    public CheckoutWebViewViewModel.Factory getCheckoutWebViewViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for the login onboarding screen; it needs only store config, the fullscreen
   * router and Metrica.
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
      // The concrete factory is kept in a field and wrapped into the assisted Factory provider on
      // the next line.
      this.loginOnBoardingViewModelProvider = LoginOnBoardingViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = LoginOnBoardingViewModel_Factory_Impl.create(loginOnBoardingViewModelProvider);
    }

    @Override
    public LoginOnBoardingViewModel.Factory getLoginOnBoardingViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for the error screen, wired from store config and the fullscreen router only.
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
      // Error view model needs no session state beyond what the router carries.
      this.errorViewModelProvider = ErrorViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider);
      this.factoryProvider = ErrorViewModel_Factory_Impl.create(errorViewModelProvider);
    }

    @Override
    public ErrorViewModel.Factory getErrorViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for the user settings screen, reading required fields from the session and the
   * selected billing contact through a three-step chain.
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
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsFlowUseCaseProvider);
      // Settings view model receives the router, store config, required fields flow, selected
      // billing contact flow and Metrica.
      this.userSettingsViewModelProvider = UserSettingsViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider, getSelectedBillingContactFlowUseCaseProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = UserSettingsViewModel_Factory_Impl.create(userSettingsViewModelProvider);
    }

    @Override
    public UserSettingsViewModel.Factory getUserSettingsViewModel() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for bottom sheet navigation.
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
      // Receives the bottom sheet router, its navigator holder and the feature map, all memoized
      // in the activity component.
      this.bottomSheetNavViewModelProvider = BottomSheetNavViewModel_Factory.create(yPayActivityComponentImpl.provideBottomSheetRouterProvider, sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideBottomSheetNavigatorHolderProvider, yPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider);
      this.factoryProvider = BottomSheetNavViewModel_Factory_Impl.create(bottomSheetNavViewModelProvider);
    }

    @Override
    public BottomSheetNavViewModel.Factory getBottomSheetNavViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for the split info screen, wired from the fullscreen router and store config
   * only.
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
      this.splitInfoViewModelProvider = SplitInfoViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider);
      this.factoryProvider = SplitInfoViewModel_Factory_Impl.create(splitInfoViewModelProvider);
    }

    @Override
    public SplitInfoViewModel.Factory getSplitInfoViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for the cart screen, reading the session cart info repository.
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
      // Cart info flow over the memoized session repository, which the payment details flows also
      // receive.
      this.getCartInfoFlowUseCaseProvider = GetCartInfoFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.cartInfoRepositoryImplProvider);
      // Cart view model receives the router, store config, cart info flow and Metrica.
      this.cartViewModelProvider = CartViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, sdkComponentImpl.getStoreConfigProvider, getCartInfoFlowUseCaseProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = CartViewModel_Factory_Impl.create(cartViewModelProvider);
    }

    @Override
    public CartViewModel.Factory getCartViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for the NFC scanner screen.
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
      // NFC scanner view model with only the fullscreen router and Metrica.
      this.nfcScannerViewModelProvider = NfcScannerViewModel_Factory.create(yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider);
      this.factoryProvider = NfcScannerViewModel_Factory_Impl.create(nfcScannerViewModelProvider);
    }

    @Override
    public NfcScannerViewModel.Factory getViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for card input that continues inside the bottom sheet. All its view models
   * navigate with the bottom sheet router and share one memoized CardBindingInteractor per
   * component instance, so the input, graph, 3DS and feedback screens work with the same
   * interactor.
   */
  private static final class ContinueVariantComponentImpl implements ContinueVariantComponent {
    private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

    private Provider<ValidationFacade> validationFacadeProvider;

    private Provider<NetworkImageFacade> networkImageFacadeProvider;

    private Provider<CardNumberFormatter> cardNumberFormatterProvider;

    private Provider<ExpirationDateParser> expirationDateParserProvider;

    private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

    private Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

    private Provider<CardNetworkWithPatternChecker> cardNetworkWithPatternCheckerProvider;

    private Provider<NumberLengthValidator> numberLengthValidatorProvider;

    private Provider<LuhnValidator> luhnValidatorProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider;

    private Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;

    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

    private CardInputViewModel_Factory cardInputViewModelProvider;

    private Provider<CardInputViewModel.Factory> factoryProvider;

    private Provider<CardInputContinuousViewModelGraph.Factory> factoryProvider2;

    private Provider<CardContinuousVariant3DSViewModel.Factory> factoryProvider3;

    private Provider<FeedBackViewModel.Factory> factoryProvider4;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private final ContinueVariantComponentImpl continueVariantComponentImpl = this;

    private FeedBackViewModel_Factory feedBackViewModelProvider;

    private CardInputContinuousViewModelGraph_Factory cardInputContinuousViewModelGraphProvider;

    private CardContinuousVariant3DSViewModel_Factory cardContinuousVariant3DSViewModelProvider;

    private ContinueVariantComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    /**
     * Order: add card use case, interactor, card network checker and validators, formatters, card
     * and user readers, NFC checks, then the four view model factories.
     */
    private void initialize() {
      // Add card use case over the session cards and default card repositories; the interactor
      // captures it on the next statement.
      addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.userCardsRepositoryImplProvider,
          sessionComponentImpl.defaultCardRepositoryProvider);
      // Interactor combining the session's encryption, new binding, verification, check and sync
      // use cases with the add card use case; memoized per component.
      cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider,
          sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider));
      // The inline assignment fills cardNetworkPatternDictionaryProvider while passing it on, so
      // the checker and everything built on it share one dictionary and one checker.
      cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create())));
      // Validators are memoized per component. ValidationFacade is unscoped but always wraps these
      // same validator instances plus fresh expiry date validators.
      numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
      luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
      cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
      validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider,
          numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(),
          ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);
      // Image and number formatting facades share the memoized checker.
      networkImageFacadeProvider = NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);
      cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));
      expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
      expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
      getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.userCardsRepositoryImplProvider);
      getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          getCardsStateUseCaseProvider);
      getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.userDetailsRepositoryImplProvider);
      // NFC experiment use case over a new ExperimentsRepositoryImpl from its factory, raw-cast to
      // the expected provider type.
      getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          (Provider) ExperimentsRepositoryImpl_Factory.create());
      // NFC support check combining the activity's hardware contract, the experiment and Metrica.
      isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          yPayActivityComponentImpl.nfcHardWareContractProvider, getNfcExperimentUseCaseProvider,
          sessionComponentImpl.metricaProvider);
      // NFC hint cache persisted in the session SharedPreferences.
      popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);
      // Card input view model with fourteen inputs. The inline assignment stores the concrete
      // factory and wraps it in the assisted factory provider in one statement.
      factoryProvider = CardInputViewModel_Factory_Impl.create(cardInputViewModelProvider = CardInputViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider,
          yPayActivityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider,
          validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider,
          expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider,
          getUserDetailsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider,
          sessionComponentImpl.cashbackRepositoryImplProvider, sessionComponentImpl.metricaProvider));
      // Graph view model needs only the interactor and the bottom sheet router.
      factoryProvider2 = CardInputContinuousViewModelGraph_Factory_Impl.create(cardInputContinuousViewModelGraphProvider = CardInputContinuousViewModelGraph_Factory.create(cardBindingInteractorProvider,
          yPayActivityComponentImpl.provideBottomSheetRouterProvider));
      // 3DS view model also receives a new SharedScreensSetupImpl from its factory.
      factoryProvider3 = CardContinuousVariant3DSViewModel_Factory_Impl.create(cardContinuousVariant3DSViewModelProvider = CardContinuousVariant3DSViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider,
          cardBindingInteractorProvider, sdkComponentImpl.webViewFacadeProvider,
          (Provider) SharedScreensSetupImpl_Factory.create(), sessionComponentImpl.metricaProvider,
          yPayActivityComponentImpl.provideBottomSheetRouterProvider));
      // Feedback view model receives a new VariantScreensProviderImpl from its factory.
      factoryProvider4 = FeedBackViewModel_Factory_Impl.create(feedBackViewModelProvider = FeedBackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider,
          yPayActivityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider,
          (Provider) VariantScreensProviderImpl_Factory.create()));
    }

    /**
     * Returns the assisted factory for card input; the graph, 3DS and feedback getters below
     * follow the same pattern.
     */
    @Override
    public CardInputViewModel.Factory getCardInputViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public CardInputContinuousViewModelGraph.Factory getCardInputViewModelGraphFactory() {
      return factoryProvider2.get();
    }

    @Override
    public CardContinuousVariant3DSViewModel.Factory getCard3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public FeedBackViewModel.Factory getFeedBackViewModel() {
      return factoryProvider4.get();
    }
  }

  /**
   * Feature scope for card input that navigates with the fullscreen router. The wiring mirrors
   * ContinueVariantComponentImpl, but the input, graph, 3DS, feedback and loading screens use the
   * fullscreen router, and a fifth, loading, screen is added.
   */
  private static final class ReturnVariantComponentImpl implements ReturnVariantComponent {
    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

    private Provider<CardNetworkWithPatternChecker> cardNetworkWithPatternCheckerProvider;

    private Provider<NumberLengthValidator> numberLengthValidatorProvider;

    private Provider<LuhnValidator> luhnValidatorProvider;

    private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

    private Provider<ValidationFacade> validationFacadeProvider;

    private Provider<NetworkImageFacade> networkImageFacadeProvider;

    private Provider<CardNumberFormatter> cardNumberFormatterProvider;

    private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

    private Provider<ExpirationDateParser> expirationDateParserProvider;

    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    private Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider;

    private Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;

    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

    private CardInputReturnVariantViewModel_Factory cardInputReturnVariantViewModelProvider;

    private Provider<CardInputReturnVariantViewModel.Factory> factoryProvider;

    private ReturnVariantLoadingViewModel_Factory returnVariantLoadingViewModelProvider;

    private Provider<ReturnVariantLoadingViewModel.Factory> factoryProvider5;

    private CardInputReturnVariantViewModelGraph_Factory cardInputReturnVariantViewModelGraphProvider;

    private Provider<CardInputReturnVariantViewModelGraph.Factory> factoryProvider2;

    private CardReturnVariant3DSViewModel_Factory cardReturnVariant3DSViewModelProvider;

    private Provider<CardReturnVariant3DSViewModel.Factory> factoryProvider3;

    private ReturnVariantFeedBackViewModel_Factory returnVariantFeedBackViewModelProvider;

    private Provider<ReturnVariantFeedBackViewModel.Factory> factoryProvider4;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private final ReturnVariantComponentImpl returnVariantComponentImpl = this;

    private ReturnVariantComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    /**
     * Statements are ordered differently from the continue variant but still keep each provider
     * after those it captures, for example the dictionary before the checker and the add card use
     * case before the interactor.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);

      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);

      this.cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create());

      this.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider));

      this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());

      this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(cardNetworkWithPatternCheckerProvider));

      this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());

      this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());

      this.addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider, sessionComponentImpl.defaultCardRepositoryProvider);

      // Memoized interactor shared by the input, graph and 3DS screens of this component.
      this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider));

      this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());

      this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());

      this.validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider, numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);

      this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(cardNetworkWithPatternCheckerProvider);

      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);

      this.getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) ExperimentsRepositoryImpl_Factory.create());

      this.isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, yPayActivityComponentImpl.nfcHardWareContractProvider, getNfcExperimentUseCaseProvider, sessionComponentImpl.metricaProvider);

      this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);

      // Input view model with the same fourteen kinds of input as the continue variant, except
      // that it takes the fullscreen router.
      this.cardInputReturnVariantViewModelProvider = CardInputReturnVariantViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider, sessionComponentImpl.cashbackRepositoryImplProvider, sessionComponentImpl.metricaProvider);

      this.factoryProvider = CardInputReturnVariantViewModel_Factory_Impl.create(cardInputReturnVariantViewModelProvider);

      // The graph view model here also receives a VariantScreensProviderImpl.
      this.cardInputReturnVariantViewModelGraphProvider = CardInputReturnVariantViewModelGraph_Factory.create(cardBindingInteractorProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, (Provider) VariantScreensProviderImpl_Factory.create());

      this.factoryProvider2 = CardInputReturnVariantViewModelGraph_Factory_Impl.create(cardInputReturnVariantViewModelGraphProvider);

      this.cardReturnVariant3DSViewModelProvider = CardReturnVariant3DSViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, cardBindingInteractorProvider, sdkComponentImpl.webViewFacadeProvider, sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider);

      this.factoryProvider3 = CardReturnVariant3DSViewModel_Factory_Impl.create(cardReturnVariant3DSViewModelProvider);

      // Feedback screen receives the session id rather than the interactor.
      this.returnVariantFeedBackViewModelProvider = ReturnVariantFeedBackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.provideSessionIdProvider);

      this.factoryProvider4 = ReturnVariantFeedBackViewModel_Factory_Impl.create(returnVariantFeedBackViewModelProvider);

      // Loading screen over user details and the fullscreen router.
      this.returnVariantLoadingViewModelProvider = ReturnVariantLoadingViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, getUserDetailsUseCaseProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider);

      this.factoryProvider5 = ReturnVariantLoadingViewModel_Factory_Impl.create(returnVariantLoadingViewModelProvider);
    }

    @Override
    public CardInputReturnVariantViewModel.Factory getCardInputViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public CardInputReturnVariantViewModelGraph.Factory getCardInputReturnVariantViewModelGraph() {
      return factoryProvider2.get();
    }

    @Override
    public CardReturnVariant3DSViewModel.Factory getAddCard3DSViewModelFactory() {
      return factoryProvider3.get();
    }

    @Override
    public ReturnVariantFeedBackViewModel.Factory getAddCardBackendFeedBackViewModel() {
      return factoryProvider4.get();
    }

    @Override
    public ReturnVariantLoadingViewModel.Factory getLoadingViewModel() {
      return factoryProvider5.get();
    }
  }
  /**
   * Feature scope for the card list: reading, selecting and counting cards over the session cards,
   * default card and settings repositories.
   */
  private static final class CardListComponentImpl implements CardListComponent {
    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;

    private Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider;

    private Provider<SelectCardUseCase> selectCardUseCaseProvider;

    private Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseProvider;

    private CardListViewModel_Factory cardListViewModelProvider;

    private Provider<CardListViewModel.Factory> factoryProvider;

    private final CardListComponentImpl cardListComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private CardListComponentImpl(SdkComponentImpl sdkComponentImplParam,
        SessionComponentImpl sessionComponentImplParam,
        YPayActivityComponentImpl yPayActivityComponentImplParam) {
      this.sdkComponentImpl = sdkComponentImplParam;
      this.sessionComponentImpl = sessionComponentImplParam;
      this.yPayActivityComponentImpl = yPayActivityComponentImplParam;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);

      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getCardsStateUseCaseProvider);

      this.updateCardIdSettingsUseCaseProvider = UpdateCardIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);

      this.selectCardUseCaseProvider = SelectCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.defaultCardRepositoryProvider, sessionComponentImpl.userCardsRepositoryImplProvider, updateCardIdSettingsUseCaseProvider);

      // Card count reads the cards repository directly and takes no dispatchers.
      this.getCurrentCardsSizeUseCaseProvider = GetCurrentCardsSizeUseCase_Factory.create(sessionComponentImpl.userCardsRepositoryImplProvider);

      // Card list view model receives store config, router, cards, selection and count.
      this.cardListViewModelProvider = CardListViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, getCardsUseCaseProvider, selectCardUseCaseProvider, getCurrentCardsSizeUseCaseProvider);

      this.factoryProvider = CardListViewModel_Factory_Impl.create(cardListViewModelProvider);
    }

    @Override
    public CardListViewModel.Factory getCardListViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for adding a card inside the bottom sheet. One memoized CardBindingInteractor is
   * shared by the graph, input, 3DS, feedback and loading screens, plus the billing contact
   * candidate chain the graph needs.
   */
  private static final class CardBindingComponentImpl implements CardBindingComponent {
    private AddCardConfirm3DSViewModel_Factory addCardConfirm3DSViewModelProvider;

    private AddCardLoadingViewModel_Factory addCardLoadingViewModelProvider;

    private Provider<AddCardUseCase> addCardUseCaseProvider;

    private AddCardViewModelGraph_Factory addCardViewModelGraphProvider;

    private AddCardViewModel_Factory addCardViewModelProvider;

    private BottomSheetBackendFeedBackViewModel_Factory bottomSheetBackendFeedBackViewModelProvider;

    private Provider<CardBindingInteractor> cardBindingInteractorProvider;

    private Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

    private Provider<CardNetworkWithPatternChecker> cardNetworkWithPatternCheckerProvider;

    private Provider<CardNumberFormatter> cardNumberFormatterProvider;

    private Provider<CvvLengthValidator> cvvLengthValidatorProvider;

    private Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

    private Provider<ExpirationDateParser> expirationDateParserProvider;
    private Provider<AddCardViewModelGraph.Factory> factoryProvider;
    private Provider<AddCardViewModel.Factory> factoryProvider2;
    private Provider<AddCardConfirm3DSViewModel.Factory> factoryProvider3;
    private Provider<BottomSheetBackendFeedBackViewModel.Factory> factoryProvider4;
    private Provider<AddCardLoadingViewModel.Factory> factoryProvider5;
    private Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;
    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;
    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;
    private Provider<GetCardsStateUseCase> getCardsStateUseCaseProvider;
    private Provider<GetCardsUseCase> getCardsUseCaseProvider;
    private Provider<GetCurrentBillingContactsUseCase> getCurrentBillingContactsUseCaseProvider;
    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;
    private Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;
    private Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider;
    private Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;
    private Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;
    private Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;
    private Provider<LuhnValidator> luhnValidatorProvider;
    private Provider<NetworkImageFacade> networkImageFacadeProvider;
    private Provider<NumberLengthValidator> numberLengthValidatorProvider;
    private Provider<PopupNfcHintCache> popupNfcHintCacheProvider;
    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;
    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;
    private Provider<ValidationFacade> validationFacadeProvider;
    private final CardBindingComponentImpl cardBindingComponentImpl = this;
    private final SdkComponentImpl sdkComponentImpl;
    private final SessionComponentImpl sessionComponentImpl;
    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private CardBindingComponentImpl(SdkComponentImpl sdkComponentImpl, SessionComponentImpl sessionComponentImpl,
        YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    /**
     * Order: interactor first, then the billing contact candidate chain, the graph factory,
     * validators and formatters, card and NFC readers, and the remaining view model factories.
     */
    private void initialize() {
      this.addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider, sessionComponentImpl.defaultCardRepositoryProvider);
      this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, this.addCardUseCaseProvider));
      // The billing chain runs required fields, contacts state → flow → current, selection flow →
      // current selection, settings update and selection, and finally the candidate use case.
      this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getBillingContactsStateFlowUseCaseProvider);
      this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getBillingContactsFlowUseCaseProvider);
      this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getBillingContactsFlowUseCaseProvider);
      this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getSelectedBillingContactFlowUseCaseProvider);
      this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);
      this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider, this.updateBillingIdSettingsUseCaseProvider);
      this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateContactUseCaseProvider, this.getCurrentBillingContactsUseCaseProvider, this.getCurrentSelectedBillingContactUseCaseProvider, this.selectBillingContactUseCaseProvider);
      // Builds the concrete graph factory into a local first, so it can be stored as a field and
      // wrapped on the next lines; it receives the bottom sheet router, the interactor, the
      // feature map and the billing candidate.
      AddCardViewModelGraph_Factory addCardViewModelGraph = AddCardViewModelGraph_Factory.create(this.yPayActivityComponentImpl.provideBottomSheetRouterProvider, this.cardBindingInteractorProvider, this.yPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider, this.getBillingContactCandidateUseCaseProvider);
      this.addCardViewModelGraphProvider = addCardViewModelGraph;
      Provider<AddCardViewModelGraph.Factory> addCardViewModelGraphFactory = AddCardViewModelGraph_Factory_Impl.create(addCardViewModelGraph);
      this.factoryProvider = addCardViewModelGraphFactory;
      // Dictionary then checker, both memoized; everything that checks card networks in this
      // component shares them.
      this.cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create());
      Provider<CardNetworkWithPatternChecker> patternChecker = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(this.cardNetworkPatternDictionaryProvider));
      this.cardNetworkWithPatternCheckerProvider = patternChecker;
      this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
      this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
      this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
      this.validationFacadeProvider = ValidationFacade_Factory.create(this.cardNetworkWithPatternCheckerProvider, this.numberLengthValidatorProvider, this.luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), this.cvvLengthValidatorProvider);
      this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(this.cardNetworkWithPatternCheckerProvider);
      this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(this.cardNetworkWithPatternCheckerProvider));
      this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
      this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
      this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);
      this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getCardsStateUseCaseProvider);
      this.getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) ExperimentsRepositoryImpl_Factory.create());
      this.isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.yPayActivityComponentImpl.nfcHardWareContractProvider, this.getNfcExperimentUseCaseProvider, sessionComponentImpl.metricaProvider);
      this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);
      // Add card view model with twelve inputs; unlike the card input view models it takes no user
      // details or cashback repository.
      AddCardViewModel_Factory addCardViewModel = AddCardViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, this.yPayActivityComponentImpl.provideBottomSheetRouterProvider, this.cardBindingInteractorProvider, this.validationFacadeProvider, this.networkImageFacadeProvider, this.cardNumberFormatterProvider, this.expirationDateFormatterProvider, this.expirationDateParserProvider, this.getCardsUseCaseProvider, this.isNfcSupportedAndRequiredUseCaseProvider, this.popupNfcHintCacheProvider, sessionComponentImpl.metricaProvider);
      this.addCardViewModelProvider = addCardViewModel;
      this.factoryProvider2 = AddCardViewModel_Factory_Impl.create(addCardViewModel);
      // 3DS view model over the interactor, the SDK web view facade provider and the bottom sheet
      // router.
      AddCardConfirm3DSViewModel_Factory addCardConfirm3DSViewModel = AddCardConfirm3DSViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, this.cardBindingInteractorProvider, sdkComponentImpl.webViewFacadeProvider, this.yPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.addCardConfirm3DSViewModelProvider = addCardConfirm3DSViewModel;
      this.factoryProvider3 = AddCardConfirm3DSViewModel_Factory_Impl.create(addCardConfirm3DSViewModel);
      // Feedback screen receives the session id and the bottom sheet router.
      BottomSheetBackendFeedBackViewModel_Factory backendFeedBackViewModel = BottomSheetBackendFeedBackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, sessionComponentImpl.provideSessionIdProvider, this.yPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.bottomSheetBackendFeedBackViewModelProvider = backendFeedBackViewModel;
      this.factoryProvider4 = BottomSheetBackendFeedBackViewModel_Factory_Impl.create(backendFeedBackViewModel);
      this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);
      // Loading screen over user details and the bottom sheet router.
      AddCardLoadingViewModel_Factory addCardLoadingViewModel = AddCardLoadingViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, this.getUserDetailsUseCaseProvider, this.yPayActivityComponentImpl.provideBottomSheetRouterProvider);
      this.addCardLoadingViewModelProvider = addCardLoadingViewModel;
      this.factoryProvider5 = AddCardLoadingViewModel_Factory_Impl.create(addCardLoadingViewModel);
    }

    /**
     * Returns the assisted graph factory stored by initialize; the other getters return the
     * remaining four factories in the same way.
     */
    @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
    public AddCardViewModelGraph.Factory getAddCardViewModelGraph() {
      return this.factoryProvider.get();
    }

    @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
    public AddCardViewModel.Factory getAddCardViewModelFactory() {
      return this.factoryProvider2.get();
    }

    @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
    public AddCardConfirm3DSViewModel.Factory getAddCard3DSViewModelFactory() {
      return this.factoryProvider3.get();
    }

    @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
    public BottomSheetBackendFeedBackViewModel.Factory getBackendFeedBackViewModel() {
      return this.factoryProvider4.get();
    }

    @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
    public AddCardLoadingViewModel.Factory getAddCardLoadingViewModel() {
      return this.factoryProvider5.get();
    }
  }

  /**
   * Feature scope for the external link screen, wired from store config and the fullscreen router
   * only.
   */
  private static final class ExternalLinkComponentImpl implements ExternalLinkComponent {
    private ExternalLinkViewModel_Factory externalLinkViewModelProvider;
    private Provider<ExternalLinkViewModel.Factory> factoryProvider;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;
    private final ExternalLinkComponentImpl externalLinkComponentImpl = this;

    private ExternalLinkComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    private void initialize() {
      // Stores the concrete factory and its assisted wrapper in one statement.
      factoryProvider = ExternalLinkViewModel_Factory_Impl.create(externalLinkViewModelProvider = ExternalLinkViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider));
    }

    @Override
    public ExternalLinkViewModel.Factory getViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for the cashback info screen.
   */
  private static final class CashbackComponentImpl implements CashbackComponent {
    private CashbackViewModel_Factory cashbackViewModelProvider;

    private Provider<CashbackViewModel.Factory> factoryProvider;

    private Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider;

    private final CashbackComponentImpl cashbackComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private CashbackComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    private void initialize() {
      // Cashback limits read the memoized session cashback repository directly, without
      // dispatchers.
      getCashbackLimitsUseCaseProvider = GetCashbackLimitsUseCase_Factory.create(sessionComponentImpl.cashbackRepositoryImplProvider);
      // Cashback view model receives store config, router, limits and Metrica.
      factoryProvider = CashbackViewModel_Factory_Impl.create(cashbackViewModelProvider = CashbackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, getCashbackLimitsUseCaseProvider, sessionComponentImpl.metricaProvider));
    }

    @Override
    public CashbackViewModel.Factory getCashbackViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Feature scope for managing billing contacts: the list, edit and create screens, backed by core
   * contact use cases that wrap the session's backend requests and contacts repository.
   */
  private static final class BillingContactListComponentImpl implements BillingContactListComponent {
    private BillingContactListViewModel_Factory billingContactListViewModelProvider;

    private CreateBillingContactViewModel_Factory createBillingContactViewModelProvider;

    /**
     * Fully qualified because the network-level CreateContactUseCase is imported under the same
     * simple name.
     */
    private Provider<com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase> createContactUseCaseProvider;

    private EditContactViewModel_Factory editContactViewModelProvider;

    private Provider<BillingContactListViewModel.Factory> factoryProvider;

    private Provider<EditContactViewModel.Factory> factoryProvider2;

    private Provider<CreateBillingContactViewModel.Factory> factoryProvider3;

    private Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

    private Provider<GetBillingContactsStateFlowUseCase> getBillingContactsStateFlowUseCaseProvider;

    private Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

    private Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider;

    private Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider;

    private Provider<MapContactChangesErrorUseCase> mapContactChangesErrorUseCaseProvider;

    private Provider<RemoveContactUseCase> removeContactUseCaseProvider;

    private Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

    private Provider<UpdateBillingIdSettingsUseCase> updateBillingIdSettingsUseCaseProvider;

    private Provider<com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase> updateContactUseCaseProvider;

    private final BillingContactListComponentImpl billingContactListComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private BillingContactListComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    private void initialize() {
      // Contacts reading chain plus the owner-service and mutability checks for the list screen.
      getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
      getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getBillingContactsStateFlowUseCaseProvider);
      getOwnerServiceUseCaseProvider = GetOwnerServiceUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider);
      isBillingContactMutableUseCaseProvider = IsBillingContactMutableUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, getOwnerServiceUseCaseProvider);
      updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);
      selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider, updateBillingIdSettingsUseCaseProvider);
      factoryProvider = BillingContactListViewModel_Factory_Impl.create(billingContactListViewModelProvider = BillingContactListViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, getBillingContactsFlowUseCaseProvider, isBillingContactMutableUseCaseProvider, selectBillingContactUseCaseProvider));
      // Error mapping wraps the session's remote mapper; create, remove and update all share this
      // provider.
      mapContactChangesErrorUseCaseProvider = MapContactChangesErrorUseCase_Factory.create(sessionComponentImpl.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider);
      // Create takes the repository before the backend request, while remove and update take the
      // backend request first. Each factory's own parameter order must be followed.
      createContactUseCaseProvider = CreateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.contactsRepositoryImplProvider, sessionComponentImpl.providesCreateContactUseCase$base_releaseProvider, mapContactChangesErrorUseCaseProvider);
      removeContactUseCaseProvider = RemoveContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesDeleteContactUseCase$base_releaseProvider, sessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider);
      updateContactUseCaseProvider = UpdateContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesUpdateContactUseCase$base_releaseProvider, sessionComponentImpl.contactsRepositoryImplProvider, mapContactChangesErrorUseCaseProvider);
      getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
      // The edit view model navigates with the fullscreen router, while the create billing contact
      // view model below uses the bottom sheet router and also receives the selection use case.
      factoryProvider2 = EditContactViewModel_Factory_Impl.create(editContactViewModelProvider = EditContactViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateEmailUseCaseProvider, sessionComponentImpl.validatePhoneUseCaseProvider));
      factoryProvider3 = CreateBillingContactViewModel_Factory_Impl.create(createBillingContactViewModelProvider = CreateBillingContactViewModel_Factory.create(selectBillingContactUseCaseProvider, sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideBottomSheetRouterProvider, sessionComponentImpl.metricaProvider, createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider, getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateEmailUseCaseProvider, sessionComponentImpl.validatePhoneUseCaseProvider));
    }

    @Override
    public BillingContactListViewModel.Factory getBillingContactListViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public EditContactViewModel.Factory getEditBillingContactViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public CreateBillingContactViewModel.Factory getCreateBillingContactViewModelFactory() {
      return factoryProvider3.get();
    }
  }

  /**
   * Feature scope for the authorization screen, adding an auth SDK and a result contract to the
   * activity's auth screen setup.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    private Provider<AuthResultContract> authResultContractProvider;

    private AuthViewModel_Factory authViewModelProvider;

    private Provider<AuthViewModel.Factory> factoryProvider;

    private Provider<YandexAuthSdk> provideAuthSdkProvider;

    private final AuthComponentImpl authComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private AuthComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    private void initialize() {
      // The auth SDK is built from the context and memoized per auth component; the inline
      // assignment stores it while creating the result contract.
      authResultContractProvider = AuthResultContract_Factory.create(provideAuthSdkProvider = DoubleCheck.provider(AuthModule_ProvideAuthSdkFactory.create(sdkComponentImpl.getContextProvider)));
      // Auth view model receives store config, router, Metrica, auth screen setup, auth facade and
      // result contract.
      factoryProvider = AuthViewModel_Factory_Impl.create(authViewModelProvider = AuthViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, yPayActivityComponentImpl.provideFullscreenRouterProvider, sessionComponentImpl.metricaProvider, yPayActivityComponentImpl.authScreenSetupImplProvider, sessionComponentImpl.authFacadeImplProvider, authResultContractProvider));
    }

    @Override
    public AuthViewModel.Factory getAuthViewModelFactory() {
      return factoryProvider.get();
    }
  }

  /**
   * Per-button scope built with the caller's CoroutineScope. It memoizes only the button cashback
   * use case; the store host and its helper use cases are constructed by hand on each call from
   * session-level memoized objects.
   */
  private static final class YPayButtonComponentImpl implements YPayButtonComponent {
    private Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider;

    private final YPayButtonComponentImpl yPayButtonComponentImpl = this;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    /**
     * Scope supplied by the caller; every PayButtonStoreHostImpl from this component is given it.
     */
    private final CoroutineScope buttonCoroutineScope;

    private YPayButtonComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, CoroutineScope buttonCoroutineScope) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.buttonCoroutineScope = buttonCoroutineScope;
      initialize(buttonCoroutineScope);
    }

    /**
     * Built by hand: dispatchers read from BaseDeps with a null check, and the session's memoized
     * default card repository, cast from the raw provider.
     */
    private GetDefaultCardUseCase getDefaultCardUseCase() {
      return new GetDefaultCardUseCase(Preconditions.checkNotNullFromComponent(sdkComponentImpl.baseDeps.getCoroutineDispatchers()), (DefaultCardRepository) sessionComponentImpl.defaultCardRepositoryProvider.get());
    }

    /**
     * Same construction as above, over the session's memoized user details repository.
     */
    private GetUserDetailsUseCase getUserDetailsUseCase() {
      return new GetUserDetailsUseCase(Preconditions.checkNotNullFromComponent(sdkComponentImpl.baseDeps.getCoroutineDispatchers()), (UserDetailsRepository) sessionComponentImpl.userDetailsRepositoryImplProvider.get());
    }

    /**
     * Avatar use case over a fresh user details use case.
     */
    private GetUserAvatarUseCase getUserAvatarUseCase() {
      return new GetUserAvatarUseCase(Preconditions.checkNotNullFromComponent(sdkComponentImpl.baseDeps.getCoroutineDispatchers()), getUserDetailsUseCase());
    }

    /**
     * New store host on every call, built from the caller's scope, store config, the session
     * Metrica, the memoized cashback use case, a default card use case, a fresh validator from the
     * session, the auth facade and the avatar use case.
     */
    private PayButtonStoreHostImpl payButtonStoreHostImpl() {
      return new PayButtonStoreHostImpl(buttonCoroutineScope, Preconditions.checkNotNullFromComponent(sdkComponentImpl.baseDeps.getStoreConfig()), (Metrica) sessionComponentImpl.metricaProvider.get(), buttonCashbackUseCaseProvider.get(), getDefaultCardUseCase(), sessionComponentImpl.paymentDataValidatorImpl(), (IAuthFacade) sessionComponentImpl.authFacadeImplProvider.get(), getUserAvatarUseCase());
    }

    /**
     * Sets up the one memoized cashback use case; the scope argument is already held in
     * buttonCoroutineScope, which the store host reads.
     */
    private void initialize(CoroutineScope scope) {
      // Cashback use case over the session's shared button cashback repository; memoized, so all
      // hosts of this component share it.
      buttonCashbackUseCaseProvider = DoubleCheck.provider(ButtonCashbackUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.buttonCashbackRepositoryImplProvider));
    }

    /**
     * Each call returns a new host; hosts from the same component share the cashback use case and
     * all session-level state.
     */
    @Override
    public PayButtonStoreHost getButtonStoreHost() {
      return payButtonStoreHostImpl();
    }
  }

  /**
   * Stateless apart from the three parent references; create builds a new SplashComponentImpl each
   * time. The feature factories that follow have the same shape for their own components.
   */
  private static final class SplashComponentFactory implements SplashComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private SplashComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public SplashComponent create() {
      return new SplashComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Each create yields a new one-button component with its own memoized interactors.
   */
  private static final class OneButtonPaymentComponentFactory implements OneButtonPaymentComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private OneButtonPaymentComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public OneButtonPaymentComponent create() {
      return new OneButtonPaymentComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Each create yields a new payment component with its own memoized interactors.
   */
  private static final class PaymentComponentFactory implements PaymentComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private PaymentComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public PaymentComponent create() {
      return new PaymentComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Each create yields a new checkout web view component with its own memoized Authority.
   */
  private static final class CheckoutWebViewComponentFactory implements CheckoutWebViewComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private CheckoutWebViewComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public CheckoutWebViewComponent create() {
      return new CheckoutWebViewComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class LoginOnBoardingComponentFactory implements LoginOnBoardingComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private LoginOnBoardingComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public LoginOnBoardingComponent create() {
      return new LoginOnBoardingComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class ErrorComponentFactory implements ErrorComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private ErrorComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public ErrorComponent create() {
      return new ErrorComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class UserSettingsComponentFactory implements UserSettingsComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private UserSettingsComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public UserSettingsComponent create() {
      return new UserSettingsComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class BottomSheetNavComponentFactory implements BottomSheetNavComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private BottomSheetNavComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public BottomSheetNavComponent create() {
      return new BottomSheetNavComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class SplitInfoComponentFactory implements SplitInfoComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private SplitInfoComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public SplitInfoComponent create() {
      return new SplitInfoComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class CartComponentFactory implements CartComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private CartComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public CartComponent create() {
      return new CartComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class NfcComponentFactory implements NfcComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private NfcComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public NfcComponent create() {
      return new NfcComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Each create yields a new continue-variant component with its own card binding interactor.
   */
  private static final class ContinueVariantComponentFactory implements ContinueVariantComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private ContinueVariantComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public ContinueVariantComponent create() {
      return new ContinueVariantComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Each create yields a new return-variant component with its own card binding interactor.
   */
  private static final class ReturnVariantComponentFactory implements ReturnVariantComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private ReturnVariantComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public ReturnVariantComponent create() {
      return new ReturnVariantComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class CardListComponentFactory implements CardListComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private CardListComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public CardListComponent create() {
      return new CardListComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Each create yields a new card binding component with its own interactor.
   */
  private static final class CardBindingComponentFactory implements CardBindingComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private CardBindingComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public CardBindingComponent create() {
      return new CardBindingComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class ExternalLinkComponentFactory implements ExternalLinkComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private ExternalLinkComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public ExternalLinkComponent create() {
      return new ExternalLinkComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class CashbackComponentFactory implements CashbackComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private CashbackComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public CashbackComponent create() {
      return new CashbackComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  private static final class BillingContactListComponentFactory implements BillingContactListComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private BillingContactListComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public BillingContactListComponent create() {
      return new BillingContactListComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Each create yields a new auth component with its own memoized auth SDK.
   */
  private static final class AuthComponentFactory implements AuthComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    private AuthComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
    }

    @Override
    public AuthComponent create() {
      return new AuthComponentImpl(sdkComponentImpl, sessionComponentImpl, yPayActivityComponentImpl);
    }
  }

  /**
   * Factory for activity components. It stores only the SDK and session components, since the
   * navigation modules are created on each call.
   */
  private static final class YPayActivityComponentFactory implements YPayActivityComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private YPayActivityComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }

    @Override
    public YPayActivityComponent create(PaymentData data) {
      // Dagger's checkNotNull throws a NullPointerException for a null PaymentData before anything
      // is built.
      Preconditions.checkNotNull(data);
      // Passes a fresh NavigationModule and a fresh module per feature, so no module state is
      // shared between activity components.
      return new YPayActivityComponentImpl(sdkComponentImpl, sessionComponentImpl, new NavigationModule(), new CashbackNavigationModule(), new PaymentNavigationModule(), new CartNavigationModule(), new CardListNavigationModule(), new AuthorizationNavigationModule(), new ChangeAuthorizedUserNavigationModule(), new AddCardNavigationModule(), new BillingContactsNavigationModule(), new ExternalLinkNavigationModule(), new CheckOutWebViewNavigationModule(), new OneButtonPaymentNavigationModule(), new BottomSheetNavNavigationModule(), new SplashNavigationModule(), new CardBindingReturnNavigationModule(), new UserSettingsNavigationModule(), new SplitInfoNavigationModule(), new ErrorNavigationModule(), data);
    }
  }

  /**
   * Factory for button components, one per caller-supplied CoroutineScope.
   */
  private static final class YPayButtonComponentFactory implements YPayButtonComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private YPayButtonComponentFactory(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
    }

    @Override
    public YPayButtonComponent create(CoroutineScope scope) {
      // A null scope fails here with a NullPointerException rather than later, inside the store
      // host.
      Preconditions.checkNotNull(scope);
      return new YPayButtonComponentImpl(sdkComponentImpl, sessionComponentImpl, scope);
    }
  }

  /**
   * Factory for sessions; PaymentSessionFacade reaches it through sessionComponentFactoryProvider,
   * and sessionComponentFactory() also returns one.
   */
  private static final class SessionComponentFactory implements SessionComponent.Factory {
    private final SdkComponentImpl sdkComponentImpl;

    private SessionComponentFactory(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public SessionComponent create(PaymentSessionKey key, BaseConfig config) {
      // Key and config are both null-checked, so a SessionComponentImpl never starts without them.
      Preconditions.checkNotNull(key);
      Preconditions.checkNotNull(config);
      // A new SessionNetworkModule is created for each session.
      return new SessionComponentImpl(sdkComponentImpl, new SessionNetworkModule(), key, config);
    }
  }

  /**
   * Root factory returned by DaggerSdkComponent.factory().
   */
  private static final class Factory implements SdkComponent.Factory {
    @Override
    public SdkComponent create(BaseDeps deps, WebViewFacadeProvider webViewFacadeProvider) {
      // Both arguments are null-checked with Dagger's checkNotNull before the component is built.
      Preconditions.checkNotNull(deps);
      Preconditions.checkNotNull(webViewFacadeProvider);
      // A new AppNetworkModule per SDK component, so no module state carries over between SDK
      // components.
      return new SdkComponentImpl(new AppNetworkModule(), deps, webViewFacadeProvider);
    }
  }
}
