/*
 * Default-card state is either Initial, before any data, or Data, whose card may be null.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.models.cards.UserCard

internal sealed interface DefaultCardRepositoryState {

    object Initial : DefaultCardRepositoryState

    data class Data(val card: UserCard?) : DefaultCardRepositoryState
}
