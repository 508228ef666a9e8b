/*
 * A singleton verification status that can cross a Parcel: writing stores the int 1, and reading
 * consumes that int and returns this same object, so equality and identity checks still hold after
 * a round trip.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal object ShowEvalTimeoutError : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowEvalTimeoutError> = object : Parcelable.Creator<ShowEvalTimeoutError> {
        override fun createFromParcel(parcel: Parcel): ShowEvalTimeoutError {
            // The value is read only to advance past what writeToParcel wrote; it is never
            // checked.
            parcel.readInt()
            return ShowEvalTimeoutError
        }

        override fun newArray(size: Int): Array<ShowEvalTimeoutError?> {
            return arrayOfNulls(size)
        }
    }
}
