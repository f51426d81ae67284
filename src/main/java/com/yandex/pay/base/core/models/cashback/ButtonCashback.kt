package com.yandex.pay.base.core.models.cashback

/**
 * The amount of the button cashback [value]
 */
@JvmInline
public value class ButtonCashback(
    public val value: Int,
)
