/*
 * The minimum OS compliance subject id is a Kotlin object that also implements Parcelable, so it
 * survives being parcelled as the same singleton.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

internal object MinOSComplianceActionSubjectId :
    DeviceComplianceActionSubjectId("minOSCompliance"),
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Writes one int, and createFromParcel consumes exactly that one int.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MinOSComplianceActionSubjectId> =
        object : Parcelable.Creator<MinOSComplianceActionSubjectId> {
            // The read value is ignored; the result is always the MinOSComplianceActionSubjectId
            // singleton, never a new instance.
            override fun createFromParcel(parcel: Parcel): MinOSComplianceActionSubjectId {
                parcel.readInt()
                return MinOSComplianceActionSubjectId
            }

            override fun newArray(size: Int): Array<MinOSComplianceActionSubjectId?> = arrayOfNulls(size)
        }
}
