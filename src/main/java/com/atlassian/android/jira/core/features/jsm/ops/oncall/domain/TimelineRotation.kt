/*
 * Parcels a rotation with its name, order and periods, writing the periods as a count followed by
 * each period's own parcel form. CREATOR reads the fields back in the same order and rebuilds each
 * period through TimelinePeriod.CREATOR.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcel
import android.os.Parcelable

data class TimelineRotation(
    val id: String? = "",
    val name: String = "",
    val order: Float = 0f,
    val periods: List<TimelinePeriod> = listOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeFloat(order)
        // The count tells the reader how many periods follow. For example, two periods write 2 and
        // then both periods in list order.
        writeInt(periods.size)
        periods.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineRotation> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The id is read as nullable, while the name is asserted non-null to match the
                // property types.
                TimelineRotation(
                    readString(),
                    readString()!!,
                    readFloat(),
                    mutableListOf<TimelinePeriod>().apply {
                        // Reads the count first and then that many periods, so a count of zero
                        // yields an empty list.
                        repeat(readInt()) {
                            add(TimelinePeriod.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TimelineRotation>(size)
        }
    }
}
