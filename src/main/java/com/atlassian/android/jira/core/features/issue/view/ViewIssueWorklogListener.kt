/*
 * Routes worklog dialog submissions to the presenter, which either adds a new worklog or edits an
 * existing one.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.EditWorklogDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem

/**
 * Handles the events of a [EditWorklogDialogFragment].
 */
class ViewIssueWorklogListener internal constructor(
    private val fragment: ViewIssueFragment,
) : EditWorklogDialogFragment.EditWorklogListener {

    override fun onSubmit(params: WorklogEditParams, item: WorklogItem?) {
        // The item decides the action: with no item there is nothing to edit, so the params create
        // a new worklog.
        if (item == null) {
            fragment.presenter.addWorklog(params)
        } else {
            fragment.presenter.editWorklog(item, params)
        }
    }
}
