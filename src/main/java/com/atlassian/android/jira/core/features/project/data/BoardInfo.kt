/*
 * Carries a board's id, type, name, location and optional last access time, and makes it
 * Parcelable so it can pass between Android components. The secondary constructor reads the fields
 * in exactly the order writeToParcel writes them, and the CREATOR companion hands each parcel to
 * that constructor.
 */
package com.atlassian.android.jira.core.features.project.data

import android.os.Parcel
import android.os.Parcelable

data class BoardInfo(
    val id: Long,
    val type: String,
    val name: String,
    val self: String,
    val moduleKey: String,
    val location: LocationInfo,
    val lastAccessed: Long?,
    val isNextGen: Boolean
) : Parcelable {
    /**
     * A null string or location read back here throws IllegalArgumentException through
     * requireNotNull, so those fields must be written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readParcelable(LocationInfo::class.java.classLoader)),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte()
    )

    /**
     * The order of writes must match the parcel constructor's reads; inserting or moving one write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(self)
        parcel.writeString(moduleKey)
        parcel.writeParcelable(location, flags)
        // writeValue tags the value with its type, so a null lastAccessed survives the round trip
        // and is read back as null.
        parcel.writeValue(lastAccessed)
        // The flag is stored as a byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        parcel.writeByte(if (isNextGen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoardInfo> {
        override fun createFromParcel(parcel: Parcel): BoardInfo {
            return BoardInfo(parcel)
        }

        override fun newArray(size: Int): Array<BoardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
