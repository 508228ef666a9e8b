/*
 * Merges three lifecycle-driven sources into one PvsState: the board, the project info and the
 * selected project view. Each source is a LiveData that starts its Rx subscription on becoming
 * active and drops it on becoming inactive. Each value a source emits while pvsState is observed
 * runs updateState, which recomputes title, subtitle and the enabled project views with the
 * current one. Board state alone decides whether projectViews is loading, failed or loaded.
 * Project info only adds tabs and, for next-gen boards, the title. Selecting a view writes it
 * through SelectProjectView; the remaining public methods send analytics events.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeOnError
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.hasRoadmapEnabled
import com.atlassian.android.jira.core.features.board.data.isBacklogEnabled
import com.atlassian.android.jira.core.features.board.data.isReportsEnabled
import com.atlassian.android.jira.core.features.board.data.isReleasesEnabled as isBoardReleasesEnabled
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.pvs.domain.FetchBoard
import com.atlassian.android.jira.core.features.pvs.domain.FetchProjectInfo
import com.atlassian.android.jira.core.features.pvs.domain.ObserveBoardUpdates
import com.atlassian.android.jira.core.features.pvs.domain.ObserveProjectInfo
import com.atlassian.android.jira.core.features.pvs.domain.ProjectViewSelection
import com.atlassian.android.jira.core.features.pvs.domain.SelectProjectView
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.OptionalUtils
import javax.inject.Inject
import kotlin.properties.Delegates
import retrofit2.HttpException
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * HTTP status treated as a board that is not configured; such errors are logged with the board's
 * attributes instead of the exception itself.
 */
private const val BOARD_NOT_CONFIGURED_ERROR_CODE = 412

