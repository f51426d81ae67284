/*
 * Watches the user settings state and sends the settings to the server through
 * updateUserSettingsUseCase each time the state becomes Updated. Other states are ignored.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.network.user.UpdateUserSettingsUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase
import com.yandex.pay.core.di.scopes.SessionScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UpdateSettingsMiddleware @Inject constructor(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase
) : Middleware {

    /**
     * distinctUntilChanged stops a repeated equal state from triggering a second send. An equal
     * Updated state that follows a different state is sent again.
     */
    override fun bindOnScope(scope: CoroutineScope): Job {
        return getSettingsStateFlowUseCase.execute()
            .distinctUntilChanged()
            .onEach { userSettingsState ->
                if (userSettingsState is UserSettingsState.Updated) {
                    updateUserSettingsUseCase.execute(userSettingsState.value)
                }
            }
            .launchIn(scope)
    }

}
