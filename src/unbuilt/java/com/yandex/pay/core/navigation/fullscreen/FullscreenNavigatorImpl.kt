/*
 * Turns FullscreenCommand values into calls on the NavController from settings. Subclasses supply
 * the cancel result and the finish action, and may swap a command through updateCommandIfNeeded
 * before it is dispatched. Navigation commands use slide animators from createBaseNavOptions
 * unless the command carries its own NavOptions. Popping an empty back stack finishes with the
 * cancel result.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.IdRes
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

import com.yandex.pay.core.design.R
import com.yandex.pay.core.navigation.arguments.toBundle

public abstract class FullscreenNavigatorImpl(
    private val settings: FullscreenNavigatorSettings,
) : FullscreenNavigator {

    /**
     * Commands run one at a time in list order, so each one sees the navigation state left by the
     * one before it.
     */
    override fun applyCommands(commands: List<FullscreenCommand>) {
        commands.forEach { command ->
            applyCommand(command)
        }
    }

    protected abstract fun getCancelResult(): Parcelable

    protected abstract fun finish(result: Parcelable)

    /**
     * By default the command is returned unchanged; dispatch always acts on whatever this hook
     * returns.
     */
    protected open fun updateCommandIfNeeded(command: FullscreenCommand): FullscreenCommand = command

    private fun onEmptyBackstack() {
        finish(getCancelResult())
    }

    private fun applyCommand(command: FullscreenCommand) {
        val realCommand = updateCommandIfNeeded(command)
        when(realCommand) {
            is FullscreenCommand.Back -> back()
            is FullscreenCommand.BackToScreen -> backToScreen(realCommand)
            is FullscreenCommand.Finish<*> -> finish(realCommand.result)
            is FullscreenCommand.NavToGraph -> navigateToFlow(realCommand)
            is FullscreenCommand.NavLocal -> navigateToLocal(realCommand)
            is FullscreenCommand.NewRootChain -> newRootChain(realCommand)
            is FullscreenCommand.RestartFlow -> restartFlow(realCommand)
        }
    }

    private fun navigateToFlow(command: FullscreenCommand.NavToGraph) {
        val fullLink = command.run {
            if (arg != null) {
                "$rootLink$arg"
            } else {
                rootLink
            }
        }

        val baseNavOptions = createBaseNavOptions()
        // Explicit NavOptions replace the base options entirely, animations included.
        val navOptions = command.navOptions ?: baseNavOptions
        settings.navController.navigate(Uri.parse(fullLink), navOptions)
        // Args go into the arguments of the entry that the navigation just created; if that entry
        // or its arguments are null, the args are dropped.
        settings.navController.currentBackStackEntry?.arguments?.putAll(command.args.toBundle())
    }

    private fun navigateToLocal(command: FullscreenCommand.NavLocal) {
        val baseNavOptions = createBaseNavOptions()
        val navOptions = command.navOptions ?: baseNavOptions
        settings.navController.navigate(command.id, command.bundle, navOptions)
    }

    private fun back() {
        // popBackStack returns false when nothing could be popped, which is taken to mean the last
        // screen is being left.
        if (!settings.navController.popBackStack()) {
            onEmptyBackstack()
        }
    }

    private fun backToScreen(command: FullscreenCommand.BackToScreen) {
        // If id is not on the back stack, nothing is popped and the Boolean result is ignored.
        settings.navController.popBackStack(command.id, inclusive = false)
    }

    private fun newRootChain(command: FullscreenCommand.NewRootChain) {
        val fullLink = command.run {
            if (arg != null) {
                "$rootLink$arg"
            } else {
                rootLink
            }
        }

        // The base options pop up to the root graph inclusive, which clears the whole back stack
        // before the new link opens; with no graph, nothing happens.
        getRootGraph()?.let { rootGraph ->
            val baseNavOptions = createBaseNavOptions(rootGraph.id)
            settings.navController.navigate(Uri.parse(fullLink), command.navOptions ?: baseNavOptions)
        } ?: Unit
    }

    private fun restartFlow(command: FullscreenCommand.RestartFlow) {
        // Popping the current destination's parent graph inclusively restarts that flow; if there
        // is no current entry or parent, navigateToFlow falls back to animation-only options.
        val currentParentId = settings.navController.currentBackStackEntry?.destination?.parent?.id
        val baseNavOptions = currentParentId?.let { restartToGraphId ->
            createBaseNavOptions(restartToGraphId)
        }
        val navOptions = command.navOptions ?: baseNavOptions
        val navCommand = FullscreenCommand.NavToGraph(
            rootLink = command.rootLink,
            navOptions = navOptions,
        )
        navigateToFlow(navCommand)
    }

    private fun getRootGraph(): NavGraph? {
        var rootGraph: NavGraph? = settings.navController?.graph
        // Follows parent links until a graph with no parent is reached.
        while (rootGraph?.parent != null) {
            rootGraph = rootGraph.parent
        }
        return rootGraph
    }

    private fun createBaseNavOptions(@IdRes destinationId: Int? = null): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(R.animator.ypay_slide_in_to_left)
            .setExitAnim(R.animator.ypay_slide_out_to_left)
            .setPopEnterAnim(R.animator.ypay_slide_in_to_right)
            .setPopExitAnim(R.animator.ypay_slide_out_to_right)
            .apply {
                // With a null id, the options carry only the four animators and no popUpTo.
                if (destinationId != null) {
                    setPopUpTo(
                        /* destinationId = */ destinationId,
                        /* inclusive = */ true
                    )
                }
            }
            .build()
    }
}
