/*
 * Spinner adapter for sprint durations. It paints the selected entry with the theme's selectedBg
 * colour in the closed spinner and builds dropdown rows with SprintDurationValueViewHolder from
 * the view_spinner_text_item layout. Callers choose an entry with setSelected, and getView then
 * compares each position with the stored index.
 */
package com.atlassian.android.jira.core.features.backlog.presentation.startsprint

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.adapter.BindableViewHolder
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.backlog.presentation.SelectableSpinnerAdapter

internal class SelectableDurationAdapter : SelectableSpinnerAdapter<SprintDuration>() {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = super.getView(position, convertView, parent)
        val highlight = view.themeAttributeColorFor(R.attr.selectedBg).value
        if (position == selected) {
            view.setBackgroundColor(highlight)
        } else {
            // The background is cleared because convertView may be a recycled view that still has
            // the highlight from an earlier selected row.
            view.setBackgroundResource(0)
        }
        return view
    }

    override fun buildDropdownViewHolder(itemView: View): BindableViewHolder<SprintDuration> = SprintDurationValueViewHolder(itemView)

    fun setSelected(duration: SprintDuration) {
        // Matching is by identity, which for enum constants is the same as equality. If duration
        // is not in data, the index is -1, so no row is highlighted.
        val position = data.indexOfFirst { it === duration }
        selected = position
    }

    @LayoutRes
    override fun dropdownItemLayout() = R.layout.view_spinner_text_item
}
