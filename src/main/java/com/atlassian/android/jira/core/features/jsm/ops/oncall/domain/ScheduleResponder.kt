/*
 * Holds one on-call schedule responder and writes its Parcelable form by hand so it can be passed
 * between Android components. writeToParcel and Creator.createFromParcel must keep the same field
 * order, or every field after a mismatch is read wrongly.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcel
import android.os.Parcelable

data class ScheduleResponder(
    val id: String,
    val name: String,
    val type: RecipientType,
    val deleted: Boolean = false,
    val enabled: Boolean = true,
    val atlassianIdentifier: String? = null,
    val avatarUrl: String = ""
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleResponder> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The type is stored by its enum constant name, so renaming a RecipientType constant makes
        // older parcels fail in valueOf.
        parcel.writeString(type.name)
        // Booleans go in as 1 or 0 ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(atlassianIdentifier)
        parcel.writeString(avatarUrl)
    }

    class Creator : Parcelable.Creator<ScheduleResponder> {
        override fun createFromParcel(parcel: Parcel): ScheduleResponder {
            // Reads fields in exactly the write order. The non-null assertions mean only
            // atlassianIdentifier may come back null.
            return ScheduleResponder(
                parcel.readString()!!,
                parcel.readString()!!,
                RecipientType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScheduleResponder?> {
            return arrayOfNulls(size)
        }
    }
}
