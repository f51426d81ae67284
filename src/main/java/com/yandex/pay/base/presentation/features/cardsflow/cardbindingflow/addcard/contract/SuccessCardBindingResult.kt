/*
 * Represents a successful card binding as a bottom-sheet result that comes back out of a parcel as
 * the same singleton object.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult

object SuccessCardBindingResult : BottomSheetResult {
    @JvmField
    final val CREATOR: Parcelable.Creator<SuccessCardBindingResult> = Creator()

    class Creator : Parcelable.Creator<SuccessCardBindingResult> {
        override fun createFromParcel(parcel: Parcel): SuccessCardBindingResult {
            // Reads the int written by writeToParcel so the parcel stays aligned, then returns the
            // singleton.
            parcel.readInt()
            return SuccessCardBindingResult
        }

        override fun newArray(size: Int) = arrayOfNulls<SuccessCardBindingResult>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
