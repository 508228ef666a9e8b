/*
 * Dropdown row for a nested dropdown item: it shows only the item's title, while the base class
 * keeps the item so a tap passes it to onItemClicked.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.DropdownDropdownItemBinding

internal class DropdownDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarDropdownItem) -> Unit
) : DropDownItemVH<AdaptiveToolbarDropdownItem, DropdownDropdownItemBinding>(
    parent = parent,
    inflateFun = DropdownDropdownItemBinding::inflate,
    onItemClicked
) {
    override fun bindTo(item: AdaptiveToolbarDropdownItem) {
        // Keeps the click target in step with the title shown below.
        super.bindTo(item)
        binding.title.text = item.title
    }
}
