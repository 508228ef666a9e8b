/*
 * A single picker row that shows a component's name and a checkable selection indicator. It builds
 * its layout, full-width sizing and padding once at construction, and bind refreshes the text and
 * the selection visuals for each item it is given.
 */
package com.atlassian.android.jira.core.features.search.component.presentation

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.app.databinding.ViewComponentSearchResultItemBinding
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater

class ComponentSearchResultItemView(
    context: Context
) : ConstraintLayout(context) {

    /**
     * Inflates the row layout with this view as the parent.
     */
    private val binding = ViewComponentSearchResultItemBinding.inflate(
        getLayoutInflater(),
        this
    )

    private val paddingLazy = dimenInPxFor(R.dimen.key_line)
    private val padding: Int get() = paddingLazy.value

    private val smallPaddingLazy = dimenInPxFor(R.dimen.key_line_small)
    private val smallPadding: Int get() = smallPaddingLazy.value

    private var isItemSelected = false

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The start, top and bottom padding use the small key line; only the end padding uses the
        // full key line.
        setPaddingRelative(smallPadding, smallPadding, padding, smallPadding)
    }

    fun bind(componentItemState: ComponentItemState) {
        binding.mainTitle.text = componentItemState.component.name

        bindSelectedStateConfig(componentItemState)
    }

    private fun bindSelectedStateConfig(componentItemState: ComponentItemState) {
        isItemSelected = componentItemState.isSelected
        // Clears any background resource each time a row is bound.
        setBackgroundResource(Resources.ID_NULL)
        binding.selectedStateIv.isChecked = componentItemState.isSelected
        // The indicator's content description follows the checked state, so accessibility services
        // announce whether the item is selected.
        binding.selectedStateIv.contentDescription = if (componentItemState.isSelected) {
            context.getString(R.string.multi_select_item_selected_state_selected)
        } else {
            context.getString(R.string.multi_select_item_selected_state_not_selected)
        }
        binding.selectedStateIv.visibility = View.VISIBLE
    }
}
