/*
 * A parcelable singleton subject id for local auth compliance analytics; it writes a single int
 * and returns the same object when it is unparcelled.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

internal object LocalAuthComplianceActionSubjectId :
    DeviceComplianceActionSubjectId("localAuthCompliance"),
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The written int is only read and dropped on the way back, so every value of it gives the
        // same result.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LocalAuthComplianceActionSubjectId> =
        object : Parcelable.Creator<LocalAuthComplianceActionSubjectId> {
            // Returning the object itself keeps one instance, so identity checks against
            // LocalAuthComplianceActionSubjectId still hold after a Parcel round trip.
            override fun createFromParcel(parcel: Parcel): LocalAuthComplianceActionSubjectId {
                parcel.readInt()
                return LocalAuthComplianceActionSubjectId
            }

            override fun newArray(size: Int): Array<LocalAuthComplianceActionSubjectId?> = arrayOfNulls(size)
        }
}
