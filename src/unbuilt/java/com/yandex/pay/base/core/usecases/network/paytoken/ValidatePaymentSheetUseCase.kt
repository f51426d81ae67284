/*
 * Exposes payment sheet validation as a BackendMediatorUseCase whose result is Unit, so callers
 * only learn whether the wrapped backend call completed.
 */
package com.yandex.pay.base.core.usecases.network.paytoken

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.paytoken.ValidatePaymentSheetParams

internal class ValidatePaymentSheetUseCase(
    backendUseCase: BackendUseCase<ValidatePaymentSheetParams, *, *, Unit>,
) : BackendMediatorUseCase<ValidatePaymentSheetParams, Unit>(
    backendUseCase
)
