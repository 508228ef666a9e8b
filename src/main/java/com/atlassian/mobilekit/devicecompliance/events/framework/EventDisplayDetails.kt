/*
 * Bundles what is needed to show a compliance event: a title, a description, up to two actions and
 * screen analytics. It writes them to a Parcel field by field. The nested Creator must read the
 * fields in exactly the order they were written, so a change on one side must be made on the other
 * too.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EventDisplayDetails(
    val titleData: EventTextData,
    val descriptionData: EventDescriptionData,
    val primaryActionData: EventActionData? = null,
    val secondaryActionData: EventActionData? = null,
    val screenAnalyticsData: EventDisplayAnalyticsData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        titleData.writeToParcel(parcel, flags)
        descriptionData.writeToParcel(parcel, flags)

        // Each optional action starts with a 0 or 1 presence marker. Only when the marker is 1
        // does the action's own parcel data follow.
        if (primaryActionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryActionData.writeToParcel(parcel, flags)
        }

        if (secondaryActionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryActionData.writeToParcel(parcel, flags)
        }

        // Unlike the other fields, analytics is written with writeParcelable, which also records
        // its class name. That is why it is read with readParcelable and forced non-null, so a
        // missing value throws during reading.
        parcel.writeParcelable(screenAnalyticsData, flags)
    }

    class Creator : Parcelable.Creator<EventDisplayDetails> {
        override fun createFromParcel(parcel: Parcel): EventDisplayDetails {
            return EventDisplayDetails(
                titleData = EventTextData.CREATOR.createFromParcel(parcel),
                descriptionData = EventDescriptionData.CREATOR.createFromParcel(parcel),
                primaryActionData = if (parcel.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator gets the CREATOR for EventActionData, which reads only the
                    // action's fields after the marker.
                    parcelableCreator<EventActionData>().createFromParcel(parcel)
                },
                secondaryActionData = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<EventActionData>().createFromParcel(parcel)
                },
                screenAnalyticsData = parcel.readParcelable<EventDisplayAnalyticsData>(
                    EventDisplayDetails::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<EventDisplayDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventDisplayDetails> = Creator()
    }
}
