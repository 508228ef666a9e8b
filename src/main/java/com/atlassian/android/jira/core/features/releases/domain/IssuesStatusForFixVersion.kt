/*
 * Counts a version's issues in four status groups and makes them Parcelable by writing the four
 * ints in declaration order and reading them back in that same order.
 */
package com.atlassian.android.jira.core.features.releases.domain

import android.os.Parcel
import android.os.Parcelable

data class IssuesStatusForFixVersion(
                val done: Int,
                val inProgress: Int,
                val toDo: Int,
                val unmapped: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(done)
            writeInt(inProgress)
            writeInt(toDo)
            writeInt(unmapped)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssuesStatusForFixVersion> {
        override fun createFromParcel(parcel: Parcel) = IssuesStatusForFixVersion(parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<IssuesStatusForFixVersion>(size)
    }
}
