package com.yandex.pay.di.sdk;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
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
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase_Factory;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase_Factory;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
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
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel;
import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent;
import com.yandex.pay.data.repositories.experiments.ExperimentsRepositoryImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/*
 * Dagger component; the nested component implementations here build the card binding
 * and external link view models.
 */
public final class DaggerSdkComponent {

    /**
     * Card binding subcomponent. It borrows dispatchers and store config from the SDK component,
     * repositories and session data from the session component, and the bottom sheet router and
     * NFC contract from the activity component. Every provider wrapped in DoubleCheck holds one
     * instance for the lifetime of this component object.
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
        /**
         * The numbered factoryProvider fields map as follows: 1 is the add card graph, 2 the add
         * card view model, 3 the 3DS view model, 4 the backend feedback view model and 5 the
         * loading view model. The getters below rely on this mapping.
         */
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

        /**
         * initialize() reads provider fields from all three parent components right away, so the
         * parents must be fully built before this constructor runs.
         */
        private CardBindingComponentImpl(SdkComponentImpl sdkComponentImpl, SessionComponentImpl sessionComponentImpl,
                YPayActivityComponentImpl yPayActivityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.yPayActivityComponentImpl = yPayActivityComponentImpl;
            initialize();
        }

        /**
         * Each factory's create call captures the provider objects passed to it at that moment. A
         * provider field must therefore be assigned before any later line passes it on, or that
         * consumer captures null and fails on first get(). The statement order below follows the
         * dependency order; keep it when adding or moving a binding.
         */
        private void initialize() {
            // Unscoped, so every request builds a new AddCardUseCase. It must be set before the
            // interactor on the next line captures it.
            this.addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider, sessionComponentImpl.defaultCardRepositoryProvider);
            // Wrapped in DoubleCheck, so each CardBindingComponentImpl creates at most one
            // CardBindingInteractor and shares it among AddCardViewModelGraph, AddCardViewModel
            // and AddCardConfirm3DSViewModel. Without the wrapper, each of those would receive its
            // own interactor.
            this.cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, this.addCardUseCaseProvider));
            this.getCurrentRequiredFieldsUseCaseProvider = GetCurrentRequiredFieldsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider);
            this.getBillingContactsStateFlowUseCaseProvider = GetBillingContactsStateFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider);
            // Billing contact chain: state flow, then contacts flow, then the current contacts and
            // the selected contact flow, then the current selected contact. Each use case takes
            // the provider built just above it.
            this.getBillingContactsFlowUseCaseProvider = GetBillingContactsFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getBillingContactsStateFlowUseCaseProvider);
            this.getCurrentBillingContactsUseCaseProvider = GetCurrentBillingContactsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getBillingContactsFlowUseCaseProvider);
            this.getSelectedBillingContactFlowUseCaseProvider = GetSelectedBillingContactFlowUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getBillingContactsFlowUseCaseProvider);
            this.getCurrentSelectedBillingContactUseCaseProvider = GetCurrentSelectedBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getSelectedBillingContactFlowUseCaseProvider);
            this.updateBillingIdSettingsUseCaseProvider = UpdateBillingIdSettingsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userSettingsRepositoryImplProvider);
            this.selectBillingContactUseCaseProvider = SelectBillingContactUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.billingContactsRepositoryImplProvider, this.updateBillingIdSettingsUseCaseProvider);
            // Needs five providers from the lines above: required fields, current contacts,
            // current selected contact, select contact, and the session's contact validator.
            this.getBillingContactCandidateUseCaseProvider = GetBillingContactCandidateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getCurrentRequiredFieldsUseCaseProvider, sessionComponentImpl.validateContactUseCaseProvider, this.getCurrentBillingContactsUseCaseProvider, this.getCurrentSelectedBillingContactUseCaseProvider, this.selectBillingContactUseCaseProvider);
            // The raw factory is kept in a field and also wrapped by
            // AddCardViewModelGraph_Factory_Impl. Callers only reach it through the wrapped
            // AddCardViewModelGraph.Factory.
            AddCardViewModelGraph_Factory addCardViewModelGraph = AddCardViewModelGraph_Factory.create(this.yPayActivityComponentImpl.provideBottomSheetRouterProvider, this.cardBindingInteractorProvider, this.yPayActivityComponentImpl.mapOfClassOfAndFeaturesGraphProvider, this.getBillingContactCandidateUseCaseProvider);
            this.addCardViewModelGraphProvider = addCardViewModelGraph;
            Provider<AddCardViewModelGraph.Factory> addCardViewModelGraphFactory = AddCardViewModelGraph_Factory_Impl.create(addCardViewModelGraph);
            this.factoryProvider = addCardViewModelGraphFactory;
            // The pattern dictionary and the checker built on it are single instances per
            // component. The validation facade, network image facade and card number formatter all
            // read network patterns through this same checker.
            this.cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create());
            Provider<CardNetworkWithPatternChecker> patternChecker = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(this.cardNetworkPatternDictionaryProvider));
            this.cardNetworkWithPatternCheckerProvider = patternChecker;
            this.numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
            this.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
            this.cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
            // ValidationFacade is unscoped, so each request builds a new facade. That facade still
            // reuses the single checker and the single length, Luhn and CVV validators. The two
            // expiry date validators get fresh factories here and are not held in fields.
            this.validationFacadeProvider = ValidationFacade_Factory.create(this.cardNetworkWithPatternCheckerProvider, this.numberLengthValidatorProvider, this.luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(), ExpiryDateValidator_Factory.create(), this.cvvLengthValidatorProvider);
            this.networkImageFacadeProvider = NetworkImageFacade_Factory.create(this.cardNetworkWithPatternCheckerProvider);
            this.cardNumberFormatterProvider = DoubleCheck.provider(CardNumberFormatter_Factory.create(this.cardNetworkWithPatternCheckerProvider));
            this.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateFormatter_Factory.create());
            this.expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory.create());
            this.getCardsStateUseCaseProvider = GetCardsStateUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userCardsRepositoryImplProvider);
            this.getCardsUseCaseProvider = GetCardsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.getCardsStateUseCaseProvider);
            // The raw Provider cast skips the generic type check.
            // ExperimentsRepositoryImpl_Factory must yield the type
            // GetNfcExperimentUseCase_Factory expects, or a ClassCastException appears only when
            // the value is used.
            this.getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, (Provider) ExperimentsRepositoryImpl_Factory.create());
            // Combines the activity's NFC hardware contract with the NFC experiment flag and
            // reports through the session's metrica provider.
            this.isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, this.yPayActivityComponentImpl.nfcHardWareContractProvider, this.getNfcExperimentUseCaseProvider, sessionComponentImpl.metricaProvider);
            // Unscoped. Each request builds a new cache over the session's SharedPreferences, so
            // the stored hint state is shared through the preferences rather than through the
            // cache object.
            this.popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);
            // AddCardViewModel receives the same single interactor, checker-backed formatters and
            // parser as the rest of this component. Only the validation facade, image facade,
            // cards use case, NFC use case and hint cache are built fresh per request.
            AddCardViewModel_Factory addCardViewModel = AddCardViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, this.yPayActivityComponentImpl.provideBottomSheetRouterProvider, this.cardBindingInteractorProvider, this.validationFacadeProvider, this.networkImageFacadeProvider, this.cardNumberFormatterProvider, this.expirationDateFormatterProvider, this.expirationDateParserProvider, this.getCardsUseCaseProvider, this.isNfcSupportedAndRequiredUseCaseProvider, this.popupNfcHintCacheProvider, sessionComponentImpl.metricaProvider);
            this.addCardViewModelProvider = addCardViewModel;
            this.factoryProvider2 = AddCardViewModel_Factory_Impl.create(addCardViewModel);
            // Uses the same cardBindingInteractorProvider as AddCardViewModel, so within one
            // component the 3DS screen and the add card screen work with the same interactor
            // instance.
            AddCardConfirm3DSViewModel_Factory addCardConfirm3DSViewModel = AddCardConfirm3DSViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, this.cardBindingInteractorProvider, sdkComponentImpl.webViewFacadeProvider, this.yPayActivityComponentImpl.provideBottomSheetRouterProvider);
            this.addCardConfirm3DSViewModelProvider = addCardConfirm3DSViewModel;
            this.factoryProvider3 = AddCardConfirm3DSViewModel_Factory_Impl.create(addCardConfirm3DSViewModel);
            // The session id comes from the session component, so feedback built here is tied to
            // the session that created this subcomponent.
            BottomSheetBackendFeedBackViewModel_Factory backendFeedBackViewModel = BottomSheetBackendFeedBackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, sessionComponentImpl.provideSessionIdProvider, this.yPayActivityComponentImpl.provideBottomSheetRouterProvider);
            this.bottomSheetBackendFeedBackViewModelProvider = backendFeedBackViewModel;
            this.factoryProvider4 = BottomSheetBackendFeedBackViewModel_Factory_Impl.create(backendFeedBackViewModel);
            this.getUserDetailsUseCaseProvider = GetUserDetailsUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider, sessionComponentImpl.userDetailsRepositoryImplProvider);
            // The loading view model depends on user details, not on the interactor, so it does
            // not share binding state with the other card screens.
            AddCardLoadingViewModel_Factory addCardLoadingViewModel = AddCardLoadingViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider, this.getUserDetailsUseCaseProvider, this.yPayActivityComponentImpl.provideBottomSheetRouterProvider);
            this.addCardLoadingViewModelProvider = addCardLoadingViewModel;
            this.factoryProvider5 = AddCardLoadingViewModel_Factory_Impl.create(addCardLoadingViewModel);
        }

        /**
         * Returns the assisted factory for the view model graph. Callers create the graph through
         * it instead of getting a ready instance.
         */
        @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
        public AddCardViewModelGraph.Factory getAddCardViewModelGraph() {
            return this.factoryProvider.get();
        }

        /**
         * Returns the factory behind factoryProvider2, built at the AddCardViewModel_Factory_Impl
         * step in initialize().
         */
        @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
        public AddCardViewModel.Factory getAddCardViewModelFactory() {
            return this.factoryProvider2.get();
        }

        /**
         * Returns factoryProvider3. View models it creates share this component's
         * CardBindingInteractor with the add card view model.
         */
        @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
        public AddCardConfirm3DSViewModel.Factory getAddCard3DSViewModelFactory() {
            return this.factoryProvider3.get();
        }

        /**
         * Returns factoryProvider4, the backend feedback view model factory.
         */
        @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
        public BottomSheetBackendFeedBackViewModel.Factory getBackendFeedBackViewModel() {
            return this.factoryProvider4.get();
        }

        /**
         * Returns factoryProvider5, the loading view model factory.
         */
        @Override // com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
        public AddCardLoadingViewModel.Factory getAddCardLoadingViewModel() {
            return this.factoryProvider5.get();
        }
    }

    /**
     * External link subcomponent. It pairs ExternalLinkViewModel_Factory with a Provider of
     * ExternalLinkViewModel.Factory, as the card binding component does for its view models.
     */
    private static final class ExternalLinkComponentImpl implements ExternalLinkComponent {
        private ExternalLinkViewModel_Factory externalLinkViewModelProvider;
        private Provider<ExternalLinkViewModel.Factory> factoryProvider;
        private final ExternalLinkComponentImpl externalLinkComponentImpl = this;
    }
}
