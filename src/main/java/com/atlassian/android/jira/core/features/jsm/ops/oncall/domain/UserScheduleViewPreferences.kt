/*
 * Holds a user's chosen schedule look, card and time-zone types and passes them between Android
 * components as a parcel. Each enum is written by its constant name and restored with valueOf in
 * the same look, card, time-zone order.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcel
import android.os.Parcelable

data class UserScheduleViewPreferences(
    val lookType: ScheduleLookType,
    val cardType: ScheduleCardType,
    val timeZoneType: ScheduleTimeZoneType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel, because swapping two writes would pass one
        // enum's name to another enum's valueOf.
        dest.writeString(lookType.name)
        dest.writeString(cardType.name)
        dest.writeString(timeZoneType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserScheduleViewPreferences> {
            override fun createFromParcel(parcel: Parcel): UserScheduleViewPreferences {
                // valueOf throws IllegalArgumentException when a name matches no constant in that
                // enum.
                return UserScheduleViewPreferences(
                    ScheduleLookType.valueOf(parcel.readString()!!),
                    ScheduleCardType.valueOf(parcel.readString()!!),
                    ScheduleTimeZoneType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<UserScheduleViewPreferences?> {
                return arrayOfNulls(size)
            }
        }
    }
}
