/*
 * Adds categories to service-desk projects and returns the input with its project list rebuilt in
 * the original order. Each project is paired with its index: service-desk projects through a
 * category fetch by project key, all others at once. The pairs are merged, so fetched results can
 * arrive in any order. They are collected, sorted back by index and copied into the input object.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import com.atlassian.android.jira.core.features.project.domain.GetJSDCategoriesUseCase
import javax.inject.Inject
import rx.Observable
import rx.Single

class DefaultUpdateProjectCategoryUseCase @Inject constructor(private val getJsdCategoriesUseCase: GetJSDCategoriesUseCase) : UpdateProjectCategoryUseCase {

    override fun execute(projectsAndUserCentricBoards: ProjectsAndUserCentricBoards): Single<ProjectsAndUserCentricBoards> {
        val projects = projectsAndUserCentricBoards.projects
        // An empty list returns the input as it is, without building or merging any sources.
        return if (projects.isEmpty()) {
            Single.just(projectsAndUserCentricBoards)
        } else {
            // Each service-desk fetch runs concurrently under the merge, and by RxJava merge rules
            // the first failing fetch fails the whole returned Single.
            projects
                .asSequence()
                .mapIndexed { idx: Int, project: ProjectInfo ->
                    if (project.isServiceDesk) {
                        getJsdCategoriesUseCase.execute(project.key)
                            .map { result ->
                                val categories = result.data.categories
                                // The index travels with the project so that the list can be put
                                // back in order after the merge, e.g. fetches finishing as 2, 0
                                // are sorted back to 0, 2.
                                idx to project.copy(categories = categories)
                            }
                            .toObservable()
                    } else {
                        // Other projects pass through as they are, with their existing categories.
                        Observable.just(idx to project)
                    }
                }
                .toList()
                .let { sources -> Observable.merge(sources) }
                .toList()
                .map { unsortedPairs ->
                    unsortedPairs
                        .asSequence()
                        .sortedBy { (idx, _) -> idx }
                        .map { it.second }
                        .toList()
                }
                .map { projectsList -> projectsAndUserCentricBoards.copy(projects = projectsList) }
                .toSingle()
        }
    }
}
