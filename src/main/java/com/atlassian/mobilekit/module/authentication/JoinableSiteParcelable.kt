/*
 * Sends a joinable site's id, product list, url, display name and avatar url across Android Parcel
 * boundaries. writeToParcel and the private constructor must handle the fields in the same order,
 * or the values end up in the wrong fields.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcel
import android.os.Parcelable

data class JoinableSiteParcelable(
    val cloudId: String,
    val products: List<String>,
    val url: String,
    val displayName: String,
    val avatarUrl: String
) : Parcelable {

    /**
     * Each !! throws if a null is read, which can only happen when the parcel was not written by
     * writeToParcel.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.createStringArrayList()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cloudId)
        dest.writeStringList(products)
        dest.writeString(url)
        dest.writeString(displayName)
        dest.writeString(avatarUrl)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinableSiteParcelable> =
            object : Parcelable.Creator<JoinableSiteParcelable> {
                override fun createFromParcel(source: Parcel): JoinableSiteParcelable =
                    JoinableSiteParcelable(source)

                override fun newArray(size: Int): Array<JoinableSiteParcelable?> = arrayOfNulls(size)
            }
    }
}
