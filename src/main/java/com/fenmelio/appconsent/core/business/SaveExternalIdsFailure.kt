package com.fenmelio.appconsent.core.business

/**
 * Failure response after saving external ids method
 */
private val SaveExternalIdsFailure = { _: Throwable? -> }
