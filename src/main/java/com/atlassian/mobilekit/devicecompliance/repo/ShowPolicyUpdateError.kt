/*
 * Unlike its sibling error objects, this singleton is a tracker status rather than a verification
 * status. Across a Parcel it is a single int, written as 1 and ignored on read, and unparceling
 * returns the same object.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal object ShowPolicyUpdateError : DeviceComplianceTrackerStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowPolicyUpdateError> = object : Parcelable.Creator<ShowPolicyUpdateError> {
        override fun createFromParcel(parcel: Parcel): ShowPolicyUpdateError {
            // Consumes the int written above; the object returned never depends on it.
            parcel.readInt()
            return ShowPolicyUpdateError
        }

        override fun newArray(size: Int): Array<ShowPolicyUpdateError?> {
            return arrayOfNulls(size)
        }
    }
}
