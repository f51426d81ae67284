package com.eltenix.analytics.internal.backend.repository

/** What the backend answers for the user-data request: ids, user data, a retry or an error. */
sealed class BackendUserData
