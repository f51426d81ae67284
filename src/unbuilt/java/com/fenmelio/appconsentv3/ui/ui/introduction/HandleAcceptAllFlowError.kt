package com.fenmelio.appconsentv3.ui.ui.introduction

import com.fenmelio.appconsentv3.ui.model.Response

/**
 * Handles an error of the accept-all result flow.
 *
 * The error is reported to `_acceptAll` as a [Response.Error].
 */
internal suspend fun IntroductionViewModel.handleAcceptAllFlowError(e: Throwable) {
    // The throwable is passed on as is, without mapping or logging.
    _acceptAll.j(Response.Error(e))
}
