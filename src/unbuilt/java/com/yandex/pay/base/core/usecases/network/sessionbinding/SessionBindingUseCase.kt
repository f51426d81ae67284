/*
 * Exposes session binding as a BackendMediatorUseCase taking SessionBindingParams and returning
 * Unit, wrapping any BackendUseCase with those input and output types.
 */
package com.yandex.pay.base.core.usecases.network.sessionbinding

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams

internal class SessionBindingUseCase(
    backendUseCase: BackendUseCase<SessionBindingParams, *, *, Unit>
) : BackendMediatorUseCase<SessionBindingParams, Unit>(
    backendUseCase
)
