/*
 * A singleton analytics subject id for instant app compliance that can be passed through a Parcel:
 * it writes one int, and reading it back gives the same object rather than a copy.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

internal object InstantAppComplianceActionSubjectId :
    DeviceComplianceActionSubjectId("instantAppCompliance"),
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The int carries no data; createFromParcel reads it and discards it.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InstantAppComplianceActionSubjectId> =
        object : Parcelable.Creator<InstantAppComplianceActionSubjectId> {
            override fun createFromParcel(parcel: Parcel): InstantAppComplianceActionSubjectId {
                parcel.readInt()
                return InstantAppComplianceActionSubjectId
            }

            override fun newArray(size: Int): Array<InstantAppComplianceActionSubjectId?> = arrayOfNulls(size)
        }
}
