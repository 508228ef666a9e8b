/*
 * Backs a spinner-style select: the collapsed view is one header inflated once and labeled with
 * the default option or the placeholder, while the dropdown rows come from ArrayAdapter and show
 * each option's label.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.atlassian.mobilekit.androidextensions.inflate
import com.atlassian.mobilekit.editor.toolbar.R

class SelectArrayAdapter(
    context: Context,
    private val item: AdaptiveToolbarSelectItem,
    listItemResId: Int = R.layout.adaptive_toolbar_select_list_item
) : ArrayAdapter<SelectItemOption>(context, listItemResId, item.options) {

    /**
     * Built once per adapter and returned for every position, so its label never changes after
     * construction.
     */
    private val headerTextView =
        context.inflate(R.layout.adaptive_toolbar_select_header) as ViewGroup

    init {
        // The header layout's first child must be a TextView, or the cast throws
        // ClassCastException.
        headerTextView.getChildAt(0).let {
            it as TextView
            // With no defaultValue, the placeholder is shown instead.
            it.text = item.defaultValue?.label ?: item.placeholder
        }
    }
    // The collapsed view is always the header; options are only shown in the dropdown
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return headerTextView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The super call inflates listItemResId or reuses convertView, and that row must be a
        // TextView for the cast. Labels come from item.options, the same list given to
        // ArrayAdapter, so positions line up.
        return super.getDropDownView(position, convertView, parent)
            .let {
                it as TextView
                it.text = item.options[position].label
                it
            }
    }
}
