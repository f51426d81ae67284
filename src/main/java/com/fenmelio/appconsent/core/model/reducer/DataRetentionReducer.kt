/*
 * Serializable holder of retention settings: stdRetention defaults to 30 and both maps default to
 * empty, so every field may be absent when decoded.
 */
package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable

@Serializable
data class DataRetentionReducer(
    val stdRetention: Int = 30,
    val purposes: Map<String, Int> = emptyMap(),
    val specialPurposes: Map<String, Int> = emptyMap(),
)
