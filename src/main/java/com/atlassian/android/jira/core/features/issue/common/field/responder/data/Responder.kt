package com.atlassian.android.jira.core.features.issue.common.field.responder.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A responder that can act on incidents, either an individual or a team.
 *
 * @property [ari] The ARI (Atlassian Resource Identifier) identifying who this responder is.
 * @property [avatarUrl] The avatarUrl used to display this responder.
 * @property [name] The display name identifying who this responder is.
 * @property [type] An optional tag/type we can use to differentiate teams from users.
 */
data class Responder(
    val ari: String?,
    val avatarUrl: String?,
    val name: String?,
    val type: String? = null,
    val alert: ResponderAlert? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order, and CREATOR reads them back in exactly this order. Any
     * reordering or new field must change both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ari)
        parcel.writeString(avatarUrl)
        parcel.writeString(name)
        parcel.writeString(type)

        // A leading 0/1 flag records whether an alert follows inline. createFromParcel reads this
        // flag before deciding whether to read an alert.
        if (alert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Responder> = object : Parcelable.Creator<Responder> {
            override fun createFromParcel(parcel: Parcel) = Responder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ResponderAlert.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Responder?> = arrayOfNulls(size)
        }
    }
}
