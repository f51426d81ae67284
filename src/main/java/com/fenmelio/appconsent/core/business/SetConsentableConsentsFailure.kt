package com.fenmelio.appconsent.core.business

/**
 * Failure response after setting consentable consents method
 */
internal val SetConsentableConsentsFailure = { _: Throwable -> }
