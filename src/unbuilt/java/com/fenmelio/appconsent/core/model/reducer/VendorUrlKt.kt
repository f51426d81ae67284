/*
 * Copies the reducer-layer VendorUrl into the core model VendorUrl, passing privacy then
 * legintClaim by position.
 */
@file:JvmName("VendorUrlKt")

package com.fenmelio.appconsent.core.model.reducer

internal fun VendorUrl.toCore() = com.fenmelio.appconsent.core.model.VendorUrl(
    privacy,
    legintClaim,
)
