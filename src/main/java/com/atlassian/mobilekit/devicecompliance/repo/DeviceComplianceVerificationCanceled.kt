/*
 * The canceled status is a single object, so it writes a single int, 1. Its creator consumes that
 * int and returns the same object. A parceled and restored status is therefore still the one
 * instance, and identity or equality checks against it hold.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

/**
 * Verification status: the person left the verification.
 */
internal object DeviceComplianceVerificationCanceled : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeviceComplianceVerificationCanceled> = object : Parcelable.Creator<DeviceComplianceVerificationCanceled> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationCanceled {
            parcel.readInt()
            return DeviceComplianceVerificationCanceled
        }

        override fun newArray(size: Int): Array<DeviceComplianceVerificationCanceled?> {
            return arrayOfNulls(size)
        }
    }
}
