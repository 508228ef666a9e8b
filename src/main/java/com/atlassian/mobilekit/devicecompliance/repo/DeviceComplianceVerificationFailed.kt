/*
 * Wraps a non-compliant event as a parcelable verification status. The parcel holds only the
 * event's own data, so writing and reading must both go through the event.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.events.framework.Event

/**
 * Verification status: the device breaks the policy; the first non-compliant event is shown.
 */
internal data class DeviceComplianceVerificationFailed(
    val deviceComplianceEvent: Event.NonCompliantEvent
) : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nothing else is written before or after the event, so createFromParcel can rebuild it
        // with the event's creator alone. Any new field must be written and read in the same order
        // on both sides.
        deviceComplianceEvent.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeviceComplianceVerificationFailed> {
        override fun createFromParcel(parcel: Parcel): DeviceComplianceVerificationFailed {
            return DeviceComplianceVerificationFailed(Event.NonCompliantEvent.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DeviceComplianceVerificationFailed?> {
            return arrayOfNulls(size)
        }
    }
}
