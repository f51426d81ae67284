/*
 * Groups consentables, stacks, vendors and data categories into one serializable value.
 */
package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so decoding input that omits a field yields an empty list.
 */
@Serializable
data class Notice(
    val consentables: List<Consentable> = emptyList(),
    val stacks: List<Stack> = emptyList(),
    val vendors: List<Vendor> = emptyList(),
    val dataCategories: List<DataCategoryCore> = emptyList(),
)
