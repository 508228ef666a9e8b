/*
 * Feeds a RecyclerView inside a toolbar dropdown from a fixed list of toolbar items.
 * getItemViewType maps each item's concrete class to a TYPE_ constant, onCreateViewHolder turns
 * that constant into a matching row holder, and onBindViewHolder hands the item at the same
 * position to that holder. Every holder gets the same onItemClicked callback, so a tap on any row
 * reports its item back to the caller.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.editor.toolbar.databinding.DropdownDropdownItemBinding

internal class DropDownAdapter(
    private val items: List<AdaptiveToolbarItem>,
    private val onItemClicked: (AdaptiveToolbarItem) -> Unit
) : RecyclerView.Adapter<DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>>() {

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it compiles only while every AdaptiveToolbarItem subtype has a
        // branch; a new subtype needs a branch here and a constant below.
        return when (items[position]) {
            is AdaptiveToolbarButtonItem -> TYPE_BUTTON
            is AdaptiveToolbarSelectItem -> TYPE_SELECT
            is AdaptiveToolbarDropdownItem -> TYPE_DROPDOWN
            is AdaptiveToolbarSeparatorItem -> TYPE_SEPARATOR
            is AdaptiveToolbarColorPickerSelectItem -> TYPE_COLOR_SELECT
            is ButtonTooltipContent -> TYPE_TOOLTIP
            is AdaptiveToolbarEmojiItem -> TYPE_EMOJI
            is AdaptiveToolbarInputItem -> TYPE_INPUT
            is AdaptiveToolbarDatePickerSelectItem -> TYPE_DATE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding> {
        // A view type with no branch here reaches the else and throws IllegalArgumentException.
        return when (viewType) {
            TYPE_SEPARATOR -> SeparatorDropdownItemVH(parent)
            TYPE_BUTTON -> ButtonDropdownItemVH(parent, onItemClicked)
            TYPE_SELECT -> SelectorDropdownItemVH(parent, onItemClicked)
            TYPE_DROPDOWN -> DropdownDropdownItemVH(parent, onItemClicked)
            TYPE_COLOR_SELECT -> ColorSelectorDropdownItemVH(parent, onItemClicked)
            // Date pickers are shown as plain buttons in the dropdown
            TYPE_DATE -> ButtonDropdownItemVH(parent, onItemClicked)
            TYPE_TOOLTIP -> ButtonTooltipDropdownItemVH(parent, onItemClicked)
            else -> throw IllegalArgumentException("Unknown type")
        } as DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>, position: Int) {
        // Uses the same items[position] lookup as getItemViewType, so the holder built for that
        // type receives an item of the class it expects.
        holder.bindTo(items[position])
    }

    /**
     * The values only need to be distinct; RecyclerView uses them to decide which cached holders
     * can be reused for a row.
     */
    companion object {
        const val TYPE_BUTTON = 1
        const val TYPE_SELECT = 2
        const val TYPE_DROPDOWN = 3
        const val TYPE_SEPARATOR = 4
        const val TYPE_COLOR_SELECT = 5
        const val TYPE_TOOLTIP = 6
        const val TYPE_EMOJI = 7
        const val TYPE_INPUT = 8
        const val TYPE_DATE = 9
    }
}
