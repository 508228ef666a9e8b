/*
 * Dropdown row for a select item that reuses DropDownItemVH's inflation and click wiring and
 * titles the row with the default value.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.DropdownDropdownItemBinding

internal class SelectorDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarSelectItem) -> Unit
) : DropDownItemVH<AdaptiveToolbarSelectItem, DropdownDropdownItemBinding>(
    parent,
    DropdownDropdownItemBinding::inflate,
    onItemClicked
) {
    override fun bindTo(item: AdaptiveToolbarSelectItem) {
        super.bindTo(item)
        // With no default value, or a null value, the title is empty.
        binding.title.text = item.defaultValue?.value ?: ""
    }
}
