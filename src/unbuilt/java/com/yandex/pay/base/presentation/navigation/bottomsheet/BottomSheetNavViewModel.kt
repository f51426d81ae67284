/*
 * Builds the navigation graph for a bottom-sheet container and performs the first navigation from
 * arguments kept in the SavedStateHandle. createGraph inflates the container graph, appends every
 * injected feature graph, sets it with the nested args, then navigates to a stored start route
 * and/or a stored start destination id. setNavigator passes the navigator to the shared holder.
 * The assisted Factory creates the model with its SavedStateHandle.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class BottomSheetNavViewModel @AssistedInject constructor(
    router: BottomSheetRouter,
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val navigatorHolder: NavigatorHolder<BottomSheetNavigator>,
    private val destinations: @JvmSuppressWildcards Map<Class<out FeaturesGraph>, FeaturesGraph>
) : BaseViewModel<BottomSheetNavState, BottomSheetNavSideEffect>(
    initialState = BottomSheetNavState(),
    storeConfig = storeConfig,
    router = router,
) {

    internal fun createGraph(
        navController: NavController
    ) {
        navController.apply {
            navInflater.inflate(R.navigation.ypay_bottom_sheet_container_graph)
                .also { graph ->
                    destinations.forEach { (_, graphFeature) ->
                        graphFeature.provideFeaturesGraph(this)
                            .let(graph::addDestination)
                    }
                }
                .let { graph ->
                    setGraph(graph, parseNestedArgsToBundle())
                }
        }

        // If both a start route and a start destination id are stored, both navigations run, route
        // first.
        savedStateHandle.get<String>(key = START_ROUTE_KEY)?.let { startRoute ->
            val uri = Uri.parse(startRoute)
            navController.navigate(uri, getNavOptions(navController))

            // navigate(Uri) is called without a Bundle, so the nested args are merged into the
            // reached entry afterwards; with an empty back stack nothing is added.
            navController.currentBackStackEntry?.arguments?.putAll(parseNestedArgsToBundle())
        }

        savedStateHandle.get<Int>(key = START_DESTINATION_ID_KEY)?.let { startDestinationId ->
            navController.navigate(startDestinationId, null, getNavOptions(navController))
        }
    }

    private fun parseNestedArgsToBundle(): Bundle {
        // Missing nested args give an empty Bundle, so callers never get null.
        return savedStateHandle.get<Bundle>(key = NESTED_ARGS_KEY) ?: Bundle()
    }

    /**
     * Pops up to and including the graph's start destination, so the target screen replaces it at
     * the bottom of the back stack.
     */
    private fun getNavOptions(navController: NavController) = NavOptions.Builder()
        .setPopUpTo(navController.graph.startDestinationId, true)
        .build()

    internal fun setNavigator(bottomSheetNavigator: BottomSheetNavigator) {
        navigatorHolder.setNavigator(bottomSheetNavigator)
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<BottomSheetNavViewModel>

    internal companion object {
        /**
         * Keys under which the caller stores the nested args, the start route and the start
         * destination id in the SavedStateHandle.
         */
        const val NESTED_ARGS_KEY = "nested_args_key"
        const val START_ROUTE_KEY = "start_route"
        const val START_DESTINATION_ID_KEY = "start_destination_id"
    }
}
