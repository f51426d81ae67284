/*
 * Wraps a cart identifier string so it is typed and serializable as a string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class CartId(val value: String)
