/*
 * Marker type for one-off side effects that the backend feedback screen can receive.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback

internal interface AddCardBackendFeedbackSideEffect
