/*
 * Serializable pairing of a numeric id with an I18NString name; neither field has a default, so
 * both must be present when decoded.
 */
package com.fenmelio.appconsent.core.model.reducer

import com.fenmelio.appconsent.core.model.api.proto.I18NString

import kotlinx.serialization.Serializable

@Serializable
internal data class DataCategoryReducer(
    val id: Int,
    val name: I18NString,
)
