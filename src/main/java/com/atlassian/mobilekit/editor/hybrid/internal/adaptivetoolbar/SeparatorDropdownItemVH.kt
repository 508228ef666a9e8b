package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

/**
 * A separator between the rows of a drop-down list: an empty row that cannot be tapped.
 */
internal class SeparatorDropdownItemVH(
    parent: ViewGroup,
) : DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>(parent, null) {

    override fun titleOf(item: AdaptiveToolbarItem): String? = null

    override fun isEnabled(item: AdaptiveToolbarItem): Boolean = false
}
