package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

data class Site(
    val siteId: CloudId,
    val localAccountId: String,
    val imageUrl: String?,
    val profileImageUrl: String?,
    val email: String?,
    val label: String,
    val badge: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel field for field, or later fields read garbage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        siteId.writeToParcel(parcel, flags)
        parcel.writeString(localAccountId)
        parcel.writeString(imageUrl)
        parcel.writeString(profileImageUrl)
        parcel.writeString(email)
        parcel.writeString(label)
        // Parcel has no nullable int, so a 0/1 flag comes first and the value follows only for 1.
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badge)
        }
    }

    companion object CREATOR : Parcelable.Creator<Site> {
        override fun createFromParcel(parcel: Parcel): Site {
            return Site(
                siteId = CloudId.CREATOR.createFromParcel(parcel),
                localAccountId = parcel.readString()!!,
                imageUrl = parcel.readString(),
                profileImageUrl = parcel.readString(),
                email = parcel.readString(),
                label = parcel.readString()!!,
                badge = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Site?> {
            return arrayOfNulls(size)
        }
    }
}
