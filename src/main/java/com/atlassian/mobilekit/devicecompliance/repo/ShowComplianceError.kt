/*
 * A singleton tracker status that can still be put in a parcel, as its subtypes require.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

/**
 * Tracker status: the non-compliant event is shown with its actions.
 */
internal object ShowComplianceError : DeviceComplianceTrackerStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A single int is written so the creator always has exactly one value to consume.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowComplianceError> = object : Parcelable.Creator<ShowComplianceError> {
        override fun createFromParcel(parcel: Parcel): ShowComplianceError {
            // The int is read and discarded to keep the parcel position in step, and the same
            // object instance is returned.
            parcel.readInt()
            return ShowComplianceError
        }

        override fun newArray(size: Int): Array<ShowComplianceError?> {
            return arrayOfNulls(size)
        }
    }
}
