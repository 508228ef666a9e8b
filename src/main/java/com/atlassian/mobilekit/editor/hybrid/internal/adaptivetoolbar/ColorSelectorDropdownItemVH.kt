package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

/**
 * A colour picker of a drop-down list, titled with its chosen colour.
 */
internal class ColorSelectorDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarItem) -> Unit,
) : DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>(parent, onItemClicked) {

    override fun titleOf(item: AdaptiveToolbarItem): String? = (item as? AdaptiveToolbarColorPickerSelectItem)?.let { it.accessibilityLabel ?: it.title }
}
