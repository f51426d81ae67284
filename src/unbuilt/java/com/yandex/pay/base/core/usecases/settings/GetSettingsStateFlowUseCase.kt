/*
 * Exposes the user settings repository's state flow as a flow use case on the default dispatcher;
 * AwaitSettingsUseCase waits on this flow.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class GetSettingsStateFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : FlowUseCase<Unit, UserSettingsState>(dispatchers.default) {
    /**
     * The repository flow is returned unmapped, so collectors see every state, including Empty and
     * Error.
     */
    override fun run(params: Unit): Flow<UserSettingsState> {
        return userSettingsRepository.stateFlow
    }
}
