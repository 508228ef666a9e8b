/*
 * Feeds a select item's options to a spinner. The collapsed view is one header, inflated once in
 * init and labelled with the default option's label or, when there is no default, the placeholder.
 * Each drop-down row reuses the base adapter's row and has its text set to the option at that
 * position.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.atlassian.mobilekit.androidextensions.inflate
import com.atlassian.mobilekit.editor.hybrid.R

internal class SelectArrayAdapter(
    context: Context,
    private val item: AdaptiveToolbarSelectItem,
    layout: Int = R.layout.adaptive_toolbar_select_list_item
) : ArrayAdapter<SelectItemOption>(context, layout, item.options) {

    private val headerTextView: ViewGroup

    init {
        val inflater = context.inflate(R.layout.adaptive_toolbar_select_header)
        headerTextView = inflater as ViewGroup
        val currentTextView = headerTextView.getChildAt(0) as TextView
        currentTextView.text = if (item.defaultValue == null) item.placeholder else item.defaultValue?.label
    }

    /**
     * Every position returns the same header, so the collapsed spinner keeps the text set in init
     * even after another option is picked.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return headerTextView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs the root of the row layout to be a TextView, or it throws
        // ClassCastException.
        val dropDownView = super.getDropDownView(position, convertView, parent) as TextView
        dropDownView.text = item.options[position].label
        return dropDownView
    }
}
