/*
 * Holds the "evaluationTimeoutError" action subject id as a Parcelable singleton, which the
 * verification timeout event in GASDeviceComplianceEvents refers to. writeToParcel emits a single
 * int and createFromParcel consumes that int, so the reader stays in step with the writer and
 * always gets this object back.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DevicePolicyEvaluationTimeoutErrorActionSubjectId : DeviceComplianceActionSubjectId("evaluationTimeoutError") {
    @JvmField
    val CREATOR: Parcelable.Creator<DevicePolicyEvaluationTimeoutErrorActionSubjectId> =
        object : Parcelable.Creator<DevicePolicyEvaluationTimeoutErrorActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DevicePolicyEvaluationTimeoutErrorActionSubjectId {
                parcel.readInt()
                return DevicePolicyEvaluationTimeoutErrorActionSubjectId
            }

            override fun newArray(size: Int): Array<DevicePolicyEvaluationTimeoutErrorActionSubjectId?> =
                arrayOfNulls(size)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    override fun describeContents(): Int = 0
}
