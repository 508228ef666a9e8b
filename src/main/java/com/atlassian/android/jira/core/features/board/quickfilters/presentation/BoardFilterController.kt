package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.view.View
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterQueryBinding

private const val TAG_ASSIGNEE = "assignee_picker"
private const val TAG_EPIC = "epic_picker"
private const val TAG_LABEL = "label"
private const val TAG_ISSUE_PARENT = "issueParent"
private const val TAG_SPRINTS = "sprints"
private const val TAG_GROUP_BY = "group_by"

// Reuses the binding cached in the view's tag, binding and caching it on first use
internal fun View.ViewBoardFilterQueryBinding(): ViewBoardFilterQueryBinding {
    // Any other value stored under R.id.binding is replaced by a fresh bind of this view.
    return getTag(R.id.binding) as? ViewBoardFilterQueryBinding
        ?: ViewBoardFilterQueryBinding.bind(this).also { setTag(R.id.binding, it) }
}
