/*
 * A colour picker select for the adaptive toolbar, parcelled field by field. writeToParcel and
 * CREATOR must keep the same order: id, key, placeholder, a flagged defaultValue, title, then a
 * counted list of options. The computed properties read from defaultValue on every access and are
 * never parcelled.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep


/**
 * options defaults to an empty list, which parcels as a single 0 count.
 */
@Keep
data class AdaptiveToolbarColorPickerSelectItem(
    override val id: String? = null,
    override val key: String,
    val placeholder: String? = null,
    val defaultValue: ColorItemOption? = null,
    val title: String? = "Pick color",
    val options: List<ColorItemOption> = emptyList(),
) : AdaptiveToolbarItem() {

    // Helper computed properties
    val defaultColor: Int? get() = this.defaultValue?.value.safeToColorInt()
    val defaultBorderColor: Int? get() = this.defaultValue?.border.safeToColorInt()
    val accessibilityLabel: String? get() = this.defaultValue?.label

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.key)
        out.writeString(this.placeholder)
        // defaultValue gets a 0/1 presence flag. After a 1, ColorItemOption writes its own fields
        // in place.
        if (this.defaultValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.defaultValue.writeToParcel(out, flags)
        }
        // A null title round-trips as null, not the default. The reader passes the value it reads
        // explicitly, so the default never applies.
        out.writeString(this.title)
        // Options are written as a count followed by each entry
        out.writeInt(this.options.size)
        for (option in this.options) {
            option.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveToolbarColorPickerSelectItem> =
            object : Parcelable.Creator<AdaptiveToolbarColorPickerSelectItem> {
                override fun createFromParcel(parcel: Parcel): AdaptiveToolbarColorPickerSelectItem {
                    val id = parcel.readString()
                    val key = parcel.readString()!!
                    val placeholder = parcel.readString()
                    val isDefaultValue = parcel.readInt()
                    val defaultValue = if (isDefaultValue == 0) {
                        null
                    } else {
                        // Must sit right after the flag, matching where writeToParcel wrote the
                        // option's fields.
                        ColorItemOption.CREATOR.createFromParcel(parcel)
                    }
                    val title = parcel.readString()
                    // Options are read as a count followed by each entry
                    val optionsSize = parcel.readInt()
                    // The list is never null, so it has no presence flag, only the count. For
                    // example, two options read one count of 2, then two ColorItemOption records.
                    val options = ArrayList<ColorItemOption>(optionsSize)
                    for (i in 0 until optionsSize) {
                        options.add(ColorItemOption.CREATOR.createFromParcel(parcel))
                    }
                    // Arguments are positional and follow the constructor order. Reordering the
                    // constructor parameters means this call must change too.
                    return AdaptiveToolbarColorPickerSelectItem(
                        id, key, placeholder, defaultValue, title, options,
                    )
                }

                override fun newArray(size: Int): Array<AdaptiveToolbarColorPickerSelectItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
