/*
 * Identification failure that keeps the HTTP response code and an optional message.
 */
package com.eltenix.analytics.internal.backend.repository

internal data class BackendUserDataErrorWithResponse constructor(val response: Int, val message: String?) :
    BackendUserData()
