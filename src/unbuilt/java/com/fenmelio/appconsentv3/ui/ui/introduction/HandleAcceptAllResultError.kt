package com.fenmelio.appconsentv3.ui.ui.introduction

import com.fenmelio.appconsentv3.ui.model.Response

/**
 * Handles an error of the consent saving flow. Emits an error
 * response to `_acceptAll`.
 */
internal suspend fun IntroductionViewModel.handleAcceptAllResultError(e: Throwable) {
    // Consent-saving failures reach observers the same way as accept-all failures.
    _acceptAll.j(Response.Error(e))
}
