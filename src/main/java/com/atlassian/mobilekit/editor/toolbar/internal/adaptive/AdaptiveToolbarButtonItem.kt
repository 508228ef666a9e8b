/*
 * Holds a toolbar button's state so it can be sent in a Parcel. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * always be changed together. Each nullable Boolean, the tooltip and the metadata map is written
 * as a presence int first. The value follows only when that int is 1.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * key is the only field without a default. It is read back with !!, so it must be present on every
 * parcel.
 */
@Keep
internal data class AdaptiveToolbarButtonItem(
    override val id: String? = null,
    override val key: String,
    val title: String? = null,
    val showTitle: Boolean? = null,
    val iconName: String? = null,
    val selected: Boolean? = null,
    val disabled: Boolean? = null,
    val tooltipContent: ButtonTooltipContent? = null,
    val metadata: HashMap<String, String>? = null,
) : AdaptiveToolbarItem() {
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.key)
        out.writeString(this.title)
        // A Boolean? has three states, so it is written as a presence flag followed by 1 or 0. For
        // example, showTitle = false writes 1 then 0, and null writes only 0.
        if (this.showTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.showTitle) 1 else 0)
        }
        out.writeString(this.iconName)
        if (this.selected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.selected) 1 else 0)
        }
        if (this.disabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.disabled) 1 else 0)
        }
        if (this.tooltipContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The tooltip writes its own fields in place here. ButtonTooltipContent.CREATOR must
            // read them back at this exact position.
            this.tooltipContent.writeToParcel(out, flags)
        }
        if (this.metadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes first so the reader knows how many key and value string pairs follow.
            // An empty map writes 1 then 0 and reads back as an empty map, not null.
            out.writeInt(this.metadata.size)
            for ((key, value) in this.metadata) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveToolbarButtonItem> =
            object : Parcelable.Creator<AdaptiveToolbarButtonItem> {
                override fun createFromParcel(parcel: Parcel): AdaptiveToolbarButtonItem {
                    val id = parcel.readString()
                    // !! throws if the key string is null. writeToParcel always writes a non-null
                    // key here, so a parcel it wrote never hits this.
                    val key = parcel.readString()!!
                    val title = parcel.readString()
                    val isShowTitle = parcel.readInt()
                    // The second int is read only when the flag is non-zero. Any non-zero value
                    // decodes as true.
                    val showTitle = if (isShowTitle == 0) null else parcel.readInt() != 0
                    val iconName = parcel.readString()
                    val isSelected = parcel.readInt()
                    val selected = if (isSelected == 0) null else parcel.readInt() != 0
                    val isDisabled = parcel.readInt()
                    val disabled = if (isDisabled == 0) null else parcel.readInt() != 0
                    val isTooltipContent = parcel.readInt()
                    val tooltipContent = if (isTooltipContent == 0) {
                        null
                    } else {
                        ButtonTooltipContent.CREATOR.createFromParcel(parcel)
                    }
                    val isMetadata = parcel.readInt()
                    var metadata: HashMap<String, String>? = null
                    if (isMetadata != 0) {
                        val metadataSize = parcel.readInt()
                        // Keys and values are read as nullable strings and then cast.
                        // writeToParcel only writes entries of a HashMap<String, String>, so the
                        // cast holds for the parcels it produces.
                        val metadataMap = HashMap<String?, String?>(metadataSize)
                        for (i in 0 until metadataSize) {
                            val metadataKey = parcel.readString()
                            val metadataValue = parcel.readString()
                            metadataMap[metadataKey] = metadataValue
                        }
                        @Suppress("UNCHECKED_CAST")
                        metadata = metadataMap as HashMap<String, String>
                    }
                    return AdaptiveToolbarButtonItem(
                        id = id,
                        key = key,
                        title = title,
                        showTitle = showTitle,
                        iconName = iconName,
                        selected = selected,
                        disabled = disabled,
                        tooltipContent = tooltipContent,
                        metadata = metadata,
                    )
                }

                // Required by Parcelable.Creator; returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<AdaptiveToolbarButtonItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
