/*
 * Backend user data result that carries a retryAfter value as a Long.
 */
package com.eltenix.analytics.internal.backend.repository

internal data class BackendUserDataRetry constructor(val retryAfter: Long) : BackendUserData()
