/*
 * Contract for an operation that takes projects with user-centric boards and emits an updated
 * value as an rx Single.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import rx.Single

interface UpdateProjectCategoryUseCase {
    fun execute(
        projectsAndUserCentricBoards: ProjectsAndUserCentricBoards
    ): Single<ProjectsAndUserCentricBoards>
}
