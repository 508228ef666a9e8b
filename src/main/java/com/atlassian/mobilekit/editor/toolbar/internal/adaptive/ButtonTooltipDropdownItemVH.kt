/*
 * Binds tooltip content into a dropdown row by reusing the button row layout and filling its title
 * from the props description. The click callback is handed on to DropDownItemVH.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.ButtonDropdownItemBinding

internal class ButtonTooltipDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: ((ButtonTooltipContent) -> Unit)
) : DropDownItemVH<ButtonTooltipContent, ButtonDropdownItemBinding>(
    parent,
    ButtonDropdownItemBinding::inflate,
    onItemClicked
) {
    override fun bindTo(item: ButtonTooltipContent) {
        super.bindTo(item)
        binding.title.text = item.props.description
    }
}
