/*
 * Seeds BaseViewModel with a state holding the given session id. It leaves restartFlow and close
 * to subclasses; the fragment calls these from its buttons and the back press.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback

import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.models.session.SessionId

internal abstract class BaseBackendFeedBackViewModel(
    storeConfig: StoreConfig,
    router: Router,
    sessionId: SessionId,
) : BaseViewModel<AddCardBackendFeedbackUiState, AddCardBackendFeedbackSideEffect>(
    initialState = AddCardBackendFeedbackUiState(sessionId = sessionId),
    storeConfig = storeConfig,
    router = router
) {
    abstract fun restartFlow()
    abstract fun close()
}
