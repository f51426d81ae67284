package com.yandex.pay.di.sdk;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor_Factory;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsStateUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase_Factory;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase_Factory;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase_Factory;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase_Factory;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache_Factory;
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
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory;
import com.yandex.pay.data.repositories.experiments.ExperimentsRepositoryImpl_Factory;
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl_Factory;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the dependency graph for the SDK. Each nested component keeps references to its parent
 * components and reads their providers, so objects from a parent outlive any child built on top of
 * it.
 */
public final class DaggerSdkComponent {

  /**
   * Child graph for the continuous card-input flow. Providers wrapped in DoubleCheck keep one
   * instance per ContinueVariantComponentImpl. The others build a new object on every get().
   */
  private static final class ContinueVariantComponentImpl implements ContinueVariantComponent {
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

    private CardInputViewModel_Factory cardInputViewModelProvider;

    private Provider<CardInputViewModel.Factory> factoryProvider;

    private CardInputContinuousViewModelGraph_Factory cardInputContinuousViewModelGraphProvider;

    private Provider<CardInputContinuousViewModelGraph.Factory> factoryProvider2;

    private CardContinuousVariant3DSViewModel_Factory cardContinuousVariant3DSViewModelProvider;

    private Provider<CardContinuousVariant3DSViewModel.Factory> factoryProvider3;

    private FeedBackViewModel_Factory feedBackViewModelProvider;

    private Provider<FeedBackViewModel.Factory> factoryProvider4;

    private final SdkComponentImpl sdkComponentImpl;

    private final SessionComponentImpl sessionComponentImpl;

    private final YPayActivityComponentImpl yPayActivityComponentImpl;

    /**
     * Self-reference kept in the same form as the other component fields. Nothing in the shown
     * methods reads it.
     */
    private final ContinueVariantComponentImpl continueVariantComponentImpl = this;

    /**
     * The three parent components must be non-null and stored before initialize() runs, because
     * initialize() reads their provider fields right away.
     */
    private ContinueVariantComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }

