/*
 * Assembles CardInputViewModel from fourteen injected providers and one SavedStateHandle supplied
 * by the caller. The providers cover store config, bottom-sheet routing, card binding, input
 * validation, card-number and expiration-date formatting and parsing, network images, card and
 * user lookups, an NFC support check, an NFC hint cache, cashback data and metrica. create only
 * stores the providers. get resolves every provider at call time and forwards the values, with the
 * handle, to newInstance, which calls the constructor. CardInputViewModel_Factory_Impl reaches get
 * through the view model's Factory interface.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class CardInputViewModel_Factory {
  /**
   * Each provider field is read only inside get. The factory keeps no view model state, so one
   * factory can serve any number of get calls.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<ValidationFacade> validationFacadeProvider;

  private final Provider<NetworkImageFacade> networkImageFacadeProvider;

  private final Provider<CardNumberFormatter> cardNumberFormatterProvider;

  private final Provider<ExpirationDateFormatter> expirationDateFormatterProvider;

  private final Provider<ExpirationDateParser> expirationDateParserProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;

  private final Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * Only stores references and calls no provider, so building the factory does not trigger
   * creation of any dependency. The parameter order matches create, which passes its arguments
   * through unchanged.
   */
  public CardInputViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider, Provider<Metrica> metricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.validationFacadeProvider = validationFacadeProvider;
    this.networkImageFacadeProvider = networkImageFacadeProvider;
    this.cardNumberFormatterProvider = cardNumberFormatterProvider;
    this.expirationDateFormatterProvider = expirationDateFormatterProvider;
    this.expirationDateParserProvider = expirationDateParserProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.isNfcSupportedAndRequiredUseCaseProvider = isNfcSupportedAndRequiredUseCaseProvider;
    this.popupNfcHintCacheProvider = popupNfcHintCacheProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * Invokes each provider's get exactly once per call, in the order of CardInputViewModel's
   * constructor parameters. The caller's stateHandle goes third, between the router and the card
   * binding interactor. All fifteen parameter types differ, so a misplaced argument fails to
   * compile instead of misrouting a value. Whether two view models share a dependency such as the
   * hint cache or the cashback repository is decided by how each provider is bound, not here.
   */
  public CardInputViewModel get(SavedStateHandle stateHandle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), stateHandle, cardBindingInteractorProvider.get(), validationFacadeProvider.get(), networkImageFacadeProvider.get(), cardNumberFormatterProvider.get(), expirationDateFormatterProvider.get(), expirationDateParserProvider.get(), getCardsUseCaseProvider.get(), getUserDetailsUseCaseProvider.get(), isNfcSupportedAndRequiredUseCaseProvider.get(), popupNfcHintCacheProvider.get(), cashbackRepositoryProvider.get(), metricaProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same fourteen providers in the
   * same order. CardInputViewModel_Factory_Impl.create takes the factory this returns.
   */
  public static CardInputViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider, Provider<Metrica> metricaProvider) {
    return new CardInputViewModel_Factory(storeConfigProvider, routerProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, getUserDetailsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider, cashbackRepositoryProvider, metricaProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds every dependency can build the
   * view model directly. The handle is the third parameter here, as in the constructor it forwards
   * to.
   */
  public static CardInputViewModel newInstance(StoreConfig storeConfig, BottomSheetRouter router,
      SavedStateHandle stateHandle, CardBindingInteractor cardBindingInteractor,
      ValidationFacade validationFacade, NetworkImageFacade networkImageFacade,
      CardNumberFormatter cardNumberFormatter, ExpirationDateFormatter expirationDateFormatter,
      ExpirationDateParser expirationDateParser, GetCardsUseCase getCardsUseCase,
      GetUserDetailsUseCase getUserDetailsUseCase,
      IsNfcSupportedAndRequiredUseCase isNfcSupportedAndRequiredUseCase,
      PopupNfcHintCache popupNfcHintCache, CashbackRepository cashbackRepository, Metrica metrica) {
    // The fifteen arguments are passed straight through with no checks, so whatever a provider
    // returned, including null, reaches the constructor unchanged.
    return new CardInputViewModel(storeConfig, router, stateHandle, cardBindingInteractor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, getUserDetailsUseCase, isNfcSupportedAndRequiredUseCase, popupNfcHintCache, cashbackRepository, metrica);
  }
}
