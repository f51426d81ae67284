/*
 * Bottom-sheet navigation commands are plain data holders with no logic of their own. The objects
 * carry nothing, while the data classes carry a destination id or root link plus an optional
 * Bundle, string arg and NavOptions.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.Command
import com.yandex.pay.core.navigation.arguments.NavigationArg

interface BottomSheetCommand : Command {

    object Back : BottomSheetCommand

    data class BackToScreen(
        val id: Int
    ) : BottomSheetCommand

    data class NavLocal(
        val id: Int,
        val bundle: Bundle? = null,
        val navOptions: NavOptions? = null
    ) : BottomSheetCommand

    /**
     * The typed args map can be turned into a single Bundle with toBundle, and arg is the
     * deprecated single-string form kept beside it.
     */
    data class NavToGraph(
        val rootLink: String,
        @Deprecated("use args field")
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, NavigationArg<*>> = emptyMap()
    ) : BottomSheetCommand

    data class RestartFlow(
        val rootLink: String,
        val navOptions: NavOptions? = null
    ) : BottomSheetCommand

    data class NewRootChain(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null
    ) : BottomSheetCommand

    object CloseBottomSheet : BottomSheetCommand
}
