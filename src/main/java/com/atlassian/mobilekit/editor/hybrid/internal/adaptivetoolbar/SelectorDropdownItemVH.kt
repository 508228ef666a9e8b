package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

/**
 * A select of a drop-down list, titled with its chosen option or its placeholder.
 */
internal class SelectorDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarItem) -> Unit,
) : DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>(parent, onItemClicked) {

    override fun titleOf(item: AdaptiveToolbarItem): String? = (item as? AdaptiveToolbarSelectItem)?.let { it.defaultValue?.label ?: it.placeholder }
}
