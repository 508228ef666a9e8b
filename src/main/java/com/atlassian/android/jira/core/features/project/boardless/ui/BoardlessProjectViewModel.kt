/*
 * Loads a project's issues through the filter repository and publishes them as a single LiveData
 * state. The first load runs in init and prefers the cache; refresh forces a network-only reload.
 * Each load replaces the previous subscription, does its work on the IO scheduler and delivers on
 * the main scheduler, where onIssuesChanged or onIssuesLoadError rewrites the state. Analytics are
 * sent when the state gains an active observer, when a load fails or completes, and when an issue
 * is clicked.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.Subscriptions
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class BoardlessProjectViewModel @AssistedInject constructor(
    private val filtersRepository: FiltersRepository,
    private val fetchIssue: PreFetchIssue,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Assisted projectInfo: ProjectInfo,
    @Assisted private val tracker: JiraUserEventTracker
) : ViewModel() {
    /**
     * Overridden so that each time the state goes from no active observers to at least one,
     * UI-view tracking starts and an Entered event is sent with the project's id, type and
     * simplified flag.
     */
    private val _state = object :
        MutableLiveData<BoardlessProjectState>(BoardlessProjectState(projectInfo)) {
        override fun onActive() {
            super.onActive()
            tracker.startUIViewingTracking()
            tracker.trackOperationalEvent(
                AnalyticsScreenTypes.NoBoard,
                AnalyticAction.Entered(AnalyticSubject.PROJECT_CONTAINER),
                attributes = mapOf(
                    "nextGenProject" to projectInfo.simplified,
                    "projectId" to projectInfo.id.toLong(),
                    "projectType" to projectInfo.projectType.analyticKey
                )
            )
        }
    }
    val state: LiveData<BoardlessProjectState> = _state

    val events: EventLiveData<Throwable> = createEvent()

    /**
     * Starts empty so the first loadIssues can unsubscribe it without a null check; every load
     * replaces it.
     */
    private var loadIssuesSubscription: Subscription = Subscriptions.empty()

    init {
        // The first load uses cached issues and goes to the network only if the cache has expired.
        loadIssues(fetchFresh = false)
    }

    /**
     * Removes the issue locally without reloading, and does nothing while issues are loading or
     * failed. Example: content with ids 1, 2 and 3 and deletedIssueId 2 leaves 1 and 3.
     */
    fun onIssueDeleted(deletedIssueId: Long) {
        val currentState = _state.value
        val updatedIssues = currentState?.issues
        if (currentState != null && updatedIssues is Lce.Content) {
            _state.value = currentState.copy(
                issues = Lce.Content(updatedIssues.value.filter { it.id != deletedIssueId })
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any running load so no result is written to the state after the ViewModel is
        // cleared.
        loadIssuesSubscription.unsubscribe()
    }

    fun refresh() {
        val currentState = requireNotNull(_state.value)
        // Ignored while a refresh or the initial load is still running, so repeated refresh calls
        // do not restart the request.
        if (!currentState.isRefreshing && currentState.issues !is Lce.Loading) {
            _state.update { refreshInitial(it) }
            loadIssues(fetchFresh = true)
        }
    }

    fun onIssueClicked(issue: Issue) {
        val idOrKey = IdOrKey.IssueIdOrKey.IssueId(issue.id)
        // Starts an apdex measurement keyed by the id's hash code, then asks the prefetcher to
        // fetch the issue by id.
        tracker.startApdexTracking(ApdexEvent.ViewIssueWithComments, idOrKey.hashCode())
        tracker.trackEvent("project.boardless.issue.open")
        fetchIssue.prefetch(idOrKey)
    }

    private fun loadIssues(fetchFresh: Boolean) {
        val state = requireNotNull(_state.value)

        val filter = state.filter
        val resultSource = if (fetchFresh) {
            ResultSource.NETWORK_ONLY
        } else {
            ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED
        }

        // Cancels the previous load first so an older request cannot overwrite newer results.
        loadIssuesSubscription.unsubscribe()
        loadIssuesSubscription = filtersRepository.queryFilter(filter, resultSource)
            .doOnError(::trackError)
            .doOnCompleted(::trackSuccess)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                this::onIssuesChanged,
                this::onIssuesLoadError
            )
    }

    /**
     * Can run more than once per load if the repository emits several lists; each emission
     * replaces the content and ends refreshing.
     */
    private fun onIssuesChanged(issues: List<Issue>) {
        val current = requireNotNull(_state.value)
        _state.value = current.copy(
            isRefreshing = false,
            issues = Lce.Content(issues)
        )
    }

    private fun onIssuesLoadError(error: Throwable) {
        val currentState = requireNotNull(_state.value)
        _state.value = currentState.copy(
            isRefreshing = false,
            issues = currentState.issues.takeIf { it is Lce.Content } ?: Lce.Error(
                error
            )
        )
    }

    private fun trackError(throwable: Throwable) {
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.NoBoard,
            action = AnalyticAction.Viewed(
                AnalyticSubject.PROJECT_ISSUES,
                throwable.analyticErrorType()
            )
        )
    }

    private fun trackSuccess() {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.NoBoard,
            action = AnalyticAction.Viewed(
                subject = AnalyticSubject.PROJECT_ISSUES
            )
        )
    }

    // Keeps loaded content visible while refreshing; otherwise falls back to the loading state.
    private fun refreshInitial(state: BoardlessProjectState): BoardlessProjectState {
        // Example: Content stays Content with isRefreshing true; Error or Loading becomes Loading
        // with isRefreshing false, so the full loading state shows instead of a refresh indicator.
        return state.copy(
            isRefreshing = state.issues is Lce.Content,
            issues = state.issues as? Lce.Content ?: Lce.Loading
        )
    }

    /**
     * Lets callers supply projectInfo and tracker at creation, while the other dependencies come
     * from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(projectInfo: ProjectInfo, tracker: JiraUserEventTracker): BoardlessProjectViewModel
    }
}
