/*
 * Inflates the tooltip layout into the adapter's container and copies a TooltipItem's id, texts,
 * icon, enabled state and click handler onto that view on each bind.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.editor.toolbar.databinding.ToolbarTooltipItemBinding

internal class TooltipViewHolder(container: ViewGroup, inflater: LayoutInflater) :
    ToolbarViewHolder<TooltipItem>(container) {
    /**
     * attachToRoot is true, so the inflated root is added to the container at construction.
     */
    private val view = ToolbarTooltipItemBinding.inflate(inflater, container, true).root
    override fun bind(item: TooltipItem) {
        view.apply {
            // Gives the view the item's itemId as its id, so it can be found by that id.
            id = item.itemId
            contentDescription = view.resources.getText(item.stringDescription)
            isEnabled = item.enabled

            TooltipCompat.setTooltipText(view, view.resources.getText(item.stringTooltip))
            setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))
            setOnClickListener(item.onClick)
        }
    }
}
