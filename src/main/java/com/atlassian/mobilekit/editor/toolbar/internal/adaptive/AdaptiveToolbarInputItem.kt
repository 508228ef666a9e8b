/*
 * Holds a toolbar input field's id, key, labels and default text, and lets it cross a Parcel.
 * writeToParcel writes the six strings in constructor order and CREATOR reads them back in that
 * same order, so the two must change together. The key is read with a non-null assertion, so a
 * parcel whose second string is null fails on restore.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
internal data class AdaptiveToolbarInputItem(
    override val id: String?,
    override val key: String,
    val title: String? = null,
    val placeholder: String? = null,
    val description: String? = null,
    val defaultValue: String? = null,
) : AdaptiveToolbarItem() {

    override fun toString(): String {
        return "AdaptiveToolbarInputItem(id=$id, key='$key', title=$title, description=$description)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(placeholder)
        parcel.writeString(description)
        parcel.writeString(defaultValue)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarInputItem> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarInputItem {
            return AdaptiveToolbarInputItem(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarInputItem?> {
            return arrayOfNulls(size)
        }
    }
}
