/*
 * Uses the same scheme as the canceled status: it writes the int 1, and its creator reads and
 * discards that int. The creator returns the single object, so the restored status is identical to
 * the one written. The int read back is never compared, so any value gives success.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

/**
 * Verification status: the device complies and the policy is saved.
 */
internal object DeviceComplianceVerificationSuccess : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeviceComplianceVerificationSuccess> = object : Parcelable.Creator<DeviceComplianceVerificationSuccess> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationSuccess {
            parcel.readInt()
            return DeviceComplianceVerificationSuccess
        }

        override fun newArray(size: Int): Array<DeviceComplianceVerificationSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
