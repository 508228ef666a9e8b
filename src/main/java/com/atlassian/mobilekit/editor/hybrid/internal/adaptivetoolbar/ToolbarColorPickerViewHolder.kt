/*
 * Creates one TextColorPickerView at construction and adds it to the container as a fixed square;
 * each bind then updates its fill and border colours, its spoken description and its click
 * listener.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.internal.TextColorPickerView
import com.atlassian.mobilekit.editor.hybrid.internal.ToolbarViewHolder

/**
 * A toolbar button showing the colour in use, with its border.
 */
internal class ToolbarColorPickerViewHolder(container: ViewGroup, inflater: LayoutInflater) :
    ToolbarViewHolder<ToolbarColorPickerItem>(container) {

    private val view = TextColorPickerView(container.context).also {
        // The one dimension serves as both width and height, which keeps the button square.
        val size = container.context.getDimenPixels(R.dimen.color_picker_toolbar_button_size)
        // The view is added here, once, so bind only updates it and never adds another.
        container.addView(it, FrameLayout.LayoutParams(size, size))
    }

    override fun bind(item: ToolbarColorPickerItem) {
        view.updateColor(item.colorFill, item.colorBorder)
        view.contentDescription = item.description
        view.setOnClickListener(item.onClick)
    }
}
