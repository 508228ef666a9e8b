/*
 * Drives the roadmap screen for one board by keeping a single RoadmapScreenState in LiveData and
 * replacing it with copies. The public load, refresh, reload and create callbacks check isLoading,
 * set an interim state and hand off to the private loadRoadmap. That method runs the use case on
 * the io scheduler and writes the result back on the main one. Ranking reorders the list at once
 * and puts the old order back if the backend call fails. Display mode is written through the
 * repository and read back through a stream subscribed at construction, and one-off events go out
 * through EventLiveData.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.`object`.insert
import com.atlassian.android.jira.core.features.roadmap.domain.GetRoadmapUseCase
import com.atlassian.android.jira.core.features.roadmap.domain.RankAfterIssueUseCase
import com.atlassian.android.jira.core.features.roadmap.domain.RankBeforeIssueUseCase
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapRepository
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapTracker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * The board id comes from the assisted Factory at creation, and the other dependencies are
 * injected.
 */
class RoadmapViewModel @AssistedInject constructor(
    private val tracker: RoadmapTracker,
    private val onGetRoadmapUseCase: GetRoadmapUseCase,
    private val rankBeforeUseCase: RankBeforeIssueUseCase,
    private val rankAfterUseCase: RankAfterIssueUseCase,
    private val roadmapRepository: RoadmapRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Assisted private val boardId: Long
) : ViewModel() {

    /**
     * Holds the pending roadmap load; each new load unsubscribes it first, so only the latest
     * result reaches the state.
     */
    private var subscription: Subscription? = null
    // privatize the mutable LiveData
    private val mutableState = MutableLiveData<RoadmapScreenState>(RoadmapScreenState())
    /**
     * Starts out unsubscribed, so the first updateDisplayMode can unsubscribe it without a null
     * check.
     */
    private var updateDisplayModeSubscription: Subscription = Subscriptions.unsubscribed()
    private val rankSubscriptions = CompositeSubscription()

    // expose an immutable & distinct LiveData
    val state: LiveData<RoadmapScreenState> = mutableState.distinctUntilChanged()

    val createIssue: EventLiveData<CreateIssueEvent> = createEvent<CreateIssueEvent>()
    val errorEvent: EventLiveData<RoadmapError> = createEvent<RoadmapError>()

    /**
     * Subscribed as soon as the view model is built, so display changes reach the state before any
     * load and stay in step with the repository.
     */
    private val displayModeSubscription =
        roadmapRepository.displayMode(boardId).distinctUntilChanged()
            .onErrorResumeNext(Observable.empty()) // errors silently end the stream
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { displayMode ->
                mutableState.value = mutableState.value?.copy(display = displayMode)
            }

    /**
     * Releases every subscription this class owns, so no callback writes to state after the screen
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        subscription?.unsubscribe()
        displayModeSubscription.unsubscribe()
        updateDisplayModeSubscription.unsubscribe()
        rankSubscriptions.clear()

        tracker.clearApdexTimer()
    }

    /**
     * Keeps existing content on screen and shows Loading only when there is none; ranking stays
     * off until the load succeeds.
     */
    fun loadRoadmap() {
        val currentState = requireNotNull(mutableState.value)
        if (currentState.isLoading) return

        val loadingState =
            currentState.roadmap.takeIf { it is Lce.Content } ?: Lce.Loading
        mutableState.value = currentState.copy(
            roadmap = loadingState,
            isRankingEnabled = false
        )
        loadRoadmap(ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED)
    }

    fun onRefreshRoadmap() {
        val currentState = requireNotNull(mutableState.value)
        if (currentState.isLoading) return

        tracker.trackRefresh()

        // Only existing content becomes a refresh; the isRefreshing flag makes isLoading true, so
        // repeated pulls are ignored until the load ends.
        val isStale = currentState.roadmap is Lce.Content
        val loadingState =
            if (isStale) currentState.roadmap else Lce.Loading
        mutableState.value = currentState.copy(
            roadmap = loadingState,
            isRefreshing = isStale,
            isRankingEnabled = false
        )
        loadRoadmap(ResultSource.NETWORK_ONLY)
    }

    fun onReloadRoadmap() {
        val currentState = requireNotNull(mutableState.value)
        if (currentState.isLoading) return

        mutableState.value = currentState.copy(
            roadmap = currentState.roadmap.takeIf { it is Lce.Content } ?: Lce.Loading,
            isRankingEnabled = false
        )
        loadRoadmap(ResultSource.NETWORK_ONLY)
    }

    /**
     * Tracking happens before the guard, so a creation is tracked even when no reload starts.
     */
    fun onIssueCreated() {
        tracker.trackIssueCreated()

        val currentState = requireNotNull(mutableState.value)
        if (currentState.isLoading) return

        mutableState.value = currentState.copy(isRankingEnabled = false, isCreating = true)
        loadRoadmap(ResultSource.NETWORK_ONLY)
    }

    /*
     * Issues are located and ranked by their ID.
     */
    fun rankIssue(issueId: String, toPosition: Int) {
        // Throws unless the roadmap holds content, so call this only once issues are shown.
        val currentContent = requireNotNull(mutableState.value?.roadmap?.value)
        val fromPosition = currentContent.issues.indexOfFirst { it.id == issueId }
        if (fromPosition == NO_POSITION) return

        val originalIssues = currentContent.issues

        val issuesInNewOrder = originalIssues.insert(fromPosition, toPosition)
        mutableState.value = mutableState.value?.copy(
            roadmap = Lce.Content(currentContent.copy(issues = issuesInNewOrder))
        )

        // rank the issue keeping the backend in sync with our albeit optimistic view
        val rankIssueCompletable =
            if (fromPosition < toPosition) { // if we move an issue towards the bottom of the list
                rankAfterUseCase.execute(
                    issueId = issueId.toLong(),
                    relativeId = originalIssues[toPosition].id.toLong()
                )
            } else {
                rankBeforeUseCase.execute(
                    issueId = issueId.toLong(),
                    relativeId = originalIssues[toPosition].id.toLong()
                )
            }

        rankSubscriptions.add(rankIssueCompletable.subscribeOn(ioScheduler).observeOn(mainScheduler)
            .subscribe({
                tracker.trackIssueRankSuccess(issueId)
            }, {
                // On failure the issue list goes back to the order captured before the move.
                tracker.trackIssueRankFailed(issueId, it)
                mutableState.value = mutableState.value?.copy(
                    roadmap = Lce.Content(currentContent.copy(issues = originalIssues))
                )
                errorEvent.dispatch(RoadmapError.IssueRankError)
            }))
    }

    fun showAsList() {
        updateDisplayMode(roadmapRepository.setDisplayModeList(boardId))
    }

    fun showAsChart() {
        updateDisplayMode(roadmapRepository.setDisplayModeChart(boardId))
    }

    fun showAsChart(chart: RoadmapDisplayMode.ChartDisplayMode) {
        updateDisplayMode(roadmapRepository.setChartMode(boardId, chart))
    }

    fun trackRoadmapViewed(
        mode: RoadmapDisplayMode.Mode,
        boardType: String
    ) {
        tracker.trackRoadmapViewed(mode, boardType)
    }

    /**
     * Cancels any pending write so only the latest choice is saved, and it swallows errors. State
     * is not changed here; display changes only through displayModeSubscription.
     */
    private fun updateDisplayMode(completable: Completable) {
        updateDisplayModeSubscription.unsubscribe()
        updateDisplayModeSubscription = completable.onErrorComplete()
            .subscribeOn(ioScheduler)
            .subscribe()
    }

    private fun loadRoadmap(source: ResultSource) {
        subscription?.unsubscribe()

        subscription = onGetRoadmapUseCase.execute(boardId, source)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ loaded ->
                mutableState.update {
                    copy(
                        roadmap = Lce.Content(loaded),
                        isRefreshing = false,
                        isRankingEnabled = true,
                        isCreating = false
                    )
                }
            }, { error ->
                tracker.trackRoadmapLoadFailed(error)
                mutableState.update {
                    // On failure, content already on screen is kept and only an empty screen shows
                    // the error. isRankingEnabled is left as the caller set it.
                    val stillHasContent = roadmap is Lce.Content
                    copy(
                        roadmap = if (stillHasContent) roadmap
                        else Lce.Error(error),
                        isRefreshing = false,
                        isCreating = false
                    )
                }
                errorEvent.dispatch(RoadmapError.LoadRoadmapError)
            })
    }

    /**
     * Sends no event if there is no content or no project location that allows creating issues and
     * has parent types. Because parentTypes is non-empty, issueTypeId is always taken from its
     * first entry.
     */
    fun openCreateIssue() {
        mutableState.value?.roadmap?.value
            ?.locations
            ?.firstOrNull {
                it.type == Roadmap.Location.Type.Project && it.parentTypes.isNotEmpty() && it.canCreateIssues
            }
            ?.also {
                tracker.trackCreateIssueOpen()
                createIssue.dispatch(
                    CreateIssueEvent(
                        projectId = it.id.toLong(),
                        issueTypeId = it.parentTypes.firstOrNull()?.id?.toLong()
                    )
                )
            }
    }

    fun trackIssueClicked() = tracker.trackIssueOpened()

    fun trackContentDisplayed() = tracker.trackContentDisplayed()

    fun trackScreenResumed() = tracker.trackScreenResumed()

    @AssistedFactory
    interface Factory {
        fun create(boardId: Long): RoadmapViewModel
    }
}

/**
 * Matches the -1 that indexOfFirst returns when no issue has the given id.
 */
private const val NO_POSITION = -1
