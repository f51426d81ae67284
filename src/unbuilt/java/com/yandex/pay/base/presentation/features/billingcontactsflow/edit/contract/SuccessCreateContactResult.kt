/*
 * Carries no data: as a parcelable singleton, its type alone is the bottom-sheet result.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult
import kotlinx.parcelize.Parcelize

@Parcelize
public object SuccessCreateContactResult : BottomSheetResult
