/*
 * Reuses the shared backend feedback view model and overrides only the two exit actions. Closing
 * does nothing, and restarting routes back to the card input return-variant screen. Dagger builds
 * it through an assisted factory that takes no runtime arguments.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.BaseBackendFeedBackViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.session.SessionId
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class ReturnVariantFeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    sessionId: SessionId,
) : BaseBackendFeedBackViewModel(storeConfig, router, sessionId) {

    /**
     * Because it declares no assisted parameters, the fragment creates this view model through the
     * empty-args branch.
     */
    @AssistedFactory
    public interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<ReturnVariantFeedBackViewModel>

    /**
     * no close button
     */
    override fun close(): Unit = Unit

    /**
     * Moves back to the existing card input return-variant screen instead of starting the card
     * binding flow again.
     */
    override fun restartFlow(): Unit = router.backToScreen(R.id.ypay_cardinputreturnvariantfragment)
}
