/*
 * Suspends until the user settings state stops being Empty, then returns the settings held by that
 * state, or null if it is an Error.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.first

internal class AwaitSettingsUseCase @Inject constructor(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    dispatchers: CoroutineDispatchers,
) : UseCase<Unit, UserSettings?>(dispatchers.default) {
    override suspend fun run(params: Unit): UserSettings? {
        val stateFlow = getSettingsStateFlowUseCase.execute()

        // Empty emissions are skipped, so the caller waits until settings load or fail; if the
        // flow completes without a non-Empty state, first throws NoSuchElementException.
        val state: UserSettingsState = stateFlow.first { it !is UserSettingsState.Empty }

        // The Empty branch cannot be reached after the filter but keeps the when exhaustive.
        return when (state) {
            is UserSettingsState.Initial -> state.value
            is UserSettingsState.Updated -> state.value
            is UserSettingsState.Empty,
            is UserSettingsState.Error,
            -> null
        }
    }
}
