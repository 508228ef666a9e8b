/*
 * A tracker status that carries one EventAction across a Parcel. The action is the whole payload:
 * it is written as a nested Parcelable and read back into a new instance, and data-class equality
 * compares the actions.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.events.framework.EventAction

internal data class StartTrackerComplianceAction(val action: EventAction) : DeviceComplianceTrackerStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(action, flags)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field the Parcelable framework looks
     * for.
     */
    companion object CREATOR : Parcelable.Creator<StartTrackerComplianceAction> {
        override fun createFromParcel(parcel: Parcel): StartTrackerComplianceAction {
            // This class's loader resolves the nested EventAction type; if the Parcel held null
            // here, the !! throws NullPointerException.
            return StartTrackerComplianceAction(parcel.readParcelable(StartTrackerComplianceAction::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<StartTrackerComplianceAction?> {
            return arrayOfNulls(size)
        }
    }
}
