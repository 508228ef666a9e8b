/*
 * Builds a service desk project with its queue structure. It loads the project from the
 * repository, requires it to be a service desk, fetches its categories by project key and looks up
 * an issue count for every queue. It then returns a copy of the project holding the filled
 * categories. Because switchMap is used, a new project emission from the repository drops any
 * category work still running for the previous one. Counts are fetched concurrently with flatMap,
 * so they arrive in any order, and both queues and categories are sorted again before anything is
 * emitted.
 */
package com.atlassian.android.jira.core.features.project.servicedesk.usecases

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.project.domain.GetJSDCategoriesUseCase
import com.atlassian.android.jira.core.features.project.domain.GetQueueIssueCountUseCase
import javax.inject.Inject
import rx.Observable

class DefaultGetJsdProject @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val getJSDCategoriesUseCase: GetJSDCategoriesUseCase,
    private val getQueueIssueCountUseCase: GetQueueIssueCountUseCase
) : GetJsdProject {

    /**
     * When force is set, the load is NETWORK_ONLY; otherwise the cache is used until it expires.
     * projectId must parse as a Long, or toLong throws before any request is made.
     */
    override fun execute(projectId: String, force: Boolean): Observable<ProjectInfo> =
        projectRepository.getProjectById(
            projectId.toLong(),
            if (force) ResultSource.NETWORK_ONLY else ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED
        )
            .switchMap { projectInfo ->
                require(projectInfo.data.isServiceDesk)
                // The require above throws IllegalArgumentException for a project that is not a
                // service desk, and switchMap passes it to subscribers as an error.
                getJSDCategoriesUseCase.execute(projectInfo.data.key)
                    .flatMapObservable { response ->
                        Observable.from(response.data.categories)
                            .flatMap { category ->
                                // Fill in each queue's issue count, keeping queues ordered by id
                                Observable.from(category.queues)
                                    .flatMap { queue ->
                                        getQueueIssueCountUseCase.execute(projectInfo.data.key, queue.id)
                                            .last()
                                            .map { queue.copy(issueCount = it.issueCount) }
                                    }
                                    .toSortedList { queue, another -> (queue.id - another.id).toInt() }
                                    .map { category.copy(queues = it) }
                            }.toSortedList { cat1, cat2 -> cat1.order - cat2.order }
                            .map {
                                // For example, categories that finish with order 2 and then 1 are
                                // sorted to 1, 2 before this copy. The copy keeps every other
                                // project field.
                                projectInfo.data.copy(categories = it)
                            }
                    }
            }
}
