/*
 * Holds an event's description text and optional accessibility text, and writes both to a Parcel
 * by hand. The nested Creator reads them back in the same order.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

/**
 * Data for event Description.
 */
data class EventDescriptionData(
    val descriptionText: EventTextData,
    val accessibilityText: EventTextData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        descriptionText.writeToParcel(parcel, flags)

        // A 0 or 1 marker is written before the optional text so the reader knows whether text
        // follows. The Creator reads this int right after the description.
        if (accessibilityText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accessibilityText.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<EventDescriptionData> {
        override fun createFromParcel(parcel: Parcel): EventDescriptionData {
            return EventDescriptionData(
                descriptionText = EventTextData.CREATOR.createFromParcel(parcel),
                accessibilityText = if (parcel.readInt() == 0) {
                    null
                } else {
                    EventTextData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<EventDescriptionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventDescriptionData> = Creator()
    }
}
