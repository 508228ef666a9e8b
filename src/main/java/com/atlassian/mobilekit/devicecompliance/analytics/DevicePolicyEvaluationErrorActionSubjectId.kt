/*
 * Supplies the "evaluationError" action subject id as a Parcelable singleton, which
 * getEvaluationErrorEvent puts on every evaluation error event. Its parcel form is one int, which
 * the creator reads and discards before returning this same object.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DevicePolicyEvaluationErrorActionSubjectId : DeviceComplianceActionSubjectId("evaluationError") {
    @JvmField
    val CREATOR: Parcelable.Creator<DevicePolicyEvaluationErrorActionSubjectId> =
        object : Parcelable.Creator<DevicePolicyEvaluationErrorActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DevicePolicyEvaluationErrorActionSubjectId {
                parcel.readInt()
                return DevicePolicyEvaluationErrorActionSubjectId
            }

            override fun newArray(size: Int): Array<DevicePolicyEvaluationErrorActionSubjectId?> = arrayOfNulls(size)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    /**
     * Nothing special such as a file descriptor is written, so the flags are zero.
     */
    override fun describeContents(): Int = 0
}
