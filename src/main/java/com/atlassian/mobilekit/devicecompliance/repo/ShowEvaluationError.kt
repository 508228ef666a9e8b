/*
 * A parcelable singleton verification status. Its Parcel form is a single int that is written and
 * then discarded on read, so unparceling never creates a second instance and `==` or `is` checks
 * keep working.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable

internal object ShowEvaluationError : DeviceComplianceVerificationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ShowEvaluationError> = object : Parcelable.Creator<ShowEvaluationError> {
        override fun createFromParcel(parcel: Parcel): ShowEvaluationError {
            // Consumes the int written by writeToParcel so the read matches the write, then hands
            // back the shared object.
            parcel.readInt()
            return ShowEvaluationError
        }

        override fun newArray(size: Int): Array<ShowEvaluationError?> {
            return arrayOfNulls(size)
        }
    }
}
