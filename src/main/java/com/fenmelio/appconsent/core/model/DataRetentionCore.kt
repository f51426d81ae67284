/*
 * Holds data-retention settings for kotlinx.serialization: one standard integer value, plus
 * integer values keyed by string for purposes and special purposes.
 */
package com.fenmelio.appconsent.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode to their defaults, so a payload without any retention
 * fields yields stdRetention 30 and two empty maps.
 */
@Serializable
internal data class DataRetentionCore(
    @SerialName("stdRetention")
    val stdRetention: Int = 30,

    @SerialName("purposes")
    val purposes: Map<String, Int> = emptyMap(),

    @SerialName("specialPurposes")
    val specialPurposes: Map<String, Int> = emptyMap(),
)
