/*
 * Router for bottom-sheet flows that can also dismiss the whole sheet.
 */
package com.yandex.pay.core.navigation.bottomsheet

import com.yandex.pay.core.navigation.Router

internal interface BottomSheetRouter : Router {

    fun closeBottomSheet()
}
