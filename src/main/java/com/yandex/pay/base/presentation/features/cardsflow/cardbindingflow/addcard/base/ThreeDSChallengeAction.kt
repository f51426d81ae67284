/*
 * Singleton no-argument callback whose invoke has an empty body and returns Unit.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object ThreeDSChallengeAction : () -> Unit {
    override operator fun invoke() {
    }
}
