package com.atlassian.android.jira.core.features.board.completesprint.board

import com.atlassian.android.jira.core.common.internal.util.android.adapter.BindableViewHolder
import com.atlassian.android.jira.core.features.board.databinding.ViewSpinnerTextItemBinding
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier

/**
 * A sprint's row in the sprint pickers of the complete sprint screen: the sprint's name.
 */
internal class SprintSprintValueViewHolder(
    private val binding: ViewSpinnerTextItemBinding
) : BindableViewHolder<SprintIdentifier>(binding.root) {

    override fun bindInternal(data: SprintIdentifier) {
        binding.nameTv.text = data.name
    }
}
