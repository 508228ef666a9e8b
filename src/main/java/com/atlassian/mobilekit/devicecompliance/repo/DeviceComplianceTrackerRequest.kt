/*
 * Identifies one tracker request by id and carries the non-compliant event it concerns. It parcels
 * itself as the id string followed by the event written inline.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.idcore.repository.RepoRequest

data class DeviceComplianceTrackerRequest(
    override val requestId: String,
    val deviceComplianceEvent: Event.NonCompliantEvent
) : RepoRequest, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestId)
        deviceComplianceEvent.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceTrackerRequest> {
            // Reads the id first, then the event through its CREATOR, matching writeToParcel. A
            // null id string fails on !!.
            override fun createFromParcel(src: Parcel) = DeviceComplianceTrackerRequest(
                src.readString()!!,
                Event.NonCompliantEvent.CREATOR.createFromParcel(src)
            )

            override fun newArray(size: Int): Array<DeviceComplianceTrackerRequest?> = arrayOfNulls(size)
        }
    }
}
