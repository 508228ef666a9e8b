/*
 * Titles the row with a nested dropdown's title through DropDownItemVH.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

/**
 * A nested drop-down of a drop-down list.
 */
internal class DropdownDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarItem) -> Unit,
) : DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>(parent, onItemClicked) {

    /**
     * A non-dropdown item or a null title gives an empty row that stays enabled.
     */
    override fun titleOf(item: AdaptiveToolbarItem): String? = (item as? AdaptiveToolbarDropdownItem)?.title
}
