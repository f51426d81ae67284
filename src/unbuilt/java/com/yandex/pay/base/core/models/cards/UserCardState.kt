/*
 * Card state is either the Initial singleton or a wrapped list.
 */
package com.yandex.pay.base.core.models.cards

internal sealed interface UserCardState {

    object Initial : UserCardState

    @JvmInline
    value class Data(val cards: List<UserCard>) : UserCardState
}
