package com.fenmelio.appconsent.core.business

/**
 * Failure response after saving floating purposes time method
 */
private val SaveFloatingPurposesFailure = { _: Throwable? -> }
