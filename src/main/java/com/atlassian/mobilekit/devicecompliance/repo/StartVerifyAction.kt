/*
 * A verification status wrapping one EventAction so it can travel through a Parcel. Writing nests
 * the action as a Parcelable; reading rebuilds a new StartVerifyAction around the restored action.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.events.framework.EventAction

internal data class StartVerifyAction(val action: EventAction) : DeviceComplianceVerificationStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(action, flags)
    }

    /**
     * A companion named CREATOR supplies the static CREATOR field that Parcelable unparceling
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<StartVerifyAction> {
        override fun createFromParcel(parcel: Parcel): StartVerifyAction {
            // readParcelable uses this class's loader to find EventAction; the !! throws
            // NullPointerException when the stored action is null.
            return StartVerifyAction(parcel.readParcelable(StartVerifyAction::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<StartVerifyAction?> {
            return arrayOfNulls(size)
        }
    }
}
