/*
 * Holds the tracker screen's state and carries it across a Parcel. That state is the request with
 * its non-compliant event, the current status, and whether the primary and secondary actions show.
 * Writing and reading follow one fixed order.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class DeviceComplianceTrackerRepoData(
    val request: DeviceComplianceTrackerRequest,
    val status: DeviceComplianceTrackerStatus,
    val isPrimaryActionVisible: Boolean = false,
    val isSecondaryActionVisible: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Request is written inline, then the status as a parcelable and the two action flags.
     * createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flag: Int) = with(out) {
        request.writeToParcel(out, flag)
        writeParcelable(status, flag)
        // Booleans are stored as ints, 1 for true and 0 for false.
        writeInt(if (isPrimaryActionVisible) 1 else 0)
        writeInt(if (isSecondaryActionVisible) 1 else 0)
    }

    companion object {
        @SuppressLint("ParcelClassLoader")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceTrackerRepoData> {
            // Reads in write order: the request through its own CREATOR, then the status using
            // this class's class loader, then the two flags. The status is forced non-null with
            // !!, which throws if the read yields null. For the flags, any non-zero int reads as
            // true, so a stored 1 gives true and 0 gives false.
            override fun createFromParcel(src: Parcel) = DeviceComplianceTrackerRepoData(
                DeviceComplianceTrackerRequest.CREATOR.createFromParcel(src),
                src.readParcelable(DeviceComplianceTrackerRepoData::class.java.classLoader)!!,
                src.readInt() != 0,
                src.readInt() != 0
            )

            override fun newArray(size: Int): Array<DeviceComplianceTrackerRepoData?> = arrayOfNulls(size)
        }
    }
}
