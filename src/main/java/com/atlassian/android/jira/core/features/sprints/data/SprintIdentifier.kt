/*
 * Carries a sprint's id and name across Android Parcel boundaries through a hand-written
 * Parcelable.
 */
package com.atlassian.android.jira.core.features.sprints.data

import android.os.Parcel
import android.os.Parcelable

data class SprintIdentifier(val id: Long, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SprintIdentifier> {
        override fun createFromParcel(parcel: Parcel): SprintIdentifier =
            SprintIdentifier(parcel.readLong(), parcel.readString()!!)

        override fun newArray(size: Int): Array<SprintIdentifier?> = arrayOfNulls(size)
    }
}
