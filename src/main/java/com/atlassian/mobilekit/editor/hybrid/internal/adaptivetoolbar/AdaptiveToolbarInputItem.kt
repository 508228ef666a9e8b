/*
 * Holds a text-input item of the adaptive toolbar and carries it through a Parcel. writeToParcel
 * writes the six fields as strings in declaration order, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AdaptiveToolbarInputItem(
    override val id: String?,
    override val key: String,
    val title: String? = null,
    val placeholder: String? = null,
    val description: String? = null,
    val defaultValue: String? = null,
) : AdaptiveToolbarItem() {

    override fun describeContents() = 0

    /**
     * Every nullable field goes through writeString, which accepts null, so no presence marker is
     * needed here, unlike the separator's flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(key)
        out.writeString(title)
        out.writeString(placeholder)
        out.writeString(description)
        out.writeString(defaultValue)
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarInputItem> {

        /**
         * key was written from a non-null property, so the !! only restores its non-null type.
         */
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarInputItem =
            AdaptiveToolbarInputItem(
                id = parcel.readString(),
                key = parcel.readString()!!,
                title = parcel.readString(),
                placeholder = parcel.readString(),
                description = parcel.readString(),
                defaultValue = parcel.readString(),
            )

        override fun newArray(size: Int): Array<AdaptiveToolbarInputItem?> =
            arrayOfNulls(size)
    }
}
