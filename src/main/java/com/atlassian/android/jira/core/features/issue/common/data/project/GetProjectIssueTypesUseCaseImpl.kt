/*
 * Narrows the repository's project stream for projectId to just its issue types, passing the
 * caller's ResultSource straight through to choose where the project is read from.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.jira.feature.issue.common.GetProjectIssueTypesUseCase
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.common.model.utils.ResultSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetProjectIssueTypesUseCaseImpl @Inject constructor(
    private val projectIssueRepository: ProjectIssueRepository
) : GetProjectIssueTypesUseCase {
    override fun execute(projectId: Long, source: ResultSource): Flow<List<IssueType>> {
        // Every emission of the project flow, however many there are, becomes one issue-type list;
        // errors from the flow pass through unchanged.
        return projectIssueRepository.getProject(projectId, source).map {
            it.issueTypes
        }
    }
}
