/*
 * Holds the toolbar's current selection (node type, selected items and open dropdown) and makes it
 * Parcelable with field-based equality. writeToParcel emits the node type, then a presence int
 * with a count and each item, then a presence int with the dropdown's fields, and createFromParcel
 * consumes them in exactly that order. equals, hashCode and toString all cover the same three
 * fields.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Parcel
import android.os.Parcelable

class AdaptiveToolbarState(
    var selectedNodeType: String? = null,
    var selectedItems: List<AdaptiveToolbarItem>? = null,
    var activeDropdownItem: AdaptiveToolbarDropdownItem? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedNodeType)
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the two
        // stay distinct after reading.
        if (selectedItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedItems!!.size)
            // writeParcelable records each item's class name, which lets the reader rebuild the
            // concrete item subtype.
            selectedItems!!.forEach { parcel.writeParcelable(it, flags) }
        }
        activeDropdownItem.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The dropdown item's fields are written inline with no class name, so the reader
                // must call its CREATOR directly right after the presence int.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarState> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarState {
            return AdaptiveToolbarState(
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // Builds a list of the written size, reading each element with this
                        // class's class loader.
                        MutableList(parcel.readInt()) {
                            parcel.readParcelable(AdaptiveToolbarState::class.java.classLoader)
                        }
                    }
                },
                if (parcel.readInt() != 0) AdaptiveToolbarDropdownItem.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarState?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdaptiveToolbarState) return false

        if (selectedNodeType != other.selectedNodeType) return false
        if (selectedItems != other.selectedItems) return false
        if (activeDropdownItem != other.activeDropdownItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedNodeType?.hashCode() ?: 0
        result = 31 * result + (selectedItems?.hashCode() ?: 0)
        result = 31 * result + (activeDropdownItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdaptiveToolbarState(" +
            "selectedNodeType=$selectedNodeType, " +
            "selectedItems=$selectedItems, " +
            "activeDropdownItem=$activeDropdownItem" +
            ")"
    }
}
