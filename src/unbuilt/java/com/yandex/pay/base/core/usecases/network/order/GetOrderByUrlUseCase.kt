/*
 * Exposes fetching order details by URL as a BackendMediatorUseCase from OrderByUrlParams to
 * OrderByUrlDetails, built over any matching BackendUseCase whose middle type arguments stay open.
 */
package com.yandex.pay.base.core.usecases.network.order

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams

internal class GetOrderByUrlUseCase(
    backendUseCase: BackendUseCase<OrderByUrlParams, *, *, OrderByUrlDetails>
) : BackendMediatorUseCase<OrderByUrlParams, OrderByUrlDetails>(
    backendUseCase
)