class PvsViewModel @Inject constructor(
    private val observeBoardUpdates: ObserveBoardUpdates,
    private val fetchBoard: FetchBoard,
    private val observeProjectInfo: ObserveProjectInfo,
    private val fetchProjectInfo: FetchProjectInfo,
    private val selectProjectView: SelectProjectView,
    private val projectViewSelection: ProjectViewSelection,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val boardInfo: BoardInfo,
    private val errorEventLogger: ErrorEventLogger,
    private val userEventTracker: JiraUserEventTracker,
    private val appInteractionRepository: AppInteractionRepository,
    private val parentKey: Int
) : ViewModel() {

    /**
     * Holds subscriptions that are not tied to one LiveData: the selection stream and the select
     * write are registered here, and all of them end in onCleared.
     */
    internal val subscriptions = CompositeSubscription()
    /**
     * Assigning a new subscription unsubscribes and drops the previous one, so a second
     * selectProjectView call cancels a write still in flight.
     */
    private var selectProjectViewSubscription: Subscription by Delegates.observable(
        Subscriptions.unsubscribed()
    ) { _, oldValue, newValue ->
        oldValue.unsubscribe()
        subscriptions.remove(oldValue)
        subscriptions.add(newValue)
    }

    /**
     * Starts as Loading, so board.value is never null and updateState's requireNotNull always
     * passes. It keeps its own subscriptions, which are cleared when inactive and ended in
     * onCleared.
     */
    private val board = object : LiveData<Lce<Board>>(Lce.Loading) {
        val subscriptions = CompositeSubscription()
        override fun onActive() {
            subscriptions += observeBoardUpdates
                .execute(BoardIdentifier(boardInfo.id, boardInfo.moduleKey))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(::onBoardUpdate, ::onBoardUpdateError)
        }

        override fun onInactive() {
            subscriptions.clear()
        }

        private fun onBoardUpdate(update: Optional<Board>) {
            // An empty update falls back to the board already held, and fetchBoard starts only
            // when there is none. The fetch yields no value here and only its errors are handled,
            // so content arrives only through the observed stream.
            val board: Board? = OptionalUtils.get(update) ?: value?.value

            if (board == null) {
                subscriptions += fetchBoard.execute(BoardIdentifier(boardInfo.id, boardInfo.moduleKey))
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribeOnError(::onBoardUpdateError)
            } else {
                value = Lce.Content(board)
            }
        }

        private fun onBoardUpdateError(cause: Throwable) {
            if (cause is HttpException && cause.code() == BOARD_NOT_CONFIGURED_ERROR_CODE) {
                errorEventLogger.logError(
                    "412 exception thrown when trying to update board.",
                    emptyMap(),
                    mapOf("Board is nextgen" to boardInfo.isNextGen, "Board type" to boardInfo.type)
                )
            } else {
                errorEventLogger.logError(cause)
            }
            // Once content is shown, a later error is logged but does not replace it, so the tabs
            // stay usable after a failed refresh.
            if (value !is Lce.Content) {
                value = Lce.Error(cause)
            }
        }
    }

    /**
     * Stays Uninitialized unless the board's location is a project. Without project info, Releases
     * and Settings are never enabled.
     */
    private val projectInfo = object : LiveData<Lce<ProjectInfo>>(Lce.Uninitialized) {
        val subscriptions = CompositeSubscription()
        override fun onActive() {
            if (boardInfo.location.type != LocationInfo.LocationType.PROJECT) return

            // Keeps earlier content when becoming active again; otherwise it shows Loading until
            // the first update.
            value = value as? Lce.Content ?: Lce.Loading

            subscriptions += observeProjectInfo
                .execute(boardInfo.location.id)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(::onProjectInfoUpdate, ::onProjectInfoUpdateError)
        }

        override fun onInactive() {
            subscriptions.clear()
        }

        private fun onProjectInfoUpdate(update: Optional<ProjectInfo>) {
            // Same fallback as the board: held content is reused, and fetchProjectInfo runs only
            // when there is none.
            val projectInfo: ProjectInfo? = OptionalUtils.get(update) ?: value?.value
            if (projectInfo == null) {
                subscriptions += fetchProjectInfo.execute(boardInfo.location.id)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribeOnError(::onProjectInfoUpdateError)
            } else {
                value = Lce.Content(projectInfo)
            }
        }

        private fun onProjectInfoUpdateError(cause: Throwable) {
            errorEventLogger.logError(cause)
            // As for the board, an error replaces the state only if no content was loaded yet.
            if (value !is Lce.Content) {
                value = Lce.Error(cause)
            }
        }
    }

    /**
     * Holds null until the selection stream emits; buildProjectViews then falls back to the first
     * available view.
     */
    private val selectedProjectView = object : LiveData<ProjectView?>() {
        // Replace-on-assign like selectProjectViewSubscription, registering into the view model's
        // subscriptions so onCleared also ends it.
        private var subscription: Subscription by Delegates.observable(Subscriptions.unsubscribed()) { _, oldValue, newValue ->
            oldValue.unsubscribe()
            subscriptions.remove(oldValue)
            subscriptions.add(newValue)
        }

        override fun onActive() {
            subscription = projectViewSelection.execute(
                boardInfo.location.type,
                boardInfo.location.id,
                parentKey
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { value = it }
        }

        // Only unsubscribes; the ended subscription stays in subscriptions until the next
        // activation replaces it.
        override fun onInactive() {
            subscription.unsubscribe()
        }
    }

    /**
     * Runs for every source change. A null title or subtitle keeps the previous one, so the
     * boardInfo names from init show until loaded names arrive; next-gen boards therefore keep the
     * null subtitle set in init.
     */
    private val updateState = Observer<Any?> {
        val title: String? = if (boardInfo.isNextGen) {
            projectInfo.value?.value?.name
        } else {
            board.value?.value?.name
        }

        val subtitle: String? = when (boardInfo.isNextGen) {
            false -> boardInfo.location.name
            true -> null
        }

        // Content merges the board with whatever project info and selection are present now, so a
        // later project info or selection emission rebuilds the tabs.
        val updateProjectViews = requireNotNull(this.board.value).let { lceOfBoard ->
            when (lceOfBoard) {
                is Lce.Content -> {
                    val projectViews = buildProjectViews(
                        lceOfBoard.value,
                        projectInfo.value?.value,
                        selectedProjectView.value
                    )
                    Lce.Content(projectViews)
                }
                is Lce.Error -> Lce.Error(lceOfBoard.cause)
                is Lce.Loading -> lceOfBoard
                is Lce.Uninitialized -> lceOfBoard
            }
        }

        // update skips the change when _pvsState has no value; init sets one before any source is
        // added, so updates always apply.
        _pvsState.update {
            it.copy(
                title = title ?: it.title,
                subtitle = subtitle ?: it.subtitle,
                projectViews = updateProjectViews
            )
        }
    }

    /**
     * Declared before the init block on purpose: initializers and init blocks run in textual
     * order, and init writes this value.
     */
    private val _pvsState = MediatorLiveData<PvsState>()

    val pvsState: LiveData<PvsState> = _pvsState

    init {
        val title: String = if (boardInfo.isNextGen) {
            boardInfo.location.name
        } else {
            boardInfo.name
        }

        val subTitle: String? = boardInfo
            .takeUnless { it.isNextGen }
            ?.let { it.location.name }

        _pvsState.value = PvsState(title = title, subtitle = subTitle, projectViews = Lce.Loading)
        // MediatorLiveData subscribes to its sources only while pvsState has active observers, so
        // the three Rx streams run only while the UI observes.
        _pvsState.addSource(board, updateState)
        _pvsState.addSource(projectInfo, updateState)
        _pvsState.addSource(selectedProjectView, updateState)
    }

    override fun onCleared() {
        super.onCleared()

        // onInactive only clears each LiveData's own set; unsubscribe here ends them for good, so
        // no later add can start work after the view model is cleared.
        subscriptions.unsubscribe()

        board.subscriptions.unsubscribe()
        projectInfo.subscriptions.unsubscribe()
    }

    /**
     * Errors are dropped by onErrorComplete. Nothing here sets selectedProjectView, so the new tab
     * reaches pvsState only through the projectViewSelection stream.
     */
    fun selectProjectView(projectView: ProjectView) {
        selectProjectViewSubscription = selectProjectView.execute(
            boardInfo.location.type,
            boardInfo.location.id,
            parentKey,
            projectView
        )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .onErrorComplete()
            .subscribe()
    }

    /**
     * The backlog interaction count is incremented on the io scheduler, with errors ignored and no
     * result awaited. Views without a branch track nothing.
     */
    fun trackShowProjectView(projectView: ProjectView) {
        when (projectView) {
            ProjectView.Board -> userEventTracker.startApdexTracking(ApdexEvent.ViewBoard)
            ProjectView.Backlog -> {
                rxCompletable { appInteractionRepository.incrementInteractionCount("boards.backlog.open") }
                    .onErrorComplete()
                    .subscribeOn(ioScheduler)
                    .subscribe()
                userEventTracker.startApdexTracking(ApdexEvent.ViewBacklog)
            }
            ProjectView.Timeline -> {
                userEventTracker.trackEvent("boards.roadmap.open")
                userEventTracker.startApdexTracking(ApdexEvent.ViewRoadmap)
            }
            ProjectView.Releases -> userEventTracker.startApdexTracking(ApdexEvent.ViewVersions)
            ProjectView.Reports -> userEventTracker.trackScreen(AnalyticsScreenTypes.ReportsOverview)
            ProjectView.Settings -> userEventTracker.trackEvent("project.settings.board.clicked")
            else -> Unit
        }
    }

    /**
     * The tab holding the project views was selected again: the view it shows is reported as
     * viewed again.
     */
    fun tabSelected() {
        // Re-sends the viewed or failed event for the state currently held, without waiting for a
        // new emission.
        onPvsStateDisplayed(_pvsState.value)
    }

    fun trackShowBoardNotSupportedView() {
        userEventTracker.trackScreen(AnalyticsScreenTypes.BoardNotSupported)
    }

    /**
     * Based on the current [PvsState] reports to [JiraUserEventTracker] relevant particular analytics.
     *
     * @param pvsState State which will be processed to get the relevant particular PVS view information.
     */
    fun onPvsStateDisplayed(pvsState: PvsState?) {
        // A null state, Loading and Uninitialized report nothing. An error becomes an operational
        // event carrying the cause's error type.
        when (val projectViewsState = pvsState?.projectViews) {
            is Lce.Content -> trackPvsViewed(projectViewsState.value.current)
            is Lce.Error -> trackPvsViewedFailed(projectViewsState.cause)
            else -> Unit
        }
    }

    private fun trackPvsViewedFailed(cause: Throwable) {
        userEventTracker.trackOperationalEvent(
            AnalyticsScreenTypes.ProjectViewSwitcher,
            AnalyticAction.Viewed(AnalyticSubject.PVS_TAB_ANY, cause.analyticErrorType())
        )
    }

    /**
     * Views without their own subject, such as Forms, Approvals and JwmSummary, are reported as
     * PVS_TAB_ANY.
     */
    private fun trackPvsViewed(projectView: ProjectView) {
        userEventTracker.trackEvent(
            AnalyticsScreenTypes.ProjectViewSwitcher,
            AnalyticAction.Viewed(
                when (projectView) {
                    ProjectView.Backlog -> AnalyticSubject.PVS_TAB_BACKLOG
                    ProjectView.Board -> AnalyticSubject.PVS_TAB_BOARD
                    ProjectView.Timeline -> AnalyticSubject.PVS_TAB_ROADMAP
                    ProjectView.Releases -> AnalyticSubject.PVS_TAB_RELEASES
                    ProjectView.Reports -> AnalyticSubject.PVS_TAB_REPORTS
                    ProjectView.Settings -> AnalyticSubject.PVS_TAB_SETTINGS
                    else -> AnalyticSubject.PVS_TAB_ANY
                }
            )
        )
    }

    private fun buildProjectViews(
        board: Board,
        projectInfo: ProjectInfo?,
        selectedTab: ProjectView?
    ): ProjectViews {
        // Board is always enabled in isEnabled, so the list holds at least Board and the throw
        // cannot be reached.
        val availableProjectViews =
            getAvailableProjectViews(board, projectInfo).ifEmpty { throw IllegalArgumentException("Failed requirement.") }

        // A selection that is not available falls back to the first entry. Example: Releases was
        // selected but project info has not loaded, so current is the first available view, and it
        // becomes Releases once project info arrives.
        val current = selectedTab?.takeIf { it in availableProjectViews } ?: availableProjectViews.first()

        return ProjectViews(
            board = board,
            projectInfo = projectInfo,
            current = current,
            available = availableProjectViews
        )
    }

    private fun getAvailableProjectViews(board: Board, projectInfo: ProjectInfo?): List<ProjectView> {
        // Tab order follows the declaration order of ProjectView.
        return ProjectView.values().filter { isEnabled(it, board, projectInfo) }
    }

    private fun isEnabled(projectView: ProjectView, board: Board, projectInfo: ProjectInfo?): Boolean {
        return when (projectView) {
            ProjectView.Board -> true
            ProjectView.Backlog -> board.isBacklogEnabled()
            ProjectView.Timeline -> board.hasRoadmapEnabled()
            ProjectView.Reports -> board.isReportsEnabled()
            // Releases needs loaded project info and, through the extension below, a location that
            // is not a user.
            ProjectView.Releases -> board.isReleasesEnabled() && projectInfo != null
            ProjectView.Settings -> projectInfo?.canEditSettings == true
            else -> false
        }
    }

    private fun Board.isReleasesEnabled() =
        isBoardReleasesEnabled() && boardInfo.location.type != LocationInfo.LocationType.USER

    /**
     * Returns without calling block when value is null, so a missing state is never replaced.
     */
    private fun <T> MutableLiveData<T>.update(block: (T) -> T) {
        value = block(value ?: return)
    }
}
