/*
 * Writes id, key, selected as an int, value and title; createFromParcel reads the same five fields
 * in the same order, so the two must change together.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A toolbar button that opens the emoji picker; checked while the selected node has an emoji.
 */
@Keep
data class AdaptiveToolbarEmojiItem(
    override val id: String,
    override val key: String,
    val selected: Boolean,
    val value: String? = null,
    val title: String,
) : AdaptiveToolbarItem() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        // The flag is written as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (selected) 1 else 0)
        // writeString can carry null, so the optional value needs no presence flag, unlike the
        // date item's long.
        dest.writeString(value)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarEmojiItem> {
        /**
         * id, key and title are non-null, so a null read for any of them throws
         * NullPointerException.
         */
        override fun createFromParcel(source: Parcel): AdaptiveToolbarEmojiItem =
            AdaptiveToolbarEmojiItem(
                id = source.readString()!!,
                key = source.readString()!!,
                selected = source.readInt() != 0,
                value = source.readString(),
                title = source.readString()!!,
            )

        override fun newArray(size: Int): Array<AdaptiveToolbarEmojiItem?> = arrayOfNulls(size)
    }
}
