/*
 * Writes id, key and title, the hidden flag, then the option count and each option as a
 * Parcelable; createFromParcel reads back in that order. Options are nested toolbar items of any
 * subclass, so a dropdown can carry further dropdowns.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A toolbar button that opens a list of further items.
 */
@Keep
data class AdaptiveToolbarDropdownItem(
    override val id: String? = null,
    override val key: String? = null,
    val title: String? = null,
    val hidden: Boolean? = null,
    val options: List<AdaptiveToolbarItem> = listOf(),
) : AdaptiveToolbarItem() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(title)
        // A presence flag first, then the value: null is 0, false is 1,0 and true is 1,1.
        dest.writeInt(if (hidden == null) 0 else 1)
        if (hidden != null) dest.writeInt(if (hidden) 1 else 0)
        // The count goes first so the reader knows how many parcelables follow: three options
        // write 3 and then three items.
        dest.writeInt(options.size)
        options.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarDropdownItem> {
        override fun createFromParcel(source: Parcel): AdaptiveToolbarDropdownItem {
            val id = source.readString()
            val key = source.readString()
            val title = source.readString()
            // Mirrors the write: a 0 flag gives null; otherwise the next int gives true when it is
            // non-zero.
            val hidden = if (source.readInt() == 0) null else source.readInt() != 0
            // An option that reads back as null is removed by filterNotNull, so the list can be
            // shorter than the count.
            val options = List(source.readInt()) {
                // The class loader lets the Parcel find whichever AdaptiveToolbarItem subclass was
                // written under its class name.
                source.readParcelable<AdaptiveToolbarItem>(AdaptiveToolbarItem::class.java.classLoader)
            }.filterNotNull()
            return AdaptiveToolbarDropdownItem(id, key, title, hidden, options)
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarDropdownItem?> = arrayOfNulls(size)
    }
}
