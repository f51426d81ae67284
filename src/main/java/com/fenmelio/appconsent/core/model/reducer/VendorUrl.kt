/*
 * Carries a vendor's privacy and legint_claim link strings through kotlinx serialization.
 */
package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON fields decode to empty-string defaults.
 */
@Serializable
internal data class VendorUrl(
    val privacy: String = "",
    @SerialName("legint_claim")
    val legintClaim: String = "",
)
