/*
 * Inflates a spinner into the container and binds a select item to it. bind installs a fresh
 * SelectArrayAdapter and preselects the option that matches the default value. Later selections
 * are passed to the item's callback.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarSelectSpinnerBinding
import com.atlassian.mobilekit.editor.hybrid.internal.ToolbarViewHolder

class ToolbarSelectButtonViewHolder constructor(
    container: ViewGroup,
    inflater: LayoutInflater
) : ToolbarViewHolder<ToolbarSelectButtonItem>(container) {

    val view = AdaptiveToolbarSelectSpinnerBinding.inflate(inflater, container, true).root

    /**
     * Belongs to the holder, not the item. The first onItemSelected sets it to false and nothing
     * resets it, so across all binds of this holder only one event is skipped.
     */
    private var isInitialSelect = true

    override fun bind(item: ToolbarSelectButtonItem) {
        view.contentDescription = item.item.key
        view.adapter = SelectArrayAdapter(view.context, item.item)
        view.setSelection(findSelectedIndex(item.item))

        view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first selection event comes from the spinner setup, not from the user
                if (isInitialSelect) {
                    isInitialSelect = false
                } else {
                    item.onOptionSelected(item.item.options[position])
                }
            }
        }
    }

    /**
     * Returns the index of the first option whose value equals the default's value, or -1 if none
     * match. With no default it returns 0. For example, option values a, b, c with default b give
     * 1, and default d gives -1.
     */
    private fun findSelectedIndex(item: AdaptiveToolbarSelectItem): Int {
        item.defaultValue?.let { selectedItem ->
            item.options.forEachIndexed { index, option ->
                if (option.value == selectedItem.value) {
                    return index
                }
            }

            return -1
        }

        return 0
    }
}
