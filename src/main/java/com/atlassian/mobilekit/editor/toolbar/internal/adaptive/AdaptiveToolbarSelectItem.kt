/*
 * Describes a select toolbar item with its options and optional default, and flattens it into a
 * Parcel by hand. Fields go out as id, key, placeholder, then a presence flag plus the default
 * option, then an option count followed by each option. createFromParcel reads them in exactly
 * that order and delegates each option to SelectItemOption's creator, so any change on one side
 * must be matched on the other.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AdaptiveToolbarSelectItem(
    override val id: String? = null,
    override val key: String,
    val placeholder: String? = null,
    val defaultValue: SelectItemOption? = null,
    val options: List<SelectItemOption> = emptyList()
) : AdaptiveToolbarItem() {

    override fun toString(): String {
        return "AdaptiveToolbarSelectItem(id=$id, key='$key', placeholder=$placeholder)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(placeholder)
        if (defaultValue != null) {
            // A flag of 1 tells the reader that a SelectItemOption follows.
            parcel.writeInt(1)
            defaultValue.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The count sizes the rebuilt list; for two options the parcel holds 2, then both options
        // back to back.
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarSelectItem> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarSelectItem {
            // Named arguments keep each read tied to its field, but the reads still run in parcel
            // order.
            return AdaptiveToolbarSelectItem(
                id = parcel.readString(),
                key = parcel.readString()!!,
                placeholder = parcel.readString(),
                // A zero flag marks an absent default value
                defaultValue = if (parcel.readInt() == 0) null else SelectItemOption.CREATOR.createFromParcel(parcel),
                options = List(parcel.readInt()) { SelectItemOption.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarSelectItem?> {
            return arrayOfNulls(size)
        }
    }
}
