package com.atlassian.jira.feature.project.impl.presentation.data

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.board.data.GetAgileBoardUseCase
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.project.domain.GetProject
import com.atlassian.android.jira.core.features.project.presentation.data.ParentProjectsNavigationViewModel
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.GetJsdProject
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import javax.inject.Inject
import rx.Scheduler

/**
 * The navigation of the projects tab (a project's board, its issues or queues, or the list), as the
 * parent projects screen navigates, and the start of the experiences its screens open.
 */
class ProjectsTabNavigationViewModel @Inject constructor(
    getProject: GetProject,
    getAgileBoardUseCase: GetAgileBoardUseCase,
    projectRepository: ProjectRepository,
    userEventTracker: JiraUserEventTracker,
    getJsdProject: GetJsdProject,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    private val experienceTracker: JiraUfoExperienceTracker,
) : ParentProjectsNavigationViewModel(
    getProject,
    getAgileBoardUseCase,
    projectRepository,
    userEventTracker,
    getJsdProject,
    ioScheduler,
    mainScheduler,
) {

    /**
     * Starts the experience of the screen about to open; gives the experience's id, which the
     * opened screen carries.
     */
    fun trackExperienceStarted(event: ExperienceEvent, source: String): String? =
        experienceTracker.trackExperienceStarted(event, source = source)
}
