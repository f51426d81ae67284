/*
 * Wraps an encrypted token string; kotlinx serialization encodes it as a bare string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class EncryptedToken(val value: String)
