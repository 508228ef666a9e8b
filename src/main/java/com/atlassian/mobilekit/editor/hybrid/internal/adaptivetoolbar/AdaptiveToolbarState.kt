/*
 * Holds the adaptive toolbar's selection (node type, selected items, open dropdown, date picker
 * flag) and carries it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * stay in lockstep. Fields go out as node type, items, dropdown, then flag, with each nullable
 * object preceded by a 0/1 presence int. They are read back in that same order. equals and
 * hashCode compare all four properties.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a mutable var, so the hash changes if a state is modified after it is stored
 * in a hashed collection.
 */
class AdaptiveToolbarState(
    var selectedNodeType: String? = null,
    var selectedItems: List<AdaptiveToolbarItem>? = null,
    var activeDropdownItem: AdaptiveToolbarDropdownItem? = null,
    var datePickerActivated: Boolean = false
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdaptiveToolbarState) return false
        if (selectedNodeType != other.selectedNodeType) return false
        if (selectedItems != other.selectedItems) return false
        if (activeDropdownItem != other.activeDropdownItem) return false
        return datePickerActivated == other.datePickerActivated
    }

    /**
     * Combines the four properties with the usual multiplier 31, treating a null property as 0 and
     * the flag as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = selectedNodeType?.hashCode() ?: 0
        result = 31 * result + (selectedItems?.hashCode() ?: 0)
        result = 31 * result + (activeDropdownItem?.hashCode() ?: 0)
        result = 31 * result + if (datePickerActivated) 1 else 0
        return result
    }

    override fun toString(): String =
        "AdaptiveToolbarState(selectedNodeType=$selectedNodeType, selectedItems=$selectedItems, " +
            "activeDropdownItem=$activeDropdownItem, datePickerActivated=$datePickerActivated)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedNodeType)

        val selectedItems = this.selectedItems
        if (selectedItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: two items write 1, then 2, then each item as a Parcelable tagged with its
            // class name, which readParcelable needs to rebuild the right subtype.
            dest.writeInt(selectedItems.size)
            selectedItems.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        val activeDropdownItem = this.activeDropdownItem
        if (activeDropdownItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This is written inline without a class tag, so reading must call
            // AdaptiveToolbarDropdownItem.createFromParcel directly rather than readParcelable.
            activeDropdownItem.writeToParcel(dest, flags)
        }

        dest.writeInt(if (datePickerActivated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarState> {

        override fun newArray(size: Int): Array<AdaptiveToolbarState?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): AdaptiveToolbarState {
            fun readSelectedItems(): List<AdaptiveToolbarItem>? {
                val shouldRead = source.readInt() != 0
                return if (shouldRead) {
                    val count = source.readInt()
                    (0 until count).map {
                        // This class's class loader is passed so that the item subclasses written
                        // by writeParcelable can be resolved.
                        source.readParcelable<AdaptiveToolbarItem?>(AdaptiveToolbarState::class.java.classLoader)
                    } as List<AdaptiveToolbarItem>
                } else {
                    null
                }
            }

            fun readActiveDropdownItem(): AdaptiveToolbarDropdownItem? {
                val shouldRead = source.readInt() != 0
                return if (shouldRead) {
                    AdaptiveToolbarDropdownItem.createFromParcel(source)
                } else {
                    null
                }
            }

            // These reads must follow the write order exactly; swapping two would misread the
            // presence ints as data.
            val selectedNodeType = source.readString()
            val selectedItems = readSelectedItems()
            val activeDropdownItem = readActiveDropdownItem()
            val datePickerActivated = source.readInt() != 0

            return AdaptiveToolbarState(
                selectedNodeType,
                selectedItems,
                activeDropdownItem,
                datePickerActivated
            )
        }
    }
}
