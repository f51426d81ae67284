/*
 * Defines the single-screen form for entering a new card as a thin subclass of
 * BaseAddCardViewModel that keeps its UI state in SigleAddCardState. Formatting, validation, the
 * NFC hint, card listing and binding all live in the base class, which receives the injected
 * helpers unchanged. This class only chooses the starting state and tells the base class how to
 * put an updated AddCardUiState back into its own state type.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SigleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Starts from AddCardUiState.empty wrapped in SigleAddCardState, so the form opens from the empty
 * UI state.
 */
class AddCardViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    popupNfcHintCache: PopupNfcHintCache,
    metrica: Metrica,
) : BaseAddCardViewModel<SigleAddCardState>(
    storeConfig = storeConfig,
    router = router,
    initialState = SigleAddCardState(AddCardUiState.empty),
    cardBindingInteractor = cardBindingInteractor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    expirationDateFormatter = expirationDateFormatter,
    expirationDataParser = expirationDateParser,
    getCardsUseCase = getCardsUseCase,
    isNfcSupportedAndRequiredUseCase = isNfcSupportedAndRequiredUseCase,
    popupCache = popupNfcHintCache,
    metrica = metrica,
) {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardViewModel>

    /**
     * The base class calls this whenever its AddCardUiState changes. The new value is passed as
     * the first argument of SigleAddCardState.copy, which yields a new state object instead of
     * changing the old one.
     */
    override fun copyState(state: SigleAddCardState, addCardUiState: AddCardUiState): SigleAddCardState =
        state.copy(addCardUiState)
}
