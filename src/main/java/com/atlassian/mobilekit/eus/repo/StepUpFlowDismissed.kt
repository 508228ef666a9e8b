/*
 * Singleton status for a dismissed flow, parcelled the same way: one int is written, then read
 * back and ignored, and the single instance is returned.
 */
package com.atlassian.mobilekit.eus.repo

import android.os.Parcel
import android.os.Parcelable

internal object StepUpFlowDismissed : StepUpFlowStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StepUpFlowDismissed> =
        object : Parcelable.Creator<StepUpFlowDismissed> {
            override fun createFromParcel(source: Parcel): StepUpFlowDismissed {
                // Reading the int keeps the parcel position aligned with what writeToParcel wrote.
                source.readInt()
                return StepUpFlowDismissed
            }

            override fun newArray(size: Int): Array<StepUpFlowDismissed?> = arrayOfNulls(size)
        }
}
