/*
 * Carries a parent issue's id and key inside an Android Parcel. writeToParcel stores the two
 * strings in order, and the parcel constructor reads them back in that same order.
 */
package com.atlassian.android.jira.core.features.issue.create

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the parent field of an issue, by the parent's id and key.
 */
data class ParentField(
    val parentId: String,
    val parentIssueKey: String
) : Parcelable {
    /**
     * Reads must follow the order of writeToParcel; a null string makes requireNotNull throw
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentId)
        parcel.writeString(parentIssueKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParentField> {
        override fun createFromParcel(parcel: Parcel): ParentField {
            return ParentField(parcel)
        }

        override fun newArray(size: Int): Array<ParentField?> {
            return arrayOfNulls(size)
        }
    }
}
