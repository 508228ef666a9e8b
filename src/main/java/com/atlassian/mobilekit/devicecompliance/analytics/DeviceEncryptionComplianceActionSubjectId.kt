/*
 * Exposes the "deviceEncryptionCompliance" action subject id as a single Parcelable object.
 * Writing stores one int marker, and reading consumes it and returns this same singleton, so the
 * object keeps its identity after a parcel round trip.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DeviceEncryptionComplianceActionSubjectId :
    DeviceComplianceActionSubjectId("deviceEncryptionCompliance") {

    @JvmField
    val CREATOR: Parcelable.Creator<DeviceEncryptionComplianceActionSubjectId> =
        object : Parcelable.Creator<DeviceEncryptionComplianceActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DeviceEncryptionComplianceActionSubjectId {
                // Read only to move past the marker; its value is never checked.
                parcel.readInt()
                return DeviceEncryptionComplianceActionSubjectId
            }

            override fun newArray(size: Int): Array<DeviceEncryptionComplianceActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
