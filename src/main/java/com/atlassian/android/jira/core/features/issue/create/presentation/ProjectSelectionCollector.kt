/*
 * Collects project lists and hands each one to the presenter, which binds it to the project field.
 * The result source, last-used project and issue-type parameters, and completion callback are all
 * fixed at construction.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.Projects
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectSelectionCollector(
    private val presenter: CreateIssuePresenter,
    private val resultSource: ResultSource,
    private val lastUsedProjectAndIssueTypeParams: ProjectAndIssueTypeParameters,
    private val onCompleted: () -> Unit
) : FlowCollector<Projects> {
    override suspend fun emit(projects: Projects) {
        // Each emission rebinds the field with that emission's list.
        presenter.bindProjectsToField(
            projects.projects,
            resultSource,
            lastUsedProjectAndIssueTypeParams,
            onCompleted
        )
    }
}
