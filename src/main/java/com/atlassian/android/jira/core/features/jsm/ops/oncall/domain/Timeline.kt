/*
 * Describes one on-call timeline window: its start and end times, a UTC offset and time zone, one
 * required schedule layer and two optional layers. writeToParcel and CREATOR.createFromParcel
 * flatten and rebuild it by hand, so both must handle the fields in the same order. Nested layers
 * are written and read by TimelineLayer's own methods, and each optional layer is preceded by a
 * 0/1 presence flag.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcel
import android.os.Parcelable

data class Timeline(
    val currentTime: Long,
    val startMillis: Long,
    val startTimeUtcMillis: Long,
    val endMillis: Long,
    val endTimeUtcMillis: Long,
    val utcTimeOffsetMillis: Long,
    val timeZone: String,
    val scheduleLayer: TimelineLayer,
    val finalLayer: TimelineLayer?,
    val overrideLayer: TimelineLayer?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(currentTime)
        parcel.writeLong(startMillis)
        parcel.writeLong(startTimeUtcMillis)
        parcel.writeLong(endMillis)
        parcel.writeLong(endTimeUtcMillis)
        parcel.writeLong(utcTimeOffsetMillis)
        parcel.writeString(timeZone)
        scheduleLayer.writeToParcel(parcel, flags)

        // A 0 flag means the layer is absent; a 1 means the layer's fields follow, so the reader
        // must check this flag before calling TimelineLayer.CREATOR.
        if (finalLayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            finalLayer.writeToParcel(parcel, flags)
        }

        if (overrideLayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overrideLayer.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Timeline> {
            // Reads values back in exactly the order writeToParcel wrote them; reordering any read
            // would misalign every later field. For example, a missing finalLayer writes 0 and
            // reads back as null, and the next int read is overrideLayer's flag.
            override fun createFromParcel(parcel: Parcel): Timeline =
                Timeline(
                    currentTime = parcel.readLong(),
                    startMillis = parcel.readLong(),
                    startTimeUtcMillis = parcel.readLong(),
                    endMillis = parcel.readLong(),
                    endTimeUtcMillis = parcel.readLong(),
                    utcTimeOffsetMillis = parcel.readLong(),
                    timeZone = parcel.readString()!!,
                    scheduleLayer = TimelineLayer.CREATOR.createFromParcel(parcel),
                    finalLayer = if (parcel.readInt() == 0) null else TimelineLayer.CREATOR.createFromParcel(
                        parcel
                    ),
                    overrideLayer = if (parcel.readInt() == 0) null else TimelineLayer.CREATOR.createFromParcel(
                        parcel
                    )
                )

            override fun newArray(size: Int): Array<Timeline?> = arrayOfNulls(size)
        }
    }
}
