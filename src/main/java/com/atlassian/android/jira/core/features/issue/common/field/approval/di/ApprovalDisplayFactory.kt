/*
 * Abstracts creation of an ApprovalDisplay, handing it a FragmentManager and lookups for the
 * current issue id and current project.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.di

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalDisplay
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.GetCurrentProject

interface ApprovalDisplayFactory {
    fun createApprovalDisplay(
        fragmentManager: FragmentManager,
        getIssueId: GetIssueId,
        getCurrentProject: GetCurrentProject
    ): ApprovalDisplay
}
