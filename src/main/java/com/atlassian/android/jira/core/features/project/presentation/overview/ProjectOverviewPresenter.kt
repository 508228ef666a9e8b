/*
 * Drives the project settings overview screen. On each resume it fetches the project by id and
 * renders Loading first, then either a Result saying whether board features may be offered or
 * FetchError. Clicks on details or features record an analytics event and ask the attached view to
 * navigate, passing along the injected project info.
 */
package com.atlassian.android.jira.core.features.project.presentation.overview

import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import rx.Scheduler

class ProjectOverviewPresenter @AssistedInject constructor(
    private val projectRepository: ProjectRepository,
    @ScreenTracker override var analytics: JiraUserEventTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Assisted private val projectInfo: ProjectInfo
) : AuthenticatedPresenter<ProjectOverviewPresenter.ProjectOverviewMvpView>() {

    init {
        // Fires at construction, so it is counted once per presenter instance rather than per
        // attach or resume.
        analytics.trackEvent("project.settings.overview")
    }

    override fun onAttachView(view: ProjectOverviewMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // Product tracking is set from the project type on every attach, including attaches
        // flagged as coming from a configuration change.
        changeProductTracking(projectInfo.projectType)
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)
        // A fresh fetch starts on every resume; the view first gets Loading, then a state for each
        // emitted project, or FetchError if the stream fails.
        projectRepository.getProjectById(projectInfo.id.toLong())
            .map {
                // Board features are offered only when all three hold: the user can edit settings,
                // the project is simplified, and it has at least one board. For example, editable
                // and simplified with zero boards gives false. The cast widens the type to the
                // sealed base so Loading and FetchError fit on the same stream.
                ProjectOverviewState.Result(
                    it.data.canEditSettings && it.data.simplified && it.data.boards.isNotEmpty()
                ) as ProjectOverviewState
            }
            .startWith(ProjectOverviewState.Loading)
            .onErrorReturn { ProjectOverviewState.FetchError }
            .withDefaultBindings(this)
            .subscribeWithNoErrorHandling { view.render(it) }
    }

    override fun getMainThreadScheduler() = mainScheduler

    override fun getIoThreadScheduler() = ioScheduler

    override fun onViewVisible() {
        super.onViewVisible()
        analytics.trackScreen(AnalyticsScreenTypes.ProjectSettingsScreen)
    }

    fun detailsClicked() {
        analytics.trackEvent("project.settings.overview.details.clicked")
        // Navigation is left to the view; the presenter only passes on the project info it was
        // created with.
        view.openProjectSettingsScreen(projectInfo)
    }

    fun featuresClicked() {
        analytics.trackEvent("project.settings.overview.features.clicked")
        view.openBoardFeaturesScreen(projectInfo)
    }

    interface ProjectOverviewMvpView : MvpView {
        fun openProjectSettingsScreen(projectInfo: ProjectInfo)
        fun render(projectOverviewState: ProjectOverviewState)
        fun openBoardFeaturesScreen(projectInfo: ProjectInfo)
    }

    sealed class ProjectOverviewState {
        /**
         * True only when the fetched project met all three conditions checked in onViewResumed.
         */
        data class Result(val boardFeaturesEnabled: Boolean) : ProjectOverviewState()
        object FetchError : ProjectOverviewState()
        object Loading : ProjectOverviewState()
    }

    @AssistedFactory
    interface Factory {
        /**
         * Dagger supplies the other constructor arguments; callers provide only the project info.
         */
        fun newInstance(projectInfo: ProjectInfo): ProjectOverviewPresenter
    }
}
