/*
 * Wraps a recording's string id so it can be put in a Parcel, which holds just that one string.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service

import android.os.Parcel
import android.os.Parcelable

data class RecordingId(val value: String) : Parcelable {
    /**
     * Reading a null string throws IllegalArgumentException instead of building an id with no
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("Required value was null."),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordingId> {
        override fun createFromParcel(parcel: Parcel): RecordingId {
            return RecordingId(parcel)
        }

        override fun newArray(size: Int): Array<RecordingId?> {
            return arrayOfNulls(size)
        }
    }
}
