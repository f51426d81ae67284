/*
 * Outcome of resolving a default card: no data, no cards, no default card among them, or the found
 * UserCard.
 */
package com.yandex.pay.base.core.models.cards

public sealed interface DefaultCardState {
    public object NoData : DefaultCardState

    public object NoCards : DefaultCardState

    public data class FoundCard(public val card: UserCard) : DefaultCardState

    public object NoDefaultCard : DefaultCardState
}
