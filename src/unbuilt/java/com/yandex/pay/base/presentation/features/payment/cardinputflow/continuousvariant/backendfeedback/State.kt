/*
 * Holds the feedback screen state, which starts as Loading through INITIAL.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

data class State(
    val feedbackState: FeedbackState,
) {
    companion object {
        val INITIAL = State(
            feedbackState = FeedbackState.Loading,
        )
    }
}
