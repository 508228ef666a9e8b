/*
 * Provides a dropdown spinner for a toolbar select item, backed by an adapter whose closed view is
 * a fixed header showing the default option's label or the placeholder. The constructor sets the
 * adapter, preselects the default option and then installs a listener. That listener skips its
 * first callback and forwards each later choice to the caller as the chosen option.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.atlassian.mobilekit.androidextensions.inflate
import com.atlassian.mobilekit.editor.hybrid.R

internal class AdaptiveToolbarSelectView : AppCompatSpinner {
    /**
     * Set to false by the first selection callback, so the selection applied during construction
     * never reaches the caller.
     */
    private var isInitialSelect = true

    class SelectArrayAdapter(
        context: Context,
        private val item: AdaptiveToolbarSelectItem,
        layout: Int = R.layout.adaptive_toolbar_select_list_item,
    ) : ArrayAdapter<SelectItemOption>(
        context,
        layout,
        item.options,
    ) {
        /**
         * Inflated once per adapter, and its text is set only here, so the closed spinner keeps
         * this label after the user picks another option.
         */
        private val headerTextView = (context.inflate(R.layout.adaptive_toolbar_select_header) as TextView)
            .apply {
                text = item.defaultValue?.label ?: item.placeholder
            }

        /**
         * Every position returns the same header view, ignoring convertView.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup) = headerTextView

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            (super.getDropDownView(position, convertView, parent) as TextView).apply {
                // Relabels the recycled dropdown row with the option's label instead of the
                // adapter's default text for the item.
                text = item.options[position].label
                return this
            }
        }
    }

    constructor(context: Context) : super(context, MODE_DROPDOWN)

    constructor(
        context: Context,
        item: AdaptiveToolbarSelectItem,
        onItemSelected: (SelectItemOption) -> Unit,
    ) : this(context) {
        adapter = SelectArrayAdapter(context, item)
        // Runs before the listener exists, so the listener's first callback is the one for this
        // initial selection.
        setSelection(findSelectedIndex(item))
        onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (isInitialSelect) {
                    isInitialSelect = false
                } else {
                    // Uses the listener's position to look up the option in the item's own list,
                    // which is the same list the adapter was built from.
                    onItemSelected.invoke(item.options[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Returns 0 when there is no default, otherwise the index of the first option whose value
     * equals the default's value. It returns -1 when no option matches. For example, options a, b,
     * c with default b give 1.
     */
    private fun findSelectedIndex(item: AdaptiveToolbarSelectItem): Int {
        val default = item.defaultValue ?: return 0
        var i = 0
        for (option in item.options) {
            if (option.value == default.value) return i
            i += 1
        }
        return -1
    }
}
