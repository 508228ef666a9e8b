/*
 * Inflates the color picker layout into the toolbar container and, on each bind, copies the item's
 * description, click handler and colors onto it.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.LayoutInflater
import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarColorPickerBinding
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarViewHolder

class ToolbarColorPickerViewHolder(container: ViewGroup, inflater: LayoutInflater) : ToolbarViewHolder<ToolbarColorPickerItem>(container) {

    /**
     * Passing true attaches the view to the container when the holder is built, once per holder.
     */
    private val view = AdaptiveToolbarColorPickerBinding.inflate(inflater, container, true).root

    override fun bind(item: ToolbarColorPickerItem) {
        view.contentDescription = item.description
        view.setOnClickListener(item.onClick)
        view.updateColor(item.colorFill, item.colorBorder)
    }
}
