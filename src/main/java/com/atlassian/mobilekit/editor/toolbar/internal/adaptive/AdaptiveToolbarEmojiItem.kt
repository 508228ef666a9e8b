/*
 * Describes one emoji entry in the adaptive toolbar, with its key, title, selected state and
 * optional value, and carries it through a Parcel. writeToParcel and createFromParcel use the same
 * field order: id, key, selected as an int, value, title.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Emoji item
 */
@Keep
data class AdaptiveToolbarEmojiItem(
    override val id: String? = null,
    override val key: String,
    val selected: Boolean,
    val value: String? = null,
    val title: String,
) : AdaptiveToolbarItem() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdaptiveToolbarEmojiItem> {
            override fun createFromParcel(parcel: Parcel): AdaptiveToolbarEmojiItem {
                val id = parcel.readString()
                // The non-null assertion throws if the string is absent; writeToParcel always
                // writes one because key is non-null.
                val key = parcel.readString()!!
                // Selected travels as 1 or 0, and any non-zero int reads back as true.
                val selected = parcel.readInt() != 0
                val value = parcel.readString()
                // Same rule as key: title is non-null when written, so reading null here means the
                // parcel was not written by this class.
                val title = parcel.readString()!!
                return AdaptiveToolbarEmojiItem(id, key, selected, value, title)
            }

            override fun newArray(size: Int): Array<AdaptiveToolbarEmojiItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The value field is left out of the text form.
     */
    override fun toString(): String =
        "AdaptiveToolbarEmojiItem(id=$id, key='$key', selected=$selected, title='$title')"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(value)
        parcel.writeString(title)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o !is AdaptiveToolbarEmojiItem) {
            false
        } else id == o.id &&
            key.equals(o.key) &&
            selected.equals(o.selected) &&
            value == o.value &&
            title.equals(o.title)
    }

    override fun hashCode(): Int {
        // The nullable id and value hash to 0 when null, while key and title are always present.
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
