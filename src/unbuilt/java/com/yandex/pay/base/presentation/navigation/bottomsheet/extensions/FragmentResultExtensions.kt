/*
 * Registers a fragment result listener on a fixed request key and passes any BottomSheetResult
 * found in the Bundle to the callback; bundles without one are ignored.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult

fun Fragment.listenBottomSheetResult(
    processResult: (BottomSheetResult) -> Unit
) {
    setFragmentResultListener("REQUEST_KEY") { _, bundle ->
        bundle.getParcelable<BottomSheetResult>("BUNDLE_RESULT_KEY")?.let(processResult)
    }
}
