/*
 * Shows a progress row for the item that stands for the next page of projects loading, and binding
 * it only makes the progress indicator indeterminate. The item's data is not read.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.atlassian.android.jira.core.app.databinding.ViewSearchLoadingItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class ProjectLoadMoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ProjectsListItem<ProjectsLineItem.NextPageLoadingItem> {

    private val binding: ViewSearchLoadingItemBinding

    init {
        // Inflates and attaches the layout to this view, then gives its root full-width,
        // content-height FrameLayout params centred vertically.
        binding = ViewSearchLoadingItemBinding.inflate(layoutInflater, this, true)

        binding.root.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER_VERTICAL }
    }

    override fun bind(data: ProjectsLineItem.NextPageLoadingItem) {
        // Set again on every bind, so a recycled row always shows the indeterminate indicator.
        binding.issueSearchLoading.isIndeterminate = true
    }
}
