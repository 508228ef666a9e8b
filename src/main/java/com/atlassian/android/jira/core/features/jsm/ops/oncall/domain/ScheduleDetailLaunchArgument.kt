/*
 * Carries the arguments for opening a schedule detail screen through an Android Parcel, using a
 * hand-written writeToParcel and a matching Creator. Each nullable field is written as a 0/1
 * presence flag followed by its value, and each map as an entry count followed by key/value pairs.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them, so a
 * change to one side needs the same change in the other.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.time.LocalDate
import java.util.LinkedHashMap

/**
 * initialDay defaults to today's date when the object is built; an unparcelled copy keeps the
 * written date and does not recompute it.
 */
data class ScheduleDetailLaunchArgument(
    val scheduleId: String,
    val scheduleName: String,
    val initialDay: LocalDate = LocalDate.now(),
    val showFinalLayerOnly: Boolean?,
    val timeline: Timeline? = null,
    val responders: Map<String, ScheduleResponder> = emptyMap(),
    val timeZoneInfoMap: Map<String, TimeZoneInfo> = emptyMap(),
    val scheduleViewPreferences: UserScheduleViewPreferences?,
    val hasAddOverrideRight: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scheduleId)
        dest.writeString(scheduleName)
        // LocalDate goes through Java serialization, which is why the reader casts
        // readSerializable back to LocalDate.
        dest.writeSerializable(initialDay)
        // Boolean? takes two ints when present: false writes 1 then 0, true writes 1 then 1, and
        // null writes only 0.
        if (showFinalLayerOnly == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(if (showFinalLayerOnly) 1 else 0)
        }

        @Suppress("DEPRECATION")
        if (timeline == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            timeline.writeToParcel(dest, flags)
        }

        // The count comes first so the reader knows how many entries follow; an empty map writes
        // only 0.
        dest.writeInt(responders.size)
        responders.forEach { (key, value) ->
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(timeZoneInfoMap.size)
        timeZoneInfoMap.forEach { (key, value) ->
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }

        @Suppress("DEPRECATION")
        if (scheduleViewPreferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            scheduleViewPreferences.writeToParcel(dest, flags)
        }

        // The non-null flag is last in the parcel and is written as 1 or 0.
        dest.writeInt(if (hasAddOverrideRight) 1 else 0)
    }

    @Suppress("UNCHECKED_CAST")
    class Creator: Parcelable.Creator<ScheduleDetailLaunchArgument> {
        override fun createFromParcel(parcel: Parcel): ScheduleDetailLaunchArgument {
            // These strings are never written as null, so the non-null assertions hold for parcels
            // produced by writeToParcel.
            val scheduleId = parcel.readString()!!
            val scheduleName = parcel.readString()!!
            val initialDay = parcel.readSerializable() as LocalDate

            val showFinalLayerPresent = parcel.readInt()
            val showFinalLayer =
                if (showFinalLayerPresent == 0) {
                    null
                }else {
                    parcel.readInt() != 0
                }

            val timeline =
                if (parcel.readInt() == 0) {
                    null
                }else {
                    @Suppress("DEPRECATION")
                    Timeline.CREATOR.createFromParcel(parcel)
                }

            val respondersSize = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and its initial capacity
            // comes from the stored count.
            val responders = LinkedHashMap<String, ScheduleResponder>(respondersSize)
            repeat(respondersSize) {
                responders[parcel.readString()!!] = ScheduleResponder.CREATOR.createFromParcel(parcel)
            }

            val zoneInfoMapSize = parcel.readInt()
            val zoneInfoMap = LinkedHashMap<String, TimeZoneInfo>(zoneInfoMapSize)
            repeat(zoneInfoMapSize) {
                // TimeZoneInfo is read through parcelize's parcelableCreator rather than through a
                // CREATOR field.
                zoneInfoMap[parcel.readString()!!] = parcelableCreator<TimeZoneInfo>().createFromParcel(parcel)
            }

            val scheduleViewPreferences =
                if (parcel.readInt() != 0) UserScheduleViewPreferences.CREATOR.createFromParcel(parcel) else null

            val hasAddOverrideRight = parcel.readInt() != 0

            return ScheduleDetailLaunchArgument(scheduleId = scheduleId,
                scheduleName = scheduleName,
                initialDay = initialDay,
                showFinalLayerOnly = showFinalLayer,
                timeline = timeline,
                responders = responders,
                timeZoneInfoMap = zoneInfoMap,
                scheduleViewPreferences = scheduleViewPreferences,
                hasAddOverrideRight = hasAddOverrideRight)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<out ScheduleDetailLaunchArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleDetailLaunchArgument> = Creator()
    }
}
