/*
 * Serializable inline wrapper for a split plan id, encoded as its bare string.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class SplitPlanIdDto(public val value: String)
