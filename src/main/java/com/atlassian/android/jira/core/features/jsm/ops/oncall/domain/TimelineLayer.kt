/*
 * Holds one layer's relative start and end and its rotations, and parcels them as two longs, a
 * count, then each rotation in list order. The count tells createFromParcel how many
 * TimelineRotation records to read before the data that follows.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcel
import android.os.Parcelable

data class TimelineLayer(
    val relativeStartTime: Long,
    val relativeEndTime: Long,
    val rotations: List<TimelineRotation>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(relativeStartTime)
        parcel.writeLong(relativeEndTime)
        parcel.writeInt(rotations.size)
        rotations.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineLayer> {
            override fun createFromParcel(parcel: Parcel): TimelineLayer {
                val relativeStartTime = parcel.readLong()
                val relativeEndTime = parcel.readLong()

                // The count written before the rotations says how many entries to read. An empty
                // list writes 0 and reads back as an empty list.
                val rotationsSize = parcel.readInt()
                // Presizing to the known count avoids regrowing the list while it is filled.
                val rotations = ArrayList<TimelineRotation>(rotationsSize)
                repeat(rotationsSize) {
                    rotations.add(TimelineRotation.CREATOR.createFromParcel(parcel))
                }

                return TimelineLayer(relativeStartTime, relativeEndTime, rotations)
            }

            override fun newArray(size: Int): Array<TimelineLayer?> = arrayOfNulls(size)
        }
    }
}
