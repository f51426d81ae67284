/*
 * Turns bottom-sheet navigation commands into NavController calls, applying each command of a
 * batch in order and dismissing the hosting BottomSheetDialogFragment when a back press finds
 * nothing to pop. Graph and flow commands navigate by a URI built from a route plus an optional
 * argument. Their default options either push on top of the stack or pop up to and including a
 * given graph. Every navigation first pins the sheet container's height and attaches the container
 * as a shared element; only returning to a specific screen resets that height.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.pay.core.navigation.arguments.toBundle

class BottomSheetNavigatorImpl(
    private val settings: BottomSheetNavigatorSettings,
) : BottomSheetNavigator {

    override fun applyCommands(commands: List<BottomSheetCommand>) {
        commands.forEach { applyCommand(it) }
    }

    private fun onEmptyBackstack() {
        closeBottomSheet()
    }

    private fun applyCommand(command: BottomSheetCommand) {
        when (command) {
            is BottomSheetCommand.Back -> back()
            is BottomSheetCommand.CloseBottomSheet -> closeBottomSheet()
            is BottomSheetCommand.BackToScreen -> backToScreen(command)
            is BottomSheetCommand.NavToGraph -> navigateToFlow(command)
            is BottomSheetCommand.NavLocal -> navigateToLocal(command)
            is BottomSheetCommand.NewRootChain -> newRootChain(command)
            is BottomSheetCommand.RestartFlow -> restartFlow(command)
        }
    }

    private fun navigateToFlow(command: BottomSheetCommand.NavToGraph) {
        val flowRoute = command.rootLink
        val arg = command.arg
        // The argument is appended verbatim, so route "flow/" with arg "7" gives "flow/7"; a null
        // arg leaves the route unchanged.
        val target = arg?.let { flowRoute + arg } ?: flowRoute
        val extras = getExtras()

        // Caller options replace the default entirely; the default has no popUpTo, so the flow is
        // pushed on top of the existing stack.
        val options = command.navOptions ?: createBaseNavOptions()
        settings.navController.navigate(target.toUri(), options, extras)

        // Runs after navigate so currentBackStackEntry is the newly pushed destination; the typed
        // args are merged into its existing bundle, and same-named keys are overwritten.
        settings.navController.currentBackStackEntry?.arguments?.apply {
            command.args.toBundle().also { putAll(it) }
        }
    }

    private fun navigateToLocal(command: BottomSheetCommand.NavLocal) {
        val extras = getExtras()
        settings.navController.navigate(
            resId = command.id,
            args = command.bundle,
            navOptions = command.navOptions,
            navigatorExtras = extras
        )
    }

    private fun back() {
        // popBackStack returns false when nothing was popped, so the empty stack closes the whole
        // sheet instead.
        if (!settings.navController.popBackStack()) {
            onEmptyBackstack()
        }
    }

    private fun backToScreen(command: BottomSheetCommand.BackToScreen) {
        // Undoes the height pinned by getExtras so the earlier screen can size the sheet to its
        // own content.
        resetAnimationArtifacts()
        settings.navController.popBackStack(command.id, false)
    }

    private fun newRootChain(command: BottomSheetCommand.NewRootChain) {
        var route = command.rootLink
        if (command.arg != null) {
            route = route + command.arg
        }
        val extras = getExtras()
        // The root graph's id is the default popUpTo target, so the whole back stack is cleared
        // before the route is pushed; with no graph, nothing is navigated.
        val destinationId = getRootGraph()?.id
        destinationId?.run {
            settings.navController.navigate(
                route.toUri(),
                command.navOptions ?: createBaseNavOptions(this),
                extras,
            )
        }
    }

    private fun restartFlow(command: BottomSheetCommand.RestartFlow) {
        // The parent is the nested graph holding the current screen; popping it inclusively
        // discards the running flow before its start route is pushed again. With no current entry,
        // options stay null and navigateToFlow falls back to options without popUpTo.
        val destinationId = settings.navController.currentBackStackEntry?.destination?.parent?.id
        val options = destinationId?.let { createBaseNavOptions(it) }
        val navToGraphCommand = BottomSheetCommand.NavToGraph(
            rootLink = command.rootLink,
            arg = null,
            navOptions = command.navOptions ?: options
        )
        navigateToFlow(navToGraphCommand)
    }

    // Walks up to the topmost graph
    private fun getRootGraph(): NavGraph? {
        var graph: NavGraph? = settings.navController.graph
        while (graph?.parent != null) {
            graph = graph.parent
        }
        return graph
    }

    private fun getExtras(): FragmentNavigator.Extras? {
        val container = settings.navFragmentResolver().view
            ?.findViewById<View>(settings.bottomSheetContainerId)
        return container?.let {
            // Returns null when the fragment has no view or no such container, so navigation then
            // runs without a shared element.
            FragmentNavigatorExtras(container to TRANSITION_NAME)
                .also {
                    // Pin the container to its current height for the transition
                    val layoutParams = container.layoutParams
                    layoutParams.height = container.height
                    container.layoutParams = layoutParams
                }
        }
    }

    private fun closeBottomSheet() {
        val fragment = settings.navFragmentResolver()
        fragment.dismiss()
    }

    private fun resetAnimationArtifacts() {
        val viewContainer = settings.navFragmentResolver().view
            ?.findViewById<View>(settings.bottomSheetContainerId)
        viewContainer?.let {
            val layoutParams = viewContainer.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewContainer.layoutParams = layoutParams
        }
    }

    private fun createBaseNavOptions(destinationId: Int? = null): NavOptions {
        return NavOptions.Builder().apply {
            // Inclusive popUpTo without saved state removes destinationId and everything above it
            // for good.
            destinationId?.run { setPopUpTo(destinationId, inclusive = true, saveState = false) }
        }.build()
    }

    companion object {
        const val TRANSITION_NAME = "paymentTransition"
    }
}
