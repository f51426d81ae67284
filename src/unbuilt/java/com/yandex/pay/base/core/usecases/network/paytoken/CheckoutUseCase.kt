/*
 * Exposes the token checkout call as a BackendMediatorUseCase from CheckoutParams to
 * TokenCheckoutResult, wrapping any BackendUseCase with those ends regardless of its two middle
 * type arguments.
 */
package com.yandex.pay.base.core.usecases.network.paytoken

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paytoken.CheckoutParams
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutResult

internal class CheckoutUseCase(
    backendUseCase: BackendUseCase<CheckoutParams, *, *, TokenCheckoutResult>
) : BackendMediatorUseCase<CheckoutParams, TokenCheckoutResult>(
    backendUseCase
)
