/*
 * Singleton status for a started logout. It writes a single placeholder int, and its creator reads
 * and discards that int before returning the same object.
 */
package com.atlassian.mobilekit.eus.repo

import android.os.Parcel
import android.os.Parcelable

object StepUpAccountLogoutInitiated : StepUpFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<StepUpAccountLogoutInitiated> =
        object : Parcelable.Creator<StepUpAccountLogoutInitiated> {
            override fun createFromParcel(source: Parcel): StepUpAccountLogoutInitiated {
                source.readInt()
                return StepUpAccountLogoutInitiated
            }

            override fun newArray(size: Int): Array<StepUpAccountLogoutInitiated?> = arrayOfNulls(size)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is never inspected; it only has to match the one int that createFromParcel
        // consumes.
        dest.writeInt(1)
    }
}
