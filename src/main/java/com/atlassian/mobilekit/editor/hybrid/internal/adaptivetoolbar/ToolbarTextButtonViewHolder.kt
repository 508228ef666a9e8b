/*
 * Inflates one text button into the container at construction; each bind sets its text, enabled
 * state and click listener.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.internal.ToolbarViewHolder
import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarTextButtonBinding

/**
 * A toolbar button shown as its text; a disabled one cannot be tapped.
 */
internal class ToolbarTextButtonViewHolder(container: ViewGroup, inflater: LayoutInflater) :
    ToolbarViewHolder<ToolbarTextButtonItem>(container) {

    private val view = AdaptiveToolbarTextButtonBinding.inflate(inflater, container, true).root

    override fun bind(item: ToolbarTextButtonItem) {
        view.text = item.text
        // isDisabled is nullable: null and false both enable the button, and only true disables
        // it.
        view.isEnabled = item.isDisabled != true
        // The listener is set even on a disabled button; a disabled view does not perform the
        // click.
        view.setOnClickListener(item.onClick)
    }
}
