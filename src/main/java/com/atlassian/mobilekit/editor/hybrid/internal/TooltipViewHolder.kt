/*
 * Inflates one tooltip icon button into the container at construction; each bind resets all of the
 * button's properties from the given TooltipItem, so a reused holder keeps nothing from the item
 * it showed before.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.atlassian.mobilekit.editor.toolbar.databinding.ToolbarTooltipItemBinding

/**
 * A toolbar icon button with a tooltip.
 */
internal class TooltipViewHolder(container: ViewGroup, inflater: LayoutInflater) :
    ToolbarViewHolder<TooltipItem>(container) {

    /**
     * attachToParent is true, so the button is added to the container as it is inflated.
     */
    private val view = ToolbarTooltipItemBinding.inflate(inflater, container, true).root

    override fun bind(item: TooltipItem) {
        view.id = item.id
        view.contentDescription = view.resources.getText(item.description)
        TooltipCompat.setTooltipText(view, view.resources.getText(item.tooltip))
        view.setImageDrawable(ContextCompat.getDrawable(view.context, item.drawable))
        view.setOnClickListener(item.onClick)
        view.isEnabled = item.isEnabled
        // False sets the view to GONE, so a hidden button takes no space.
        view.isVisible = item.isVisible
    }
}
