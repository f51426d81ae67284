/*
 * Wraps a backend use case that sends UserSettings and gets UserSettings back, passing it straight
 * to the mediator base with no logic added.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.architecture.usecases.BackendMediatorUseCase
import com.yandex.pay.base.architecture.usecases.BackendUseCase
import com.yandex.pay.base.core.models.settings.UserSettings

class UpdateUserSettingsUseCase(backendUseCase: BackendUseCase<UserSettings, *, *, UserSettings>) : BackendMediatorUseCase<UserSettings, UserSettings>(backendUseCase)
