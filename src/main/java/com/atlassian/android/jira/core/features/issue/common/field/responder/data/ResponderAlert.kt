package com.atlassian.android.jira.core.features.issue.common.field.responder.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Alert state attached to a responder.
 *
 * @property [hasAcknowledged] Boolean if the incident has been ack'ed
 * @property [canUserAck] Boolean if the user can ack incidents
 */
data class ResponderAlert(
    val hasAcknowledged: Boolean = false,
    val canUserAck: Boolean = false,
    val alertId: String? = null,
    val alertLink: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        // Responder writes this block inline, right after its own flag.
        parcel.writeInt(if(hasAcknowledged) 1 else 0)
        parcel.writeInt(if(canUserAck) 1 else 0)
        parcel.writeString(alertId)
        parcel.writeString(alertLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponderAlert> = object : Parcelable.Creator<ResponderAlert> {
            override fun createFromParcel(parcel: Parcel) = ResponderAlert(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ResponderAlert?> = arrayOfNulls(size)
        }
    }
}
