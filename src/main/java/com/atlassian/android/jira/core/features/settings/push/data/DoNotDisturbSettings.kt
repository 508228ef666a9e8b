/*
 * Do-not-disturb settings, with the snooze end in epoch milliseconds, made Parcelable by hand.
 */
package com.atlassian.android.jira.core.features.settings.push.data

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalTime

data class DoNotDisturbSettings(
    val enabled: Boolean,
    val snoozeEndMillis: Long,
    val start: LocalTime,
    val end: LocalTime,
    val days: Set<Int>
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order must match createFromParcel exactly: enabled as 1 or 0, snooze end, start,
     * end, then the day count and each day.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeLong(snoozeEndMillis)
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        // The size is written first so the reader knows how many ints follow; an empty set writes
        // just 0.
        parcel.writeInt(days.size)
        days.forEach { day -> parcel.writeInt(day) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoNotDisturbSettings> =
            object : Parcelable.Creator<DoNotDisturbSettings> {

                // Reads fields back in the written order. Any change to writeToParcel needs the
                // same change here, or the values shift into the wrong fields.
                override fun createFromParcel(parcel: Parcel): DoNotDisturbSettings {
                    return DoNotDisturbSettings(
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readSerializable() as LocalTime,
                        parcel.readSerializable() as LocalTime,
                        parcel.readInt().let { size ->
                            LinkedHashSet<Int>(size).apply {
                                // The LinkedHashSet is sized to the count and keeps the days in
                                // the order they were written.
                                repeat(size) {
                                    add(parcel.readInt())
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<DoNotDisturbSettings?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
