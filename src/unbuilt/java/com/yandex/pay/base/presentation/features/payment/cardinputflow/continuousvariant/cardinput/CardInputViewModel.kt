/*
 * Provides the card input view model for the continuous variant. Every injected dependency passes
 * straight to BasePaymentCardInputViewModel, which does all the work, and this class adds no
 * behaviour of its own. Dagger's assisted injection supplies the SavedStateHandle when the view
 * model is created through Factory, and it resolves the other dependencies from the graph.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The base constructor takes its arguments by position in a different order from this one, with
 * getUserDetailsUseCase and cashbackRepository after metrica. Any change to either parameter list
 * must keep this mapping matched.
 */
internal class CardInputViewModel @AssistedInject internal constructor(
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    @Assisted savedStateHandle: SavedStateHandle,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    popupNfcHintCache: PopupNfcHintCache,
    cashbackRepository: CashbackRepository,
    metrica: Metrica,
) : BasePaymentCardInputViewModel(
    storeConfig,
    router,
    savedStateHandle,
    cardBindingInteractor,
    validationFacade,
    networkImageFacade,
    cardNumberFormatter,
    expirationDateFormatter,
    expirationDateParser,
    getCardsUseCase,
    isNfcSupportedAndRequiredUseCase,
    popupNfcHintCache,
    metrica,
    getUserDetailsUseCase,
    cashbackRepository,
) {

    /**
     * Dagger generates the implementation. Because it extends ISavedStateHandleViewModelFactory, a
     * when over IViewModelFactory, like the one in the fragment, takes the
     * create(savedStateHandle) branch and passes along the handle that ViewModelSavedStateFactory
     * provides.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CardInputViewModel>
}
