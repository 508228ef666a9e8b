/*
 * Builds a full-width empty-state row by inflating its layout directly into this FrameLayout,
 * adding small vertical padding and showing or hiding the top image based on a boolean resource.
 * Callers fill in the content through the exposed EmptyStateView.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewEmptyStateItemBinding
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor

class EmptyStateItemView(context: Context) : FrameLayout(context) {

    private val binding = ViewEmptyStateItemBinding.inflate(layoutInflater, this)

    private val verticalPadding: Int by dimenInPxFor(R.dimen.key_line_small)

    init {
        // Set here so the row fills its parent's width even when it is added without explicit
        // layout params.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setPaddingRelative(0, verticalPadding, 0, verticalPadding)

        // The safe call leaves the view unchanged when the inflated layout has no top_iv view.
        findViewById<View>(R.id.top_iv)?.let {
            ViewUtils.visibleIf(resources.getBoolean(R.bool.empty_state_display_image), it)
        }
    }

    val emptyStateView: EmptyStateView
        get() = binding.emptyStateV
}
