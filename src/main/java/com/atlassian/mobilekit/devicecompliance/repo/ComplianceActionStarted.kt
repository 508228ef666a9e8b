/*
 * Singleton status for a user starting a compliance action; parcelling writes one int and always
 * restores the same object.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

/**
 * Status indicating that a user wants to start a compliance action
 */
object ComplianceActionStarted : DeviceComplianceVerificationStatus(), Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    @JvmField
    val CREATOR = object : Parcelable.Creator<ComplianceActionStarted> {
        override fun createFromParcel(parcel: Parcel): ComplianceActionStarted {
            // Consumes the int written by writeToParcel to keep the parcel aligned; its value is
            // ignored.
            parcel.readInt()
            return ComplianceActionStarted
        }

        override fun newArray(size: Int) = arrayOfNulls<ComplianceActionStarted?>(size)
    }
}
