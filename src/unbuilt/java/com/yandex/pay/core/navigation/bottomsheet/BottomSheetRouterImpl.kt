/*
 * Turns router calls into batches of bottom-sheet commands and hands them to whichever navigator
 * is attached. Each call launches on the main coroutine scope, so the navigator is checked when
 * the coroutine runs, not when the call is made. Batches that find no navigator are queued and
 * replayed in order by setNavigator.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand.Back
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand.BackToScreen
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand.CloseBottomSheet
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand.NavLocal
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand.NavToGraph
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand.NewRootChain
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand.RestartFlow
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

internal class BottomSheetRouterImpl(
    private val coroutineScopes: CoroutineScopes,
    private val destination: Map<Class<out FeaturesGraph>, FeaturesGraph>,
) : BottomSheetRouter, NavigatorHolder<BottomSheetNavigator> {

    private var navigator: BottomSheetNavigator? = null
    /**
     * Each element is one call's batch, so commands issued together are still applied together on
     * replay.
     */
    private val pendingCommands = mutableListOf<List<BottomSheetCommand>>()

    override fun setNavigator(navigator: BottomSheetNavigator) {
        this.navigator = navigator
        // Replay runs synchronously on the caller's thread, unlike new calls, which go through the
        // main scope.
        pendingCommands.forEach {
            applyCommandsOnMain(it)
        }
        // Cleared only after the loop; with a navigator set, applyCommandsOnMain never appends to
        // this list.
        pendingCommands.clear()
    }

    override fun removeNavigator() {
        // Batches arriving after this are queued until the next setNavigator.
        this.navigator = null
    }

    override fun goBack() {
        executeCommands(listOf(Back))
    }

    override fun backToScreen(id: Int) {
        executeCommands(listOf(BackToScreen(id)))
    }

    override fun closeBottomSheet() {
        executeCommands(listOf(CloseBottomSheet))
    }

    override fun navToFlow(
        key: Class<out FeaturesGraph>,
        arg: String?,
        navOptions: NavOptions?,
        args: Map<String, NavigationArg<*>>,
    ) {
        // Feature graphs are looked up by class; an unregistered key makes the call a silent
        // no-op.
        destination[key]?.run {
            executeCommands(commands = listOf(NavToGraph(startRoute, arg, navOptions, args)))
        }
    }

    /**
     * Uses the given route directly with no graph lookup, so a missing registration cannot drop
     * it.
     */
    override fun navToScreenRoute(screenRoute: ScreenRoute) {
        executeCommands(
            commands = listOf(
                NavToGraph(
                    rootLink = screenRoute.route,
                    arg = null,
                    navOptions = screenRoute.navOptions,
                    args = screenRoute.args
                )
            )
        )
    }

    override fun navToLocal(id: Int, bundle: Bundle?, navOptions: NavOptions?) {
        executeCommands(commands = listOf(NavLocal(id, bundle, navOptions)))
    }

    override fun newRootChainFlow(key: Class<out FeaturesGraph>, arg: String?, navOptions: NavOptions?) {
        destination[key]?.run {
            executeCommands(commands = listOf(NewRootChain(startRoute, arg, navOptions)))
        }
    }

    override fun restartFlow(key: Class<out FeaturesGraph>, navOptions: NavOptions?) {
        destination[key]?.run {
            executeCommands(commands = listOf(RestartFlow(startRoute, navOptions)))
        }
    }

    private fun executeCommands(commands: List<BottomSheetCommand>) {
        coroutineScopes.mainScope.launch { applyCommandsOnMain(commands) }
    }

    private fun applyCommandsOnMain(commands: List<BottomSheetCommand>) {
        // The local copy lets the null check and the call see the same navigator even if the
        // property changes in between.
        val navigator = navigator
        if (navigator != null) {
            navigator.applyCommands(commands)
        } else {
            pendingCommands.add(commands)
        }
    }
}
