package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * A single period on an on-call timeline
 */
data class TimelinePeriod(
    val id: String = UUID.randomUUID().toString(),
    val isTrueEndTime: Boolean = false,
    val isTrueStartTime: Boolean = false,

    /**
     * The time since the epoch (utc) in milliseconds that defines the start of this period
     */
    val startTimeUtcMillis: Long = 0,

    /**
     * The time since the epoch (utc) in milliseconds that defines the end of this period
     */
    val endTimeUtcMillis: Long = 0,

    /**
     * A time offset in milliseconds relative to 0 hours that defines the start of this period.
     */
    val periodStartOffsetMillis: Long = 0,

    /**
     * A time offset in milliseconds relative to 0 hours that defines the end of this period.
     */
    val periodEndOffsetMillis: Long = 0,

    val periodType: TimelinePeriodType? = null,
    val responder: TimelineResponder = TimelineResponder("noone", null)
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writing id keeps a restored period's identity. Without it, the default would assign a fresh
     * random UUID and the copy would no longer equal the original.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isTrueEndTime) 1 else 0)
        parcel.writeInt(if (isTrueStartTime) 1 else 0)
        parcel.writeLong(startTimeUtcMillis)
        parcel.writeLong(endTimeUtcMillis)
        parcel.writeLong(periodStartOffsetMillis)
        parcel.writeLong(periodEndOffsetMillis)

        if (periodType == null) {
            parcel.writeInt(0)
        } else {
            // periodType is stored by its enum name after a presence flag, so renaming a constant
            // changes what is stored.
            parcel.writeInt(1)
            parcel.writeString(periodType.name)
        }

        // The responder is written last and is read back by TimelineResponder.CREATOR in the same
        // position.
        responder.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelinePeriod> {
            override fun createFromParcel(parcel: Parcel): TimelinePeriod =
                TimelinePeriod(
                    id = parcel.readString()!!,
                    isTrueEndTime = parcel.readInt() != 0,
                    isTrueStartTime = parcel.readInt() != 0,
                    startTimeUtcMillis = parcel.readLong(),
                    endTimeUtcMillis = parcel.readLong(),
                    periodStartOffsetMillis = parcel.readLong(),
                    periodEndOffsetMillis = parcel.readLong(),
                    periodType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // constant.
                        TimelinePeriodType.valueOf(parcel.readString()!!)
                    },
                    responder = TimelineResponder.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<TimelinePeriod?> = arrayOfNulls(size)
        }
    }
}
