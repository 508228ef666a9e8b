package com.atlassian.mobilekit.devicecompliance.repo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class DeviceComplianceTrackerData(
    val request: DeviceComplianceTrackerRequest,
    val status: DeviceComplianceTrackerStatus
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Request is written inline, then status by name. createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(out: Parcel, flag: Int) = with(out) {
        request.writeToParcel(out, flag)
        writeString(status.name)
    }

    companion object {
        @SuppressLint("ParcelClassLoader")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceTrackerData> {
            // valueOf throws on a name with no matching constant, so renaming a status breaks
            // reading an existing parcel.
            override fun createFromParcel(src: Parcel) = DeviceComplianceTrackerData(
                DeviceComplianceTrackerRequest.CREATOR.createFromParcel(src),
                DeviceComplianceTrackerStatus.valueOf(src.readString()!!)
            )

            override fun newArray(size: Int): Array<DeviceComplianceTrackerData?> = arrayOfNulls(size)
        }
    }
}
