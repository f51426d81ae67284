/*
 * Builds AddCardViewModel objects from twelve javax.inject providers. The constructor, or the
 * static create that forwards to it, stores the providers. Each no-argument get call asks every
 * provider for a value and passes the twelve results to newInstance, which runs the view model
 * constructor. Unlike the billing contact factory, nothing is supplied per call, so every input to
 * the view model comes from these providers. AddCardViewModel_Factory_Impl reaches this class only
 * through get.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase;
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

public final class AddCardViewModel_Factory {
  /**
   * Each provider field is queried only in get, so building the factory obtains no dependency.
   * Whether two view models share an instance depends on how each provider behaves, not on this
   * class.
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

  private final Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider;

  private final Provider<PopupNfcHintCache> popupNfcHintCacheProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * Stores the providers without calling them. The parameter order is the same as in get,
   * newInstance and the AddCardViewModel constructor, so a dependency added to the view model has
   * to be added at the same position in all four places.
   */
  public AddCardViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider,
      Provider<Metrica> metricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.validationFacadeProvider = validationFacadeProvider;
    this.networkImageFacadeProvider = networkImageFacadeProvider;
    this.cardNumberFormatterProvider = cardNumberFormatterProvider;
    this.expirationDateFormatterProvider = expirationDateFormatterProvider;
    this.expirationDateParserProvider = expirationDateParserProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.isNfcSupportedAndRequiredUseCaseProvider = isNfcSupportedAndRequiredUseCaseProvider;
    this.popupNfcHintCacheProvider = popupNfcHintCacheProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * Calls get on each of the twelve providers exactly once per invocation, in Java's left-to-right
   * argument order, starting with storeConfigProvider and ending with metricaProvider. If any
   * provider throws, the exception propagates and no view model is built.
   */
  public AddCardViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingInteractorProvider.get(), validationFacadeProvider.get(), networkImageFacadeProvider.get(), cardNumberFormatterProvider.get(), expirationDateFormatterProvider.get(), expirationDateParserProvider.get(), getCardsUseCaseProvider.get(), isNfcSupportedAndRequiredUseCaseProvider.get(), popupNfcHintCacheProvider.get(), metricaProvider.get());
  }

  /**
   * Static entry that forwards to the constructor unchanged and does no validation, so a null
   * provider only fails when get calls get on it.
   */
  public static AddCardViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<ValidationFacade> validationFacadeProvider,
      Provider<NetworkImageFacade> networkImageFacadeProvider,
      Provider<CardNumberFormatter> cardNumberFormatterProvider,
      Provider<ExpirationDateFormatter> expirationDateFormatterProvider,
      Provider<ExpirationDateParser> expirationDateParserProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<IsNfcSupportedAndRequiredUseCase> isNfcSupportedAndRequiredUseCaseProvider,
      Provider<PopupNfcHintCache> popupNfcHintCacheProvider,
      Provider<Metrica> metricaProvider) {
    return new AddCardViewModel_Factory(storeConfigProvider, routerProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, getCardsUseCaseProvider, isNfcSupportedAndRequiredUseCaseProvider, popupNfcHintCacheProvider, metricaProvider);
  }

  /**
   * Accepts dependencies that are already resolved and builds a new AddCardViewModel with new on
   * every call. It passes the arguments to that constructor in the same positions.
   */
  public static AddCardViewModel newInstance(StoreConfig storeConfig, BottomSheetRouter router,
      CardBindingInteractor cardBindingInteractor, ValidationFacade validationFacade,
      NetworkImageFacade networkImageFacade, CardNumberFormatter cardNumberFormatter,
      ExpirationDateFormatter expirationDateFormatter, ExpirationDateParser expirationDateParser,
      GetCardsUseCase getCardsUseCase, IsNfcSupportedAndRequiredUseCase isNfcSupportedAndRequiredUseCase,
      PopupNfcHintCache popupNfcHintCache, Metrica metrica) {
    return new AddCardViewModel(storeConfig, router, cardBindingInteractor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, isNfcSupportedAndRequiredUseCase, popupNfcHintCache, metrica);
  }
}
