/*
 * View holder for duration dropdown rows. It binds the item view to ViewSpinnerTextItemBinding
 * once, then writes the duration's localized label into nameTv on each bind.
 */
package com.atlassian.android.jira.core.features.backlog.presentation.startsprint

import android.view.View
import com.atlassian.android.jira.core.app.databinding.ViewSpinnerTextItemBinding
import com.atlassian.android.jira.core.common.internal.util.android.adapter.BindableViewHolder

internal class SprintDurationValueViewHolder private constructor(private val binding: ViewSpinnerTextItemBinding) : BindableViewHolder<SprintDuration>(binding.root) {
    /**
     * SelectableDurationAdapter calls this. itemView must come from view_spinner_text_item,
     * because bind looks up its child views.
     */
    constructor(itemView: View) : this(ViewSpinnerTextItemBinding.bind(itemView))

    override fun bindInternal(data: SprintDuration) = with(binding) {
        nameTv.text = data.getDisplayString(itemView.resources)
    }
}
