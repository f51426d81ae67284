package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * Количество в виде дроби.
 * @param numerator Числитель.
 * @param denominator Знаменатель.
 */
@Serializable
internal class MarkQuantityDto(val numerator: Int, val denominator: Int)
