/*
 * Holds a duration split into weeks, days, hours and minutes, and lets it travel in a Parcel as
 * four ints.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import android.os.Parcel
import android.os.Parcelable

/**
 * A time duration with up to week precision.
 */
data class Estimate(
    val weeks: Int = 0,
    val days: Int = 0,
    val hours: Int = 0,
    val minutes: Int = 0
) : Parcelable {
    /**
     * Nothing special such as a file descriptor is written, so the content flags are zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(weeks)
        writeInt(days)
        writeInt(hours)
        writeInt(minutes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Estimate> = object : Parcelable.Creator<Estimate> {
            // Reads the four ints back in the same order writeToParcel wrote them. Changing one
            // order without the other would silently swap fields.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Estimate(
                    weeks = readInt(),
                    days = readInt(),
                    hours = readInt(),
                    minutes = readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Estimate>(size)
        }
    }
}
