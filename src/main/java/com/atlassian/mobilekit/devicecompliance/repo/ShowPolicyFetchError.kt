/*
 * Lets the single ShowPolicyFetchError verification status pass through a Parcel. It writes the
 * int 1; the creator reads and ignores that int, then returns the existing object rather than a
 * copy.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal object ShowPolicyFetchError : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowPolicyFetchError> = object : Parcelable.Creator<ShowPolicyFetchError> {
        override fun createFromParcel(parcel: Parcel): ShowPolicyFetchError {
            // The int must be read even though it is discarded, so reads line up with
            // writeToParcel.
            parcel.readInt()
            return ShowPolicyFetchError
        }

        override fun newArray(size: Int): Array<ShowPolicyFetchError?> {
            return arrayOfNulls(size)
        }
    }
}
