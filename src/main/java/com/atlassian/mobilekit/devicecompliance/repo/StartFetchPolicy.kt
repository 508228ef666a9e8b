/*
 * A singleton verification status that survives parceling without duplication. writeToParcel emits
 * the int 1, and createFromParcel reads that int, ignores it and returns the existing
 * StartFetchPolicy object.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal object StartFetchPolicy : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StartFetchPolicy> = object : Parcelable.Creator<StartFetchPolicy> {
        override fun createFromParcel(parcel: Parcel): StartFetchPolicy {
            // Reading the int keeps this read in step with the single write.
            parcel.readInt()
            return StartFetchPolicy
        }

        override fun newArray(size: Int): Array<StartFetchPolicy?> {
            return arrayOfNulls(size)
        }
    }
}
