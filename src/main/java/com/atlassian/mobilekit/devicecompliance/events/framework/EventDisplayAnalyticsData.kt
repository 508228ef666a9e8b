/*
 * Holds the analytics attributes sent when an event is shown, and writes the whole map to a Parcel
 * with writeValue, then reads it back with readValue.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

/**
 * Data holder for the analytics attributes sent when an event is displayed.
 */
data class EventDisplayAnalyticsData(val attributes: Map<String, Any> = emptyMap()) : Parcelable {

    /**
     * The map comes back as an untyped value and is cast, so every attribute value must be a type
     * that Parcel.writeValue can write.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Map::class.java.classLoader) as Map<String, Any>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(attributes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventDisplayAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): EventDisplayAnalyticsData {
            return EventDisplayAnalyticsData(parcel)
        }

        override fun newArray(size: Int): Array<EventDisplayAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
