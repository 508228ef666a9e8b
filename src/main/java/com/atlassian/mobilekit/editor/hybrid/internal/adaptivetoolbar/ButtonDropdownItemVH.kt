package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

/**
 * A button of a drop-down list (a date picker shows as one); a disabled button cannot be tapped.
 */
internal class ButtonDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarItem) -> Unit,
) : DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>(parent, onItemClicked) {

    override fun titleOf(item: AdaptiveToolbarItem): String? = when (item) {
        is AdaptiveToolbarButtonItem -> item.title
        is AdaptiveToolbarDatePickerSelectItem -> item.title
        else -> null
    }

    override fun isEnabled(item: AdaptiveToolbarItem): Boolean = (item as? AdaptiveToolbarButtonItem)?.disabled != true
}
