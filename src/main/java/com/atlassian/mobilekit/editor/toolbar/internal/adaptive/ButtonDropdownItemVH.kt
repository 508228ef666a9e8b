/*
 * Binds a button item into a dropdown row, showing its title, a check icon when it is selected,
 * and a disabled look when it is disabled.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.View
import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.ButtonDropdownItemBinding

internal class ButtonDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: ((AdaptiveToolbarButtonItem) -> Unit)
) : DropDownItemVH<AdaptiveToolbarButtonItem, ButtonDropdownItemBinding>(
    parent,
    ButtonDropdownItemBinding::inflate,
    onItemClicked
) {
    override fun bindTo(item: AdaptiveToolbarButtonItem) {
        super.bindTo(item)
        binding.title.text = item.title
        // Null counts as false: the check shows only for selected == true, and the row stays
        // enabled unless disabled == true.
        binding.checkIcon.visibility = if (item.selected == true) View.VISIBLE else View.GONE
        binding.root.isEnabled = item.disabled != true
        binding.title.isEnabled = item.disabled != true
    }
}
