/*
 * Declares a factory that builds a CmdbFieldEditor from a fragment manager, a source of the issue
 * id and the issue screen state, so callers get an editor without wiring its dependencies
 * themselves.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.di

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState

interface CmdbDisplayFactory {

    fun createCmdbEditor(
        fragmentManager: FragmentManager,
        getIssueId: GetIssueId,
        issueScreenState: IssueScreenState
    ): CmdbFieldEditor
}
