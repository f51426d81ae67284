/*
 * Wraps an external identifier string so it serializes as a plain string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class ExternalId(val value: String)
