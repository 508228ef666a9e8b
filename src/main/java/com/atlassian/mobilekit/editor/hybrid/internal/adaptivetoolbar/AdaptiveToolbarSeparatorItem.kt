/*
 * Holds a separator item and carries it through a Parcel. id and key are written as strings and
 * the nullable hidden flag behind a marker int; CREATOR reads them back in the same order.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AdaptiveToolbarSeparatorItem(
    override val id: String? = null,
    override val key: String? = null,
    val hidden: Boolean? = false,
) : AdaptiveToolbarItem() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(key)
        // A null flag is written as a single 0; otherwise a 1 marker followed by the value.
        if (hidden == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hidden) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarSeparatorItem> {

        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarSeparatorItem =
            AdaptiveToolbarSeparatorItem(
                id = parcel.readString(),
                key = parcel.readString(),
                hidden = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<AdaptiveToolbarSeparatorItem?> =
            arrayOfNulls(size)
    }
}
