package com.atlassian.android.jira.core.features.backlog.presentation

import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.features.backlog.presentation.createsprint.CreateSprintListener
import com.atlassian.android.jira.core.features.sprints.data.Sprint

/**
 * Keeps the create or edit sprint dialog's save button enabled only while the sprint is valid, and
 * hands every change to the backlog's presenter.
 */
internal class CreateSprintDialogCallback(
    private val dialog: AlertDialog,
    private val fragment: BacklogFragment
) : CreateSprintListener {
    override fun onCreateSprintUpdated(sprint: Sprint, valid: Boolean) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = valid
        fragment.presenter.onCreateSprintUpdated(sprint)
    }
}
