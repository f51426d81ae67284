package com.fenmelio.appconsentv3.ui.ui.introduction

/**
 * Accepts all consents through the core and returns its result.
 * @param excludeGeoloc Whether to exclude geolocation data collection.
 */
internal suspend fun IntroductionViewModel.acceptAllAndQuit(excludeGeoloc: Boolean) =
    coreWrapper.provideAppConsentCore().acceptAllAndQuit(excludeGeoloc)
