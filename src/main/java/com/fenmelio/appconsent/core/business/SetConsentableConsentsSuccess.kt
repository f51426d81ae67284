package com.fenmelio.appconsent.core.business

/**
 * Success response after setting consentable consents method
 */
internal val SetConsentableConsentsSuccess = {}
