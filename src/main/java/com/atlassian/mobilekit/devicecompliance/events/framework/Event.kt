/*
 * Models the result of one compliance check as compliant, non-compliant with screen details to
 * show, or an evaluation error, each tagged with the EventId that produced it. Every variant is
 * Parcelable and writes its id as the enum name, and NonCompliantEvent writes its display details
 * after it. Events are ordered only by EventId, which follows enum declaration order, so the
 * extension helpers return the matching event whose id comes first.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import java.util.SortedSet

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
            dest.writeString(id.name)
        }

        companion object CREATOR : Parcelable.Creator<CompliantEvent> {
            override fun createFromParcel(parcel: Parcel): CompliantEvent {
                // Reads back the name written by writeToParcel; a null string fails the !!, and an
                // unknown name makes valueOf throw.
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
            // Written after the id, and createFromParcel reads in the same order, so both sides
            // must change together.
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
     * Only the id is compared, so a SortedSet of events keeps at most one event per EventId,
     * whatever its variant.
     */
    override fun compareTo(other: Event): Int {
        return id.compareTo(other.id)
    }

    override fun toString(): String {
        // Prints the id and its ordinal, the position that decides sort order.
        return "Event($id, ${id.ordinal})"
    }
}

/**
 * Extension method to return the first NonCompliantEvent in a SortedSet of events.
 *
 * @return the first [Event.NonCompliantEvent] in the sorted set, or null if there is none.
 */
fun SortedSet<Event>.firstNotCompliantEvent(): Event.NonCompliantEvent? {
    // find walks the set in ascending EventId order, so among several non-compliant events the one
    // with the earliest-declared id wins; an empty set gives null.
    return find { it is Event.NonCompliantEvent } as? Event.NonCompliantEvent
}

/**
 * Extension method to return the first ComplianceErrorEvent in a SortedSet of events.
 *
 * @return the first [Event.ComplianceErrorEvent] in the sorted set, or null if there is none.
 */
fun SortedSet<Event>.firstEvaluationErrorEvent(): Event.ComplianceErrorEvent? {
    return find { it is Event.ComplianceErrorEvent } as? Event.ComplianceErrorEvent
}
