/*
 * Holds a map of icon URLs, read from the "iconUrls" JSON key, and passes it through a Parcel. The
 * map is written as an entry count followed by alternating key and value strings. The parcel
 * constructor reads that same layout back, so the two must change together.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Links(
        @SerializedName("iconUrls") val iconsUrl: Map<String, String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many key/value pairs follow.
        parcel.writeInt(iconsUrl.size)
        iconsUrl.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
            mutableMapOf<String, String>().apply {
                val size = parcel.readInt()
                var i = 0
                // The post-increment runs the body exactly size times: for size 2, the checks 0<2
                // and 1<2 pass and 2<2 stops. A zero or negative count gives an empty map.
                while (i++ < size) {

                    // Both strings are read even when one is null, so the parcel position stays
                    // aligned for the next pair.
                    val key = parcel.readString()
                    val value = parcel.readString()

                    // entries with a missing key or value are skipped
                    if (key != null && value != null) {
                        this[key] = value
                    }
                }
            }
    )

    companion object CREATOR : Parcelable.Creator<Links> {

        const val RESOLUTION_UNKNOWN = "RESOLUTION_UNKNOWN"

        override fun createFromParcel(parcel: Parcel): Links {
            return Links(parcel)
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }
}
