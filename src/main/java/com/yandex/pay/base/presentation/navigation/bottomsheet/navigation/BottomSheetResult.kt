/*
 * Marker for bottom-sheet screen results, Parcelable so they can travel inside a Bundle.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.navigation

import android.os.Parcelable

interface BottomSheetResult : Parcelable
