/*
 * Holds one sprint shown on a board and lets Android pass it between components as a Parcel. The
 * Parcel constructor, which CREATOR.createFromParcel calls, must read the fields in exactly the
 * order writeToParcel writes them. The id, name and state values are also passed up to the
 * BasicSprint superclass.
 */
package com.atlassian.android.jira.core.features.board.data

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.jira.core.features.sprints.data.BasicSprint

data class BoardSprint(
    override val id: Long,
    override val name: String,
    override val state: String,
    val sequence: Long,
    val goal: String,
    val startDate: String,
    val endDate: String,
    val completeDate: String?,
    val canUpdateSprint: Boolean,
    val daysRemaining: Long
) : BasicSprint(id, name, state), Parcelable {

    /**
     * Reads fields in the same order they are written. A null for any non-nullable string makes
     * requireNotNull throw IllegalArgumentException; only completeDate may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        parcel.readLong(),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(state)
        parcel.writeLong(sequence)
        parcel.writeString(goal)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(completeDate)
        // Written as a single byte, 1 or 0; the reading constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (canUpdateSprint) 1 else 0)
        parcel.writeLong(daysRemaining)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BoardSprint> {
        override fun createFromParcel(parcel: Parcel) = BoardSprint(parcel)

        override fun newArray(size: Int) = arrayOfNulls<BoardSprint>(size)
    }
}
