/*
 * Models a toolbar separator entry with an id, a key and an optional hidden flag, and lets it
 * travel through an Android Parcel. writeToParcel and CREATOR must stay in step: both handle id,
 * key, then hidden as a presence int plus a value int.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
internal data class AdaptiveToolbarSeparatorItem(
    override val id: String? = null,
    override val key: String? = null,
    val hidden: Boolean? = false
) : AdaptiveToolbarItem(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        // Presence flag followed by the value
        if (hidden == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hidden) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarSeparatorItem> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarSeparatorItem {
            // Fields are read in write order; for hidden, a leading 0 gives null, otherwise the
            // next int decides, so 1,1 reads back true and 1,0 reads back false.
            return AdaptiveToolbarSeparatorItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarSeparatorItem?> {
            return arrayOfNulls(size)
        }
    }
}
