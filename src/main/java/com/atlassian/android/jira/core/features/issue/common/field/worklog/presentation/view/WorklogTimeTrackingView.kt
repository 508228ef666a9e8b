/*
 * Wraps a `TimeTrackingView` from the inflated layout as a full-width vertical block with small
 * top and bottom padding and no side padding. `bind` only forwards the time tracking data to that
 * inner view.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation.TimeTrackingView
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking

internal class WorklogTimeTrackingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The inner view is found lazily, after `init` has inflated the layout that contains it.
     */
    private val worklogHistoryV by lazy { findViewById<TimeTrackingView>(R.id.worklog_history_v) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_worklog_time_tracking, this, true)

        val verticalPadding =
            resources.getDimensionPixelSize(com.atlassian.jira.infrastructure.ui.R.dimen.key_line_small)
        val topPadding =
            resources.getDimensionPixelSize(com.atlassian.jira.infrastructure.ui.R.dimen.key_line_xsmall)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // The top inset uses `key_line_xsmall` and the bottom inset uses `key_line_small`.
        setPadding(0, topPadding, 0, verticalPadding)
    }

    fun bind(timeTracking: TimeTracking) {
        // This delegates to the inner view, always passing true as its second argument.
        worklogHistoryV.bind(timeTracking, true)
    }
}
