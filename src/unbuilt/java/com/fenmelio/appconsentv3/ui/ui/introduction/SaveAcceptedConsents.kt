package com.fenmelio.appconsentv3.ui.ui.introduction

/**
 * Saves the consents after "Accept All" and returns the core's result.
 *
 * Delegates to the core's `saveConsents`.
 */
internal suspend fun IntroductionViewModel.saveAcceptedConsents() =
    coreWrapper.provideAppConsentCore().saveConsents()
