/*
 * Identifies which queue view to show: a numbered queue by id, or one of the two incident lists.
 * Each concrete type carries its own Parcelable CREATOR, and the payload holds no type tag, so a
 * parcel can only be read with the CREATOR of the class that wrote it. QueueIssues writes just its
 * queueId as a long. The two incident objects write a single int and, on reading, consume it and
 * return their singleton instance.
 */
package com.atlassian.android.jira.core.features.board.data

import android.os.Parcel
import android.os.Parcelable

sealed class QueueIdentifier : Parcelable {

    data class QueueIssues(val queueId: Long) : QueueIdentifier() {
        companion object {

            @JvmField
            @Suppress("UNUSED")
            val CREATOR = object : Parcelable.Creator<QueueIssues> {
                // Reads exactly the one long that writeToParcel wrote, so the read and write order
                // must stay in step.
                override fun createFromParcel(parcel: Parcel): QueueIssues {
                    return QueueIssues(parcel.readLong())
                }

                override fun newArray(size: Int): Array<QueueIssues?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(queueId)
        }
    }

    sealed class Incidents : QueueIdentifier() {
        object OngoingIncidents : QueueIdentifier.Incidents() {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR = object : Parcelable.Creator<OngoingIncidents> {

                override fun createFromParcel(parcel: Parcel): OngoingIncidents {
                    // The int is read and discarded so the parcel position advances past what
                    // writeToParcel wrote; the shared object is returned.
                    parcel.readInt()
                    return OngoingIncidents
                }

                override fun newArray(size: Int): Array<OngoingIncidents?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes the int 1 as the object's whole payload, which createFromParcel reads
                // back and ignores.
                dest.writeInt(1)
            }
        }

        object PastIncidents : QueueIdentifier.Incidents() {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR = object : Parcelable.Creator<PastIncidents> {

                override fun createFromParcel(parcel: Parcel): PastIncidents {
                    // Mirrors OngoingIncidents: consumes the written int and returns the
                    // singleton.
                    parcel.readInt()
                    return PastIncidents
                }

                override fun newArray(size: Int): Array<PastIncidents?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }
}
