/*
 * Navigation entry for the NFC card scanner: exposes its deep-link start route and inflates the
 * scanner graph for nesting in the bottom-sheet container.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature
import com.yandex.pay.core.navigation.arguments.NavigationArg

internal class NFCScannerDestination : NFCScannerFeature {

    override val startRoute: String = START_ROUTE

    override fun provideFeaturesGraph(
        navController: NavController
    ) = navController.navInflater.inflate(R.navigation.ypay_nfc_scanner_graph)

    /**
     * Only forwards to the interface's default implementation, with no extra arguments or options.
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
        const val START_ROUTE: String = "yandex-pay://card/nfc/scanner"
    }
}
