/*
 * Dropdown row for separator items that only inflates its binding; its click handler is empty, so
 * taps do nothing.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.SeparatorDropdownItemBinding

internal class SeparatorDropdownItemVH(
    parent: ViewGroup
) : DropDownItemVH<AdaptiveToolbarSeparatorItem, SeparatorDropdownItemBinding>(
    parent,
    SeparatorDropdownItemBinding::inflate,
    { }
)
