/*
 * Hands a backend use case that takes no input (Unit) and returns UserSettings to the mediator
 * base, with no logic of its own.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.settings.UserSettings

class GetUserSettingsUseCase(backendUseCase: BackendUseCase<Unit, *, *, UserSettings>) : BackendMediatorUseCase<Unit, UserSettings>(backendUseCase)