    /**
     * Order matters here. Each factory stores the Provider reference it is given at create time,
     * so a provider field must be assigned before it is passed on. If one were assigned after its
     * use, the factory would keep the earlier null value. For example, addCardUseCaseProvider
     * comes before cardBindingInteractorProvider, and getCardsStateUseCaseProvider comes before
     * getCardsUseCaseProvider.
     */
    private void initialize() {
      // Not memoized, so every time the interactor is first built, it gets a fresh AddCardUseCase.
      // Because the interactor itself is memoized, that happens only once per component.
      addCardUseCaseProvider = AddCardUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.userCardsRepositoryImplProvider,
          sessionComponentImpl.defaultCardRepositoryProvider);
      // Memoized, so all four view-model factories below get the same CardBindingInteractor for
      // the life of this component. That shared instance carries the binding state from card input
      // through 3DS to feedback.
      cardBindingInteractorProvider = DoubleCheck.provider(CardBindingInteractor_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider,
          sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider,
          sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, addCardUseCaseProvider));
      // The assignment inside the argument stores the dictionary provider in its field and hands
      // it to the checker in one step. Both are memoized, so the checker always sees the one
      // dictionary for this component.
      cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(CardNetworkWithPatternChecker_Factory.create(cardNetworkPatternDictionaryProvider = DoubleCheck.provider(CardNetworkPatternDictionary_Factory.create())));
      // The stateless validators are memoized, so one instance of each serves every
      // ValidationFacade built here.
      numberLengthValidatorProvider = DoubleCheck.provider(NumberLengthValidator_Factory.create());
      luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory.create());
      cvvLengthValidatorProvider = DoubleCheck.provider(CvvLengthValidator_Factory.create());
      // ValidationFacade is not memoized, so each get() builds a new facade over the shared
      // validators. The two expiry validators come from inline factories and are not memoized, so
      // each facade gets its own copies.
      validationFacadeProvider = ValidationFacade_Factory.create(cardNetworkWithPatternCheckerProvider,
          numberLengthValidatorProvider, luhnValidatorProvider, ExpiryDateNonEmptyValidator_Factory.create(),
          ExpiryDateValidator_Factory.create(), cvvLengthValidatorProvider);
      // This must run after the checker is assigned on the line above. NetworkImageFacade and
      // CardNumberFormatter share that same checker instance.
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
      // The experiments repository is built from a factory with no dependencies and is not
      // memoized, so every GetNfcExperimentUseCase gets its own repository instance.
      getNfcExperimentUseCaseProvider = GetNfcExperimentUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          (Provider) ExperimentsRepositoryImpl_Factory.create());
      // This takes NFC hardware access from the activity component, so the result depends on the
      // activity this component was built for.
      isNfcSupportedAndRequiredUseCaseProvider = IsNfcSupportedAndRequiredUseCase_Factory.create(sdkComponentImpl.getCoroutineDispatchersProvider,
          yPayActivityComponentImpl.nfcHardWareContractProvider, getNfcExperimentUseCaseProvider,
          sessionComponentImpl.metricaProvider);
      // The hint cache is backed by the session's shared preferences, so state written through it
      // outlives this component.
      popupNfcHintCacheProvider = PopupNfcHintCache_Factory.create(sessionComponentImpl.provideSharedPreferencesProvider);
      // The view-model factory is wired last because it depends on every provider above. Moving it
      // earlier would capture null fields.
      factoryProvider = CardInputViewModel_Factory_Impl.create(cardInputViewModelProvider = CardInputViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider,
          yPayActivityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider,
          validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider,
          expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider,
          getUserDetailsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider,
          sessionComponentImpl.cashbackRepositoryImplProvider, sessionComponentImpl.metricaProvider));
      // This graph uses the same memoized interactor and activity router as the card-input view
      // model.
      factoryProvider2 = CardInputContinuousViewModelGraph_Factory_Impl.create(cardInputContinuousViewModelGraphProvider = CardInputContinuousViewModelGraph_Factory.create(cardBindingInteractorProvider,
          yPayActivityComponentImpl.provideBottomSheetRouterProvider));
      // The 3DS step reads the interactor that the card-input step filled in. It only works while
      // both come from the same component instance.
      factoryProvider3 = CardContinuousVariant3DSViewModel_Factory_Impl.create(cardContinuousVariant3DSViewModelProvider = CardContinuousVariant3DSViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider,
          cardBindingInteractorProvider, sdkComponentImpl.webViewFacadeProvider,
          (Provider) SharedScreensSetupImpl_Factory.create(), sessionComponentImpl.metricaProvider,
          yPayActivityComponentImpl.provideBottomSheetRouterProvider));
      factoryProvider4 = FeedBackViewModel_Factory_Impl.create(feedBackViewModelProvider = FeedBackViewModel_Factory.create(sdkComponentImpl.getStoreConfigProvider,
          yPayActivityComponentImpl.provideBottomSheetRouterProvider, cardBindingInteractorProvider,
          (Provider) VariantScreensProviderImpl_Factory.create()));
    }

    /**
     * Each call returns the factory held by factoryProvider. The view model's dependencies are
     * resolved through the providers wired in initialize().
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

    /**
     * The method name omits "Factory", but it returns the feedback view-model factory, which is
     * backed by the same shared interactor.
     */
    @Override
    public FeedBackViewModel.Factory getFeedBackViewModel() {
      return factoryProvider4.get();
    }
  }

  /**
   * Child graph for the return card-input flow. It declares its own set of providers, so no
   * memoized instance is shared with ContinueVariantComponentImpl, even when both exist under the
   * same session.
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

    /**
     * factoryProvider5 belongs to the loading step, which has no counterpart in the continuous
     * flow. The other numbered factory fields follow the same order as in
     * ContinueVariantComponentImpl.
     */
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

    /**
     * As in the continuous variant, the parent components are stored before initialize() so that
     * wiring can read their providers.
     */
    private ReturnVariantComponentImpl(SdkComponentImpl sdkComponentImpl,
        SessionComponentImpl sessionComponentImpl, YPayActivityComponentImpl yPayActivityComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.sessionComponentImpl = sessionComponentImpl;
      this.yPayActivityComponentImpl = yPayActivityComponentImpl;
      initialize();
    }
  }
}
