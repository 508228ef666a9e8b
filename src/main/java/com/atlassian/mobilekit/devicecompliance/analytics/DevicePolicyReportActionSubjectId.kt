/*
 * Defines the "devicePolicyReport" action subject id as a Parcelable singleton, and every event
 * built by getDeviceComplianceReportEvent carries it.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DevicePolicyReportActionSubjectId :
    DeviceComplianceActionSubjectId("devicePolicyReport") {

    @JvmField
    val CREATOR: Parcelable.Creator<DevicePolicyReportActionSubjectId> =
        object : Parcelable.Creator<DevicePolicyReportActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DevicePolicyReportActionSubjectId {
                // Consumes the int written by writeToParcel; the singleton is returned whatever
                // that value is, so unparcelling never makes a second instance.
                parcel.readInt()
                return DevicePolicyReportActionSubjectId
            }

            override fun newArray(size: Int): Array<DevicePolicyReportActionSubjectId?> {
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
