/*
 * A toolbar row that only draws a divider.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.ToolbarDividerItemBinding

/**
 * The divider between groups of toolbar buttons.
 */
internal class DividerViewHolder(container: ViewGroup, inflater: LayoutInflater) :
    ToolbarViewHolder<ToolbarItem>(container) {

    init {
        // The divider is attached straight into the holder's container. bind does nothing because
        // the divider looks the same for every item.
        ToolbarDividerItemBinding.inflate(inflater, container, true)
    }

    override fun bind(item: ToolbarItem) = Unit
}
