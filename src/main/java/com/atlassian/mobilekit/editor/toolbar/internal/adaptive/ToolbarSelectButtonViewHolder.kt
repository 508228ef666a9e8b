/*
 * Shows a select item in a spinner. Each bind sets an adapter over the item and preselects the
 * default option. It then attaches a listener that passes later choices to onOptionSelected.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarSelectSpinnerBinding
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarViewHolder

class ToolbarSelectButtonViewHolder(container: ViewGroup, inflater: LayoutInflater) : ToolbarViewHolder<ToolbarSelectButtonItem>(container) {
    private val view = AdaptiveToolbarSelectSpinnerBinding.inflate(inflater, container, true).root
    /**
     * Held by the holder rather than per bind, so only the first selection callback after
     * construction is skipped instead of forwarded.
     */
    private var isInitialSelect = true

    override fun bind(item: ToolbarSelectButtonItem) {
        view.contentDescription = item.item.key
        view.adapter = SelectArrayAdapter(view.context, item.item)
        val index = findSelectedIndex(item.item)
        view.setSelection(index)
        view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isInitialSelect) {
                    isInitialSelect = false
                } else {
                    item.onOptionSelected(item.item.options[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Compares each option's value with the default's value. For example, values a and b with
     * default b give 1, and with no default the result is 0.
     */
    private fun findSelectedIndex(item: AdaptiveToolbarSelectItem): Int {
        return item.defaultValue?.let { defaultValue ->
            item.options.indexOfFirst { it.value == defaultValue.value }
        } ?: 0
    }
}
