package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable

/**
 * Data retention
 */
@Serializable
internal data class DataRetention(
    val stdRetention: Int = 30,
    val purposes: Map<String, Int> = emptyMap(),
    val specialPurposes: Map<String, Int> = emptyMap(),
)
