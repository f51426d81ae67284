/*
 * Do-nothing click callback the error reducer attaches to the enabled button.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object HandleErrorNoopAction : () -> Unit {
    override fun invoke() = Unit
}
