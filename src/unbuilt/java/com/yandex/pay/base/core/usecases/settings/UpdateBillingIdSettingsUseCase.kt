/*
 * Sets the given ContactId as the id of loaded user settings through the repository's reduce, and
 * leaves Empty and Error states untouched.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

class UpdateBillingIdSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : UseCase<ContactId, Unit>(dispatchers.default) {

    override suspend fun run(params: ContactId) {
        userSettingsRepository.reduce {
            when (it) {
                is UserSettingsState.Empty -> it
                is UserSettingsState.Error -> it
                is UserSettingsState.Initial -> {
                    // The first change turns Initial into Updated: Initial(settings) with id X
                    // gives Updated(settings with id X), and every other settings field is copied.
                    UserSettingsState.Updated(it.value.copy(id = params))
                }
                is UserSettingsState.Updated -> {
                    // An Updated state stays Updated and only the id inside its value changes.
                    it.copy(it.value.copy(id = params))
                }
            }
        }
    }
}
