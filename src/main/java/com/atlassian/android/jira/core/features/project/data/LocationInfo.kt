/*
 * Identifies where a board lives, either a user or a project, and is Parcelable. locationKey picks
 * the identifier used for that kind of location, and the parcel constructor reads the fields in
 * the order writeToParcel writes them.
 */
package com.atlassian.android.jira.core.features.project.data

import android.os.Parcel
import android.os.Parcelable

data class LocationInfo(
        val type: LocationType,
        val id: Long,
        val key: String,
        val name: String,
        val avatarUrl: String? = null
) : Parcelable {
    enum class LocationType { USER, PROJECT }

    /**
     * A project is keyed by its numeric id as text, so id 10000 gives "10000"; a user is keyed by
     * key.
     */
    val locationKey get() = if (LocationType.PROJECT == type) id.toString() else key

    /**
     * The type is rebuilt from its stored ordinal, so reordering LocationType constants would
     * remap values already parceled; avatarUrl is the only field allowed to read back null.
     */
    constructor(parcel: Parcel) : this(
        LocationType.values()[parcel.readInt()],
        parcel.readLong(),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
        parcel.writeLong(id)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
