package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.IdRes
import androidx.navigation.NavOptions

import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.arguments.NavigationArg

/**
 * Commands are applied in list order by FullscreenNavigatorImpl. A subclass may replace each
 * command before it is dispatched. Explicit navOptions replace the default slide animations
 * entirely.
 */
internal sealed interface FullscreenCommand : Command {
    /**
     * Go to the screen/flow by Screen/Flow argument
     */
    data class NavToGraph(
        val rootLink: String,
        @Deprecated("use args field")
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg<*>> = emptyMap(),
    ) : FullscreenCommand

    /**
     * Go to the local screen by its id
     */
    data class NavLocal(
        @IdRes val id: Int,
        val bundle: Bundle? = null,
        val navOptions: NavOptions? = null,
    ) : FullscreenCommand

    /**
     * If nothing can be popped, the navigator finishes with the cancel result instead of staying
     * on screen.
     */
    object Back : FullscreenCommand

    /**
     * Go back to the screen specified by [id]
     */
    data class BackToScreen(
        @IdRes val id: Int,
    ) : FullscreenCommand

    /**
     * Go to the screen/flow by Screen/Flow argument
     */
    data class NewRootChain(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null,
    ) : FullscreenCommand

    /**
     * Go to the first screen/flow by Screen/Flow argument
     */
    data class RestartFlow(
        val rootLink: String,
        val navOptions: NavOptions? = null,
    ) : FullscreenCommand

    /**
     * Finishes the navigation with [result].
     */
    data class Finish<Result: Parcelable>(val result: Result) : FullscreenCommand
}
