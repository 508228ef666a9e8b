/*
 * A Parcelable record of four nullable strings, written to and read from a Parcel in a fixed order
 * so it can be passed between Android components.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.data

import android.os.Parcel
import android.os.Parcelable

data class CmdbItem(
    val id: String?,
    val label: String?,
    val workspaceId: String?,
    val objectId: String?
) : Parcelable {
    /**
     * Reads id, label, workspaceId and objectId in the same order writeToParcel writes them;
     * swapping either order would silently mix up fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(workspaceId)
        parcel.writeString(objectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because Android looks up that field to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<CmdbItem> {
        override fun createFromParcel(parcel: Parcel): CmdbItem {
            return CmdbItem(parcel)
        }

        override fun newArray(size: Int): Array<CmdbItem?> {
            return arrayOfNulls(size)
        }
    }
}
