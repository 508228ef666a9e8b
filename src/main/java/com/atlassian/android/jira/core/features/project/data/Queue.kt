/*
 * Represents a queue with its id, name, JQL, field list and optional issue count, and makes it
 * Parcelable.
 */
package com.atlassian.android.jira.core.features.project.data

import android.os.Parcel
import android.os.Parcelable

data class Queue(
    val id: Long,
    val name: String,
    val jql: String,
    val fields: List<String>,
    val issueCount: Long?
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; a missing name, JQL or field list throws
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.createStringArrayList()),
        with(parcel.readInt()) {
            // A flag of 0 maps to a null count; any other value, normally 1, means a long follows,
            // so an issueCount of 5 is written as 1 followed by 5.
            when (this) {
                0 -> null
                else -> parcel.readLong()
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(jql)
        parcel.writeStringList(fields)

        /*
        The reason why we add this int is that otherwise the reader won't be able to tell if it needs to read a long.
         */
        if (issueCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(issueCount)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Queue> {
        override fun createFromParcel(parcel: Parcel) = Queue(parcel)

        override fun newArray(size: Int): Array<Queue?> = arrayOfNulls(size)
    }
}
