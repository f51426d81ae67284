/*
 * Bundles required identification and user-data records into one backend value.
 */
package com.eltenix.analytics.internal.backend.repository

data class SummaryBackendData(
    val userIdentifications: UserIdentifications,
    val userData: UserData
) : BackendUserData()
