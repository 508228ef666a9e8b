/*
 * Shows one toolbar text-button item in a text view that is inflated into the given container, and
 * on every bind copies the item's title, enabled state and click action onto that view.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.LayoutInflater
import android.view.ViewGroup

import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarTextButtonBinding
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarViewHolder
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

class ToolbarTextButtonViewHolder(
    container: ViewGroup,
    inflater: LayoutInflater,
) : ToolbarViewHolder<ToolbarTextButtonItem>(container) {
    /**
     * Inflating with attachToParent set to true adds the view to the container at once; the root
     * is kept so later binds reuse it.
     */
    private val view: SecureTextView = AdaptiveToolbarTextButtonBinding.inflate(inflater, container, true).root

    override fun bind(item: ToolbarTextButtonItem) {
        view.text = item.title

        // default to true
        view.isEnabled = item.disabled != true

        // Setting the listener replaces the previous one, so a reused holder calls the action of
        // the item it was last bound to.
        val onClick = item.action
        view.setOnClickListener {
            onClick(it)
        }
    }
}
