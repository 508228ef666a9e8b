/*
 * RecyclerView adapter that lists toolbar items in a dropdown and forwards taps to onItemClicked.
 * getItemViewType maps each item subtype to an integer code, and onCreateViewHolder maps that code
 * back to a view holder. onBindViewHolder then hands the item at the position to that holder's
 * bindTo.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

internal class DropDownAdapter(
    private val items: List<AdaptiveToolbarItem>,
    private val onItemClicked: (AdaptiveToolbarItem) -> Unit
) : RecyclerView.Adapter<DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>>() {

    override fun getItemViewType(position: Int): Int {
        // With no else branch, the compiler requires these cases to cover every subtype of
        // AdaptiveToolbarItem, so a new subtype will not compile until it gets a code here.
        return when (items[position]) {
            is AdaptiveToolbarButtonItem -> 1
            is AdaptiveToolbarSelectItem -> 2
            is AdaptiveToolbarDropdownItem -> 3
            is AdaptiveToolbarSeparatorItem -> 4
            is AdaptiveToolbarColorPickerSelectItem -> 5
            is ButtonTooltipContent -> 6
            is AdaptiveToolbarEmojiItem -> 7
            is AdaptiveToolbarInputItem -> 8
            is AdaptiveToolbarDatePickerSelectItem -> 9
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding> {
        // These codes must agree with getItemViewType, and any code without a branch here throws.
        // The separator holder takes no click callback.
        return when (viewType) {
            1 -> ButtonDropdownItemVH(parent, onItemClicked)
            2 -> SelectorDropdownItemVH(parent, onItemClicked)
            3 -> DropdownDropdownItemVH(parent, onItemClicked)
            4 -> SeparatorDropdownItemVH(parent)
            5 -> ColorSelectorDropdownItemVH(parent, onItemClicked)
            6 -> ButtonTooltipDropdownItemVH(parent, onItemClicked)
            9 -> ButtonDropdownItemVH(parent, onItemClicked) // Button VH will handle rendering the date picker select item
            else -> throw IllegalArgumentException("Unknown type")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        viewHolder: DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>,
        position: Int
    ) {
        viewHolder.bindTo(items[position])
    }
}
