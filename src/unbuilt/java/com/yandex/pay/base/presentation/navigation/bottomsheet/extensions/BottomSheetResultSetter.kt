/*
 * Lets a fragment publish a BottomSheetResult through the Fragment Result API, wrapping it in a
 * Bundle under a fixed request key.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult

interface BottomSheetResultSetter<T : BottomSheetResult> {
    fun Fragment.setBottomSheetResult(
        result: T
    ) {
        // The Bundle key matches the one read by listenBottomSheetResult.
        setFragmentResult(
            requestKey = "CHILD_REQUEST_KEY",
            result = bundleOf("BUNDLE_RESULT_KEY" to result),
        )
    }
}
