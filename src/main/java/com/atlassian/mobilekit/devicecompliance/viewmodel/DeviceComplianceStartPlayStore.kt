/*
 * A verification status that carries an optional key and survives parceling. Its only state is
 * that nullable string, and the string is written and read as the parcel's sole content.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationStatus

/**
 * Compliance verification status; instantAppKey defaults to null when no key is supplied.
 */
internal data class DeviceComplianceStartPlayStore(val instantAppKey: String? = null) : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it back, so a missing key comes
        // through unparceling as null.
        out.writeString(instantAppKey)
    }

    companion object CREATOR : Parcelable.Creator<DeviceComplianceStartPlayStore> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceStartPlayStore {
            return DeviceComplianceStartPlayStore(parcel.readString())
        }

        override fun newArray(size: Int): Array<DeviceComplianceStartPlayStore?> {
            return arrayOfNulls(size)
        }
    }
}
