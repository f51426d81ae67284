package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Manages the state of the network snackbar by observing the network connection state.
 *
 * @property networkConnectionObserver The observer for network connection.
 * @property networkConnection The network connection instance.
 */
class NetworkSnackBarViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val networkConnection: NetworkConnection,
) : BaseViewModel<NetworkSnackBarState, Nothing>(
    initialState = NetworkSnackBarState(true),
    storeConfig = storeConfig,
    router = router,
) {

    /**
     * Collection starts when the view model is built, not on resume. The state keeps its initial
     * value until the first emission.
     */
    init {
        initViewModel()
    }

    private fun initViewModel() {
        intent {
            // Each emitted connection state goes to NetworkStateCollector together with this
            // intent scope and the view model.
            networkConnection.state
                .collect(NetworkStateCollector(this, this@NetworkSnackBarViewModel))
        }
    }

    /**
     * Subscribes to network connection changes.
     */
    internal fun onResume() {
        // This call must be balanced by onPause. Between pause and the next resume the observer is
        // unsubscribed, while the collection started in init stays active.
        networkConnectionObserver.subscribe()
    }

    /**
     * Unsubscribes from network connection changes.
     */
    internal fun onPause() {
        networkConnectionObserver.unsubscribe()
    }

    /**
     * Factory for creating instances of [NetworkSnackBarViewModel].
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<NetworkSnackBarViewModel>
}
