/*
 * A one-instance verification status that supports parceling. The payload is one int, written as 1
 * and skipped on read, and createFromParcel always answers with the existing object, so a restored
 * status compares equal to the original.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal object ShowPolicyStorageError : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowPolicyStorageError> = object : Parcelable.Creator<ShowPolicyStorageError> {
        override fun createFromParcel(parcel: Parcel): ShowPolicyStorageError {
            // Reading the int keeps the Parcel position matched to writeToParcel; its value plays
            // no part in the result.
            parcel.readInt()
            return ShowPolicyStorageError
        }

        override fun newArray(size: Int): Array<ShowPolicyStorageError?> {
            return arrayOfNulls(size)
        }
    }
}
