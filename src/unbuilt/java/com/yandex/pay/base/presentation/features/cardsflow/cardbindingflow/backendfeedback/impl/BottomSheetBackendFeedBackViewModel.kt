/*
 * Bottom-sheet variant of the backend feedback view model: it passes its store config, router and
 * session id to the base view model and carries out restart and close through the bottom sheet
 * router.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.BaseBackendFeedBackViewModel
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.models.session.SessionId
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The router goes to the base constructor and is also exposed here as BottomSheetRouter, which
 * provides the restartFlow and closeBottomSheet calls used below.
 */
internal class BottomSheetBackendFeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    sessionId: SessionId,
    override val router: BottomSheetRouter,
) : BaseBackendFeedBackViewModel(storeConfig, router, sessionId) {

    /**
     * The constructor has no assisted arguments, so the empty-args factory kind applies.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<BottomSheetBackendFeedBackViewModel>

    /**
     * Restarts the add-card feature from its beginning.
     */
    override fun restartFlow() {
        router.restartFlow(AddCardFeature::class.java)
    }

    override fun close() {
        // Closing dismisses the bottom sheet through the router.
        router.closeBottomSheet()
    }
}
