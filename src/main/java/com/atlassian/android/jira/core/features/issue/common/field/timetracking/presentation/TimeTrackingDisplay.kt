/*
 * Shows the time tracking field read-only through a WorklogTimeTrackingView. initViewingDisplay
 * must run before bindAsViewing, because it creates the view that the private bind writes to. The
 * value shown comes from the field content first, and otherwise from a pending worklog edit.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.TimeTrackingContent
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.view.WorklogTimeTrackingView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import javax.inject.Inject

/**
 * The display for the time tracking field
 */
open class TimeTrackingDisplay @Inject constructor() : FieldDisplay {

    private lateinit var content: WorklogTimeTrackingView

    override fun initViewingDisplay(parent: FieldView) {
        content = WorklogTimeTrackingView(parent.context)

        parent.activeView = content
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // This local shadows the view field of the same name; bind below still writes to the view
        // field.
        val content = field.getNullableContentAs(TimeTrackingContent::class.java)

        // When neither source has a value nothing is bound, so the view keeps what it showed
        // before. A value from the edit carries only the time spent, with both estimates left
        // null.
        when {
            // new time tracking is in content
            content?.timeTracking != null -> bind(content.timeTracking)

            // existing time tracking is in the edit
            else -> existingEdit
                ?.getNullableRequestAs(WorklogEditParams::class.java)
                ?.let { bind(TimeTracking(timeSpent = it.timeSpent)) }
        }
    }

    private fun bind(timeTracking: TimeTracking) {
        content.bind(timeTracking)
    }
}
