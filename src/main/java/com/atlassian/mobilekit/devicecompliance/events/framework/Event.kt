package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

/**
 * Every event travels through a Parcel. Ordering and equality of events depend on the id, as
 * below.
 */
sealed class Event(
    open val id: EventId
) : Comparable<Event>, Parcelable {

    data class CompliantEvent(
        override val id: EventId
    ) : Event(id) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The id is written by name, not ordinal, so reordering EventId keeps parcels
            // readable. Renaming or removing a constant makes valueOf throw on read.
            dest.writeString(id.name)
        }

        companion object CREATOR : Parcelable.Creator<CompliantEvent> {
            override fun createFromParcel(parcel: Parcel): CompliantEvent {
                // The non-null assertion throws if the parcel holds a null string here.
                return CompliantEvent(EventId.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<CompliantEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class NonCompliantEvent(
        override val id: EventId,
        val eventDisplayDetails: EventDisplayDetails
    ) : Event(id) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id.name)
            // This write order must match createFromParcel: the id first, then the display
            // details.
            eventDisplayDetails.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<NonCompliantEvent> {
            override fun createFromParcel(parcel: Parcel): NonCompliantEvent {
                return NonCompliantEvent(
                    EventId.valueOf(parcel.readString()!!),
                    EventDisplayDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NonCompliantEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ComplianceErrorEvent(
        override val id: EventId
    ) : Event(id) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id.name)
        }

        companion object CREATOR : Parcelable.Creator<ComplianceErrorEvent> {
            override fun createFromParcel(parcel: Parcel): ComplianceErrorEvent {
                return ComplianceErrorEvent(EventId.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ComplianceErrorEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Enum comparison follows EventId declaration order. Events of different kinds with the same
     * id compare as 0 even though equals differs.
     */
    override fun compareTo(other: Event): Int {
        return id.compareTo(other.id)
    }

    override fun toString(): String {
        return "Event($id, ${id.ordinal})"
    }
}
