/*
 * Drives the OAuth sign-in screen: on first launch it reads a start option from the saved state
 * and emits a side effect asking the UI to open Yandex authorization or user selection. The UI
 * registers launchers for both flows through authLauncher and selectUserLauncher, which share one
 * AuthResultContract, and their results come back to onAuthResult or onSelectUserResult. Each
 * handler updates IAuthFacade, sends a metrica event and reports the outcome to IAuthScreenSetup,
 * all inside intent blocks of the MVI BaseViewModel.
 */
package com.yandex.pay.base.presentation.features.auth

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.auth.OAuthScope
import com.yandex.pay.base.core.usecases.auth.AuthResultContract
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.views.extentions.getAndMarkInitialLaunch
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.auth.OAuthToken
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.SavedStateHandle

/**
 * Starts with an empty first state field, the scope taken from iAuthScreenSetup and no dialog;
 * SavedStateHandle is assisted, the other dependencies are injected.
 */
internal class AuthViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val metrica: Metrica,
    private val iAuthScreenSetup: IAuthScreenSetup,
    private val authFacade: IAuthFacade,
    private val authContract: AuthResultContract
) : BaseViewModel<AuthUiState, AuthSideEffect>(
    initialState = AuthUiState(
        "",
        scope = iAuthScreenSetup.getAuthScope(),
        dialog = null
    ),
    storeConfig = storeConfig,
    router = router,
) {

    init {
        initViewModel(savedStateHandle)
    }

    /**
     * registerForActivityResult must be called before the caller reaches STARTED, so the UI has to
     * request both launchers early.
     */
    fun authLauncher(activityResultCaller: ActivityResultCaller): ActivityResultLauncher<OAuthScope> =
        activityResultCaller.registerForActivityResult(authContract, ::onAuthResult)

    fun selectUserLauncher(activityResultCaller: ActivityResultCaller): ActivityResultLauncher<OAuthScope> =
        activityResultCaller.registerForActivityResult(authContract, ::onSelectUserResult)

    private fun initViewModel(savedStateHandle: SavedStateHandle) = intent {
        // The start option is acted on only when getAndMarkInitialLaunch returns true.
        if (savedStateHandle.getAndMarkInitialLaunch()) {
            // A missing start option falls back to AUTHORIZATION.
            when (savedStateHandle.get<AuthStartOption>(START_OPTIONS_HANDLE_KEY) ?: AuthStartOption.AUTHORIZATION) {
                AuthStartOption.AUTHORIZATION -> {
                    metrica.send(PayEvent.AuthorizationRequested)
                    sideEffect(AuthSideEffect.OpenYandexAuth)
                }
                AuthStartOption.SELECT_USER -> {
                    metrica.send(PayEvent.UserChangeAttempt)
                    sideEffect(AuthSideEffect.SelectUser)
                }
            }
        }
    }

    /**
     * A success holding a null token is handled like a failure: the facade is logged out and
     * onFailureLogin runs.
     */
    private fun onAuthResult(result: Result<OAuthToken?>) = intent {
        if (result.isSuccess) {
            val newToken = result.getOrNull()
            if (newToken != null) {
                // The facade is authorized before the granted event and onSuccessLogin, so the
                // callback already sees the new token applied.
                authFacade.authorize(newToken)
                metrica.send(PayEvent.AuthorizationHappenedGranted)
                iAuthScreenSetup.onSuccessLogin()
            } else {
                authFacade.logout()
                metrica.send(PayEvent.AuthorizationHappenedCancelled)
                iAuthScreenSetup.onFailureLogin()
            }
        }
        if (result.isFailure) {
            authFacade.logout()
            metrica.send(PayEvent.AuthorizationHappenedCancelled)
            iAuthScreenSetup.onFailureLogin()
        }
    }

    private fun onSelectUserResult(result: Result<OAuthToken?>) = intent {
        if (result.isSuccess) {
            val newToken = result.getOrNull()
            if (newToken != null) {
                authFacade.authorize(newToken)
                metrica.send(PayEvent.AuthorizationHappenedGranted)
                iAuthScreenSetup.onSuccessLogin()
            } else {
                // Unlike onAuthResult, a cancelled or failed user switch never calls logout and
                // reports onCancelLogin rather than onFailureLogin.
                iAuthScreenSetup.onCancelLogin()
                metrica.send(PayEvent.AuthorizationHappenedCancelled)
            }
        }
        if (result.isFailure) {
            iAuthScreenSetup.onCancelLogin()
            metrica.send(PayEvent.AuthorizationHappenedCancelled)
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<AuthViewModel>

    internal companion object {
        /**
         * Saved-state key under which the caller puts the AuthStartOption read in initViewModel.
         */
        const val START_OPTIONS_HANDLE_KEY = "start_options"
    }
}
