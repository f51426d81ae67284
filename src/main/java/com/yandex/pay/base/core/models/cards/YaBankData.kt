/*
 * Holds five independent boolean flags, all defaulting to false, attached to each UserCard.
 */
package com.yandex.pay.base.core.models.cards

public class YaBankData(
    public val isYaBank: Boolean = false,
    public val isSplit: Boolean = false,
    public val isPlus: Boolean = false,
    public val isOwner: Boolean = false,
    public val isPro: Boolean = false,
)
