/*
 * Builds the payment list adapter: each row delegate is wired to the matching method of one
 * content actions handler, and a diff callback decides how list updates are applied.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter

/**
 * The handler is not kept as a field; only its method references reach the delegates, and
 * onCardClick, onAddCardClick and onPlusCardClick each serve both the carousel rows and their
 * standalone rows.
 */
internal class PaymentAdapter(
    contentActionsHandler: IPaymentContentActionsHandler
) : DiffUtilDelegationAdapter<AdapterContract>(
    splitViewDelegate(
        onSplitClick = contentActionsHandler::onSplitClick,
        onSplitInfoClick = contentActionsHandler::onSplitInfoClick,
        onSplitEnableClick = contentActionsHandler::onSplitEnableClick
    ),
    carouselPaymentsItemsDelegate(
        onCardClick = contentActionsHandler::onCardClick,
        onAddCardClick = contentActionsHandler::onAddCardClick,
        onPlusCardClick = contentActionsHandler::onPlusCardClick,
    ),
    plusCardDelegate(contentActionsHandler::onPlusCardClick),
    paymentMethodsDelegate(contentActionsHandler::onCardClick),
    addPaymentMethodDelegate(contentActionsHandler::onAddCardClick),
    unavailableSplitDelegate(),
    shimmerLoadingContent(),
    diffCallback = PaymentAdapterCallback()
)
