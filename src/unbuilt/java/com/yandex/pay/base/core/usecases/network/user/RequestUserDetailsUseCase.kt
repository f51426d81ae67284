/*
 * Passes a Unit-input backend use case returning UserDetails to the mediator base, adding no
 * logic; its two middle type arguments may be anything.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.user.UserDetails

class RequestUserDetailsUseCase(backendUseCase: BackendUseCase<Unit, *, *, UserDetails>): BackendMediatorUseCase<Unit, UserDetails>(backendUseCase)
