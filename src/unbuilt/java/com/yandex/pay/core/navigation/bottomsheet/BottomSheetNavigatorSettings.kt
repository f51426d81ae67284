/*
 * Bundles the navigator's dependencies; the fragment resolver is invoked on each use rather than
 * captured once.
 */
package com.yandex.pay.core.navigation.bottomsheet

import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

data class BottomSheetNavigatorSettings(
    val navFragmentResolver: () -> BottomSheetDialogFragment,
    val bottomSheetContainerId: Int,
    val navController: NavController,
)
