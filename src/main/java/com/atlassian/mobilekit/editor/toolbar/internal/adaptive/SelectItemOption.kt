/*
 * Holds one selectable option (label, value, key and alias list) and makes it Parcelable by hand,
 * writing the four fields in a fixed order that createFromParcel reads back in that same order.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectItemOption(
    val label: String? = null,
    val value: String? = null,
    val key: String? = null,
    val alias: List<String>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectItemOption> = object : Parcelable.Creator<SelectItemOption> {
            override fun createFromParcel(parcel: Parcel): SelectItemOption {
                return SelectItemOption(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SelectItemOption?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes must stay in the same order as the reads in createFromParcel, since reordering either
     * side shifts every later field. A null alias list is written so that createStringArrayList
     * gives back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(key)
        parcel.writeStringList(alias)
    }
}
