/*
 * Holds a drop-down entry and its option list, and carries it through a Parcel. writeToParcel and
 * createFromParcel share one field order: id, key, title, a null flag for hidden and then its
 * value, the option count, then each option as its own parcelable. Both sides must change
 * together, or the read lands on the wrong fields.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Drop down item with its options
 */
@Keep
data class AdaptiveToolbarDropdownItem(
    override val id: String? = null,
    override val key: String? = null,
    val title: String? = null,
    val hidden: Boolean? = null,
    var options: List<AdaptiveToolbarItem> = listOf(),
) : AdaptiveToolbarItem() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdaptiveToolbarDropdownItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AdaptiveToolbarDropdownItem {
                val id = parcel.readString()
                val key = parcel.readString()
                val title = parcel.readString()
                // Reads a presence flag, then the value only when the flag is set. For example,
                // false is written as 1 then 0, and null as a single 0.
                val hidden = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val length: Int = parcel.readInt()
                // The count written by writeToParcel says how many options to read back; zero
                // gives an empty list.
                val options = List(length) {
                    // This class's loader is used to rebuild each option's concrete subtype.
                    parcel.readParcelable<AdaptiveToolbarItem>(AdaptiveToolbarDropdownItem::class.java.classLoader)
                }
                return AdaptiveToolbarDropdownItem(
                    id,
                    key,
                    title,
                    hidden,
                    options,
                )
            }

            override fun newArray(size: Int): Array<AdaptiveToolbarDropdownItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Options are left out, which keeps nested lists out of log output.
     */
    override fun toString(): String =
        "AdaptiveToolbarDropdownItem(id=$id, key=$key, title=$title, hidden=$hidden)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(title)
        dest.writeInt(if (hidden == null) 0 else 1)
        // The value is written only when present, mirroring the flag check in createFromParcel.
        if (hidden != null) dest.writeInt(if (hidden) 1 else 0)
        dest.writeInt(options.size)
        options.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o !is AdaptiveToolbarDropdownItem) {
            false
        } else id == o.id &&
            key == o.key &&
            title == o.title &&
            hidden == o.hidden &&
            options == o.options
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so the default null fields
        // hash without throwing.
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + hidden.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }
}
