/*
 * Navigation entry for changing the authorized user: exposes the deep-link start route and
 * inflates the feature's graph so the bottom-sheet container can add it as a nested destination.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.core.navigation.arguments.NavigationArg

internal class ChangeAuthorizedUserDestination : ChangeAuthorizedUserFeature {

    override val startRoute: String = START_ROUTE
    override fun provideFeaturesGraph(
        navController: NavController
    ) = navController.navInflater.inflate(R.navigation.ypay_change_authorized_user_graph)

    /**
     * Only forwards to the interface's default implementation, adding no arguments or options of
     * its own.
     */
    override fun createFeatureScreen(
        route: String?,
        options: NavOptions?,
        args: Map<String, NavigationArg<*>>?
    ) = super.createFeatureScreen(
        route = route,
        options = options,
        args = args,
    )

    private companion object {
        const val START_ROUTE: String = "yandex-pay://change/authorized/user"
    }
}
