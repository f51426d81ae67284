package com.eltenix.analytics.internal.domain.events.abTests

/**
 * @param displayDiagonal device screen diagonal
 * @param country country code
 * @param language language code
 * @param source traffic source
 * @param userLevel current user level
 */
data class AudienceLocalData (
    val displayDiagonal: Double,
    val country: String? = null,
    val language: String? = null,
    val source: String? = null,
    val userLevel: Int
)
