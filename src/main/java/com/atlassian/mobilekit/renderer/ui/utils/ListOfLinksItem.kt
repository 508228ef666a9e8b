/*
 * Makes a map of named link fields parcelable so list-of-links rows can be written into and
 * rebuilt from an Android Parcel. writeToParcel emits the entry count, then each key and value in
 * the map's iteration order, and the creator reads them back in exactly that order, so the two
 * sides must stay in step.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcel
import android.os.Parcelable

public data class ListOfLinksItem(
    val fields: Map<String, ListOfLinksField>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The count comes first so createFromParcel knows how many key/value pairs to read back,
        // for example 3 pairs for a three-entry map.
        out.writeInt(fields.size)
        fields.entries.forEach {
            out.writeString(it.key)
            out.writeParcelable(it.value, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ListOfLinksItem> =
            object : Parcelable.Creator<ListOfLinksItem> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): ListOfLinksItem {
                    val size = parcel.readInt()
                    return ListOfLinksItem(
                        fields =
                            buildMap<String?, ListOfLinksField?>(size) {
                                repeat(size) {
                                    // Each pair is read key first, then value, matching the write
                                    // order; a repeated key would overwrite the earlier entry, but
                                    // a source map cannot hold duplicates.
                                    put(key = parcel.readString(), value = parcel.readParcelable(ListOfLinksItem::class.java.classLoader))
                                }
                            } as Map<String, ListOfLinksField>,
                    )
                }

                override fun newArray(size: Int): Array<ListOfLinksItem?> = arrayOfNulls(size)
            }
    }
}
