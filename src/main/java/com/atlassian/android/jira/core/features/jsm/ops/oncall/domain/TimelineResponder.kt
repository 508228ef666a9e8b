/*
 * Carries an on-call responder's id and optional recipient type across Android parcels.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.domain

import android.os.Parcel
import android.os.Parcelable

data class TimelineResponder(
    val id: String = ID_OF_NO_ONE,
    val type: RecipientType? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A 0/1 flag comes before the type so the reader knows whether a type name follows. The
        // enum is stored by its constant name.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val ID_OF_NO_ONE = "noone"

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineResponder> {
            // Reads the id, then the flag, and reads a type name only when the flag is nonzero.
            // valueOf throws if the name matches no RecipientType constant.
            override fun createFromParcel(parcel: Parcel) = TimelineResponder(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else RecipientType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<TimelineResponder>(size)
        }
    }
}
