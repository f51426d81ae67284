/*
 * Screen state holding the session id that the feedback fragment shows and copies.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback

import com.yandex.pay.core.network.models.session.SessionId

internal data class AddCardBackendFeedbackUiState(
    val sessionId: SessionId,
)
