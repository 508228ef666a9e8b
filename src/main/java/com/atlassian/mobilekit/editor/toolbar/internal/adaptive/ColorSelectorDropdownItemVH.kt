/*
 * Dropdown row for a color picker select item: the base class records the item for clicks, and
 * this row shows its title and draws its default fill and border colors.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.ColorDropdownItemBinding

internal class ColorSelectorDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarColorPickerSelectItem) -> Unit
) : DropDownItemVH<AdaptiveToolbarColorPickerSelectItem, ColorDropdownItemBinding>(
    parent = parent,
    inflateFun = ColorDropdownItemBinding::inflate,
    onItemClicked
) {
    override fun bindTo(item: AdaptiveToolbarColorPickerSelectItem) {
        // Must run first so a tap on this row reports the item now shown.
        super.bindTo(item)
        binding.title.text = item.title
        binding.colorPicker.updateColor(item.defaultColor, item.defaultBorderColor)
    }
}
