package com.fenmelio.appconsentv3.ui.ui.introduction

import com.fenmelio.appconsentv3.ui.model.Response

/**
 * Handles an error of the notice flow during "Accept All".
 *
 * The error is reported to `_acceptAll` as a [Response.Error].
 */
internal suspend fun IntroductionViewModel.handleAcceptAllError(e: Throwable) {
    // Uses the same Error wrapping as the flow and result error handlers.
    _acceptAll.j(Response.Error(e))
}
