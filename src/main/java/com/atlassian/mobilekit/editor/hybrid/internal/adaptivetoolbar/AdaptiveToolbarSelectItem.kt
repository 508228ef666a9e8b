/*
 * Holds a select item with its options and carries it through a Parcel. The nullable default
 * option is written behind a 0/1 marker, and the option list is written behind its size.
 * SelectItemOption writes each option itself, and CREATOR reads the same sequence back.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AdaptiveToolbarSelectItem(
    override val id: String? = null,
    override val key: String,
    val placeholder: String? = null,
    val defaultValue: SelectItemOption? = null,
    val options: List<SelectItemOption> = emptyList(),
) : AdaptiveToolbarItem() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(key)
        out.writeString(placeholder)
        // A 0 means there is no default; a 1 is followed by the option's own fields, which
        // createFromParcel reads with SelectItemOption's creator.
        if (defaultValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            defaultValue.writeToParcel(out, flags)
        }
        // The count comes first so the reader knows how many options follow; an empty list writes
        // just 0, and two options write 2 followed by both options.
        out.writeInt(options.size)
        options.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarSelectItem> {

        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarSelectItem =
            AdaptiveToolbarSelectItem(
                id = parcel.readString(),
                key = parcel.readString()!!,
                placeholder = parcel.readString(),
                defaultValue = if (parcel.readInt() == 0) null else SelectItemOption.CREATOR.createFromParcel(parcel),
                options = ArrayList<SelectItemOption>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(SelectItemOption.CREATOR.createFromParcel(parcel))
                    }
                },
            )

        override fun newArray(size: Int): Array<AdaptiveToolbarSelectItem?> =
            arrayOfNulls(size)
    }
}
