/*
 * Lists sprint identifiers in a dropdown, binding rows through view holders and tinting the row at
 * the selected index with the theme's selected background.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board

import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.common.internal.util.android.adapter.BindableViewHolder
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier

class SelectableSprintAdapter : SelectableSpinnerAdapter<SprintIdentifier>() {

    override fun dropdownItemLayout() = R.layout.view_spinner_text_item

    override fun buildDropdownViewHolder(itemView: View): BindableViewHolder<SprintIdentifier> =
        SprintSprintValueViewHolder(ViewSpinnerTextItemBinding(itemView))

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getView(position, convertView, parent)
        val selectedColor = view.themeAttributeColorFor(R.attr.selectedBg).value

        // highlight the selected row, clear the background of the others
        if (position == selected) {
            view.setBackgroundColor(selectedColor)
        } else {
            // Resource 0 clears the background, which matters because recycled views may still
            // carry the highlight from an earlier row.
            view.setBackgroundResource(0)
        }

        return view
    }

    fun setSelected(duration: SprintIdentifier) {
        // indexOf returns -1 for an identifier not in the data, which equals NO_POSITION, so an
        // unknown sprint clears the selection.
        selected = data.indexOf(duration)
    }
}
