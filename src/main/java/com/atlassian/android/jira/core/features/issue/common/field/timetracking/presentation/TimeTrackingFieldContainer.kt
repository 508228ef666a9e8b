/*
 * Renders the time tracking field as one WorklogTimeTrackingView for every screen state.
 * initContainer must run first, since it creates the view that each bind call and both view
 * getters use. The viewing, editing, loading and error states all go through bindStateless, so
 * what is shown depends only on the field content, never on the pending edit or the error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation

import android.view.View
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.TimeTrackingContent
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.view.WorklogTimeTrackingView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import javax.inject.Inject

/**
 * The container for the time tracking field screen. It used by both the view and edit screens.
 */
class TimeTrackingFieldContainer @Inject constructor() : FieldContainer {

    private lateinit var content: WorklogTimeTrackingView

    override fun initContainer(parent: FieldView) {
        content = WorklogTimeTrackingView(parent.context)

        // The view is added as a child, and setActiveView below ignores any replacement, so
        // getActiveView always returns this view.
        parent.addView(content)
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        isCreating: Boolean
    ) = bindStateless(field)

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        isCreating: Boolean
    ) = bindStateless(field)

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        error: Throwable?,
        isCreating: Boolean
    ) = bindStateless(field)

    // noop
    override fun onValidationStateChanged(validationResult: ValidationResult) { }

    override fun getActiveView(): View = content

    override fun getEditAnchor(): View = content

    // noop
    override fun setActiveView(view: View) { }

    /**
     * Reads the content with getContentAs, not the nullable lookup used by TimeTrackingDisplay. A
     * null timeTracking skips the bind and leaves the previous values on screen.
     */
    private fun bindStateless(field: IssueField) {
        field.getContentAs(TimeTrackingContent::class.java).timeTracking?.let(content::bind)
    }
}
