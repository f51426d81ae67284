package com.fenmelio.appconsent.core.business

/**
 * Success response after saving external ids method
 */
private val SaveExternalIdsSuccess = {}
