/*
 * Inflates the divider layout straight into its container once, and bind does nothing, since a
 * divider carries no item data to show.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.ToolbarDividerItemBinding

internal class DividerViewHolder(
    container: ViewGroup,
    inflater: LayoutInflater
) : ToolbarViewHolder<ToolbarItem>(container) {
    init {
        ToolbarDividerItemBinding.inflate(inflater, container, true)
    }

    override fun bind(item: ToolbarItem) = Unit
}
