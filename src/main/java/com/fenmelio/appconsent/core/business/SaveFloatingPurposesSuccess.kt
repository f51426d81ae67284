package com.fenmelio.appconsent.core.business

/**
 * Success response after saving floating purposes time method
 */
private val SaveFloatingPurposesSuccess = {}
