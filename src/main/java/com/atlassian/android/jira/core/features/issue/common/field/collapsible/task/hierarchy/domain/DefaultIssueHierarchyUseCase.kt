/*
 * Serves issue hierarchy data: a suspend call asks the hierarchy repository to fetch, while the
 * loader methods turn the repository's observed hierarchy into flows of the parent or the
 * children. Fetching and observing are separate calls, so collectors only see new data when the
 * observed hierarchy emits again.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.ChildIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueHierarchyRepository
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.ParentIssue

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * One class implements all three use-case interfaces over the same two repositories.
 */
internal class DefaultIssueHierarchyUseCase @Inject constructor(
    private val repository: IssueHierarchyRepository,
    private val projectIssueRepository: ProjectIssueRepository
) : FetchIssueHierarchyUseCase, LoadParentHierarchyUseCase, LoadChildrenHierarchyUseCase {

    override suspend fun fetchIssueHierarchy(issueId: Long, refresh: Boolean) {
        // The refresh flag is passed to the repository unchanged.
        repository.fetchHierarchy(issueId, refresh)
    }

    /**
     * Emits null when the hierarchy's parent is null.
     */
    override fun loadParentHierarchy(issueId: Long): Flow<ParentIssue?> =
        repository.observeIssueHierarchy(issueId)
            .map { it.parent }

    override fun loadChildrenHierarchy(issueId: Long): Flow<ChildIssues> =
        repository.observeIssueHierarchy(issueId)
            .map { it.childIssues }

    /**
     * The combine call waits until both the project and the hierarchy have emitted once, then
     * recomputes whenever either one emits again.
     */
    override fun loadChildrenForIssue(issueId: Long, projectId: Long): Flow<ChildIssues> =
        combine(
            projectIssueRepository.getProject(projectId),
            repository.observeIssueHierarchy(issueId),
        ) { project, issueHierarchy ->
            if (project.isSimplified.not()) {
                // Non-simplified projects leave subtasks out of the children
                ChildIssues(
                    children = issueHierarchy.childIssues.children.filter { issue ->
                        !issue.issueType.isSubtask
                    },
                    searchJql = issueHierarchy.childIssues.searchJql
                )
            } else {
                // Simplified projects keep subtasks in the list, and the hierarchy's search JQL
                // stays as it is.
                issueHierarchy.childIssues
            }
        }
}
