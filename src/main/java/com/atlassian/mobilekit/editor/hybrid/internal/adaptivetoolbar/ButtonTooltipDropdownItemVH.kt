/*
 * Uses the tooltip content's ref as the row title; any other item gets a null title, which
 * DropDownItemVH shows as empty text.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding

/**
 * A button of a drop-down list that carries tooltip content.
 */
internal class ButtonTooltipDropdownItemVH(
    parent: ViewGroup,
    onItemClicked: (AdaptiveToolbarItem) -> Unit,
) : DropDownItemVH<AdaptiveToolbarItem, DropdownDropdownItemBinding>(parent, onItemClicked) {

    /**
     * isEnabled keeps its default of true, so every row is tappable.
     */
    override fun titleOf(item: AdaptiveToolbarItem): String? = (item as? ButtonTooltipContent)?.ref
}
