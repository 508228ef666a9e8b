/*
 * Configures the container for a worklog field shown during an issue transition by replacing the
 * field's title with the time-spent header string, then deferring to the automatic-save container.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class TransitionWorklogFieldContainer @Inject constructor() : AutomaticSaveFieldContainer() {
    /**
     * Passes a rebuilt field whose only change is the title; the parent and request go to the
     * superclass unchanged.
     */
    override fun setTitle(parent: FieldView, field: IssueField, request: EditRequest?): Unit =
        super.setTitle(
            parent,
            field.newBuilder()
                .setTitle(parent.resources.getString(R.string.field_view_time_spent_header))
                .build(),
            request
        )
}
