/*
 * Serializable data holder that carries three float dimensions plus a float weight.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class MeasurementsDto(
    val length: Float,
    val height: Float,
    val width: Float,
    val weight: Float,
)
