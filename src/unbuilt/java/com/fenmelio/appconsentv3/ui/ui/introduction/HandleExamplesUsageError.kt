package com.fenmelio.appconsentv3.ui.ui.introduction

import androidx.lifecycle.viewModelScope

import com.fenmelio.appconsentv3.ui.model.Response

import kotlinx.coroutines.launch

/**
 * Handles an error of the [com.fenmelio.appconsent.core.model.api.proto.HelloReply] flow.
 *
 * The error is emitted as a Response through the examples usage LiveData.
 */
internal suspend fun IntroductionViewModel.handleExamplesUsageError(e: Throwable) {
    // Runs in viewModelScope, so it outlives the caller's cancellation and ends when the ViewModel
    // is cleared.
    viewModelScope.launch {
        _examplesUsageMutableLiveData.k(Response.Error(e))
    }
}
