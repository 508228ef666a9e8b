/*
 * Describes one column of a list-of-links table (key, value type, display title, and whether it
 * holds a list) so it can cross an Android Parcel. Fields are written and read in the same fixed
 * order.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcel
import android.os.Parcelable

public data class ListOfLinksProperty(
    val key: String,
    val type: ListOfLinksPropertyType,
    val title: String,
    val isList: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(key)
        // Writes the constant name, such as RICH_TEXT rather than richtext, because the reader
        // restores it with valueOf.
        out.writeString(type.name)
        out.writeString(title)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isList) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ListOfLinksProperty> =
            object : Parcelable.Creator<ListOfLinksProperty> {
                // The !! reads depend on writeToParcel never writing null for these non-null
                // string fields.
                override fun createFromParcel(parcel: Parcel): ListOfLinksProperty =
                    ListOfLinksProperty(
                        key = parcel.readString()!!,
                        type = ListOfLinksPropertyType.valueOf(parcel.readString()!!),
                        title = parcel.readString()!!,
                        isList = parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<ListOfLinksProperty?> = arrayOfNulls(size)
            }
    }
}
