/*
 * Drives the backlog screen: it loads a board's backlog, turns it into list items for the view,
 * and sends each issue move, rank, sprint create, edit and start to its repository or use case.
 * Moves are optimistic. Each one is stored as a pending operation keyed by request id and replayed
 * over the stored backlog whenever the list is drawn. Once its request succeeds, it is committed
 * into the stored backlog in the order the moves were made. Every render first runs a first-open
 * check that decides whether the onboarding item heads the list. Collapse state, dialog drafts and
 * the move-to picker state are held here so a resumed view can be shown the same screen again.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.completable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.completable.withErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withLoadingState
import com.atlassian.android.jira.core.common.internal.util.rx.single.bindToPresenter
import com.atlassian.android.jira.core.features.backlog.analytics.trackRankAndUpdateSprintAnalytic
import com.atlassian.android.jira.core.features.backlog.analytics.trackRankOnlyAnalytic
import com.atlassian.android.jira.core.features.backlog.analytics.trackUpdateIssueFailed
import com.atlassian.android.jira.core.features.backlog.analytics.trackUpdateSprintOnlyAnalytic
import com.atlassian.android.jira.core.features.backlog.analytics.UpdateSource
import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.BacklogInlineCreate
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.backlog.data.BacklogOperation
import com.atlassian.android.jira.core.features.backlog.data.BacklogRepository
import com.atlassian.android.jira.core.features.backlog.data.CreateSprint
import com.atlassian.android.jira.core.features.backlog.data.Destination
import com.atlassian.android.jira.core.features.backlog.data.EditSprint
import com.atlassian.android.jira.core.features.backlog.data.FetchBacklogUseCase
import com.atlassian.android.jira.core.features.backlog.data.MoveIssueToSprint
import com.atlassian.android.jira.core.features.backlog.data.MoveToItem
import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.backlog.data.SprintIssues
import com.atlassian.android.jira.core.features.backlog.data.StartSprint
import com.atlassian.android.jira.core.features.backlog.presentation.startsprint.SprintDuration
import com.atlassian.android.jira.core.features.backlog.presentation.startsprint.StartSprintView
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.features.issue.media.trackMediaInlineCreateClicked
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.android.jira.core.features.search.data.isBlank
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintState
import com.atlassian.android.jira.core.features.sprints.data.sprintId
import com.atlassian.mobilekit.infrastructure.common.CollectionUtils
import java.util.Collections
import java.util.EnumSet
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

private const val SUBJECT_ID_BACKLOG_CREATE_ISSUE_BUTTON = "backlogCreateIssueButton"

private const val SUBJECT_ID_BACKLOG_CREATE_SPRINT_BUTTON = "backlogCreateSprintButton"

/**
 * Request code for the project hierarchy fetch started in init, so its errors are told apart from
 * the backlog's own requests.
 */
internal val PROJECT_HIERARCHY_REQUEST_CODE = RequestUtils.nextId()

class BacklogPresenter @Inject internal constructor(
    private val analyticAttributeMeta: AnalyticAttributeMeta,
    private val boardMeta: BoardMeta,
    private val repository: BacklogRepository,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) internal val appInteractionRepository: AppInteractionRepository,
    private val projectRepository: ProjectRepository,
    private val fetchIssue: PreFetchIssue,
    private val issueSearchViewModel: IssueSearchViewModel,
    private val fetchBacklogUseCase: FetchBacklogUseCase,
    private val createSprint: CreateSprint,
    private val editSprint: EditSprint,
    private val startSprint: StartSprint,
    private val moveIssueToSprint: MoveIssueToSprint,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @ScreenTracker analytics: JiraUserEventTracker,
    @ForNextScreen private val analyticStackTrace: AnalyticStackTrace,
    backlogInlineCreate: BacklogInlineCreate
) : AuthenticatedPresenter<BacklogPresenter.BacklogMvpView>(), StartSprintView.StartSprintListener {

    // Contract the presenter draws through: every list redraw ends in displayBacklog with fully
    // built items, and the loading, error and dialog calls follow the presenter's request states.
    interface BacklogMvpView : MvpView {
        fun displayBacklog(backlog: List<BacklogItem>)
        fun displayBacklogLoading()
        fun hideBacklogLoading()
        fun displayErrorState()
        fun setRefreshing(loading: Boolean)
        fun openIssue(issueId: Long, analyticStackTrace: AnalyticStackTrace)
        fun openCreateIssue(
            parameters: CreateIssueParameters,
            analyticStackTrace: AnalyticStackTrace,
            fromMedia: Boolean
        )

        fun showMoveToPicker(state: BacklogPresenter.MoveToState)
        fun showNoParallelSprintsError()
        fun showCreateSprintDialog(sprint: Sprint)
        fun showBoard()
        fun showStartSprintOptions(sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?)
        fun showStartSprintLoading(show: Boolean)
        fun showStartEmptySprintError()
    }

    companion object {
        /**
         * Id of a sprint draft that has not been created yet; createOrEditSprint creates when the
         * id is 0 and edits otherwise. The board header also stores its collapsed flag under this
         * key.
         */
        const val NEW_SPRINT = 0L

        /**
         * Per-request ids handed to the error handling and showError calls, so each failure gets
         * its own message and retry.
         */
        val GET_BACKLOG_REQUEST = RequestUtils.nextId()
        val MOVE_TO_SPRINT_REQUEST = RequestUtils.nextId()
        val MOVE_TO_BOARD_REQUEST = RequestUtils.nextId()
        val MOVE_TO_BACKLOG_REQUEST = RequestUtils.nextId()
        val MOVE_TO_BACKLOG_AND_RANK_REQUEST = RequestUtils.nextId()
        val MOVE_TO_SPRINT_AND_RANK_REQUEST = RequestUtils.nextId()
        val RANK_ONLY_REQUEST = RequestUtils.nextId()
        val START_SPRINT_REQUEST = RequestUtils.nextId()
        val CREATE_OR_EDIT_SPRINT_REQUEST = RequestUtils.nextId()
    }

    // Last committed backlog, without pending operations applied. It is null until the first fetch
    // succeeds, and while it is null displayBacklog shows the error state.
    private var backlog: Backlog? = null

    override var analytics: JiraUserEventTracker = analytics
        @VisibleForTesting set

    // Replaced on every render with Showing or NotShowing, so once a render decides against
    // onboarding it stays hidden for the presenter's life.
    private var showOnboardingLogic = ShowOnboardingLogic()
    // Collapsed flag per section id, in insertion order. A missing id falls back to the default
    // chosen in displayBacklog, and ids absent from a fresh backlog are dropped.
    private val sprintCollapsedState = linkedMapOf<Long, Boolean>()
    // Feeds the inline create model with the active sprints, then the future sprints, after each
    // successful fetch.
    private val sprints = PublishSubject.create<List<Sprint>>()

    // Latest inline create state, passed to the item builder so the create row is drawn in place.
    private var createState: BacklogInlineCreate.State? = null

    // Draft of the sprint in the create or edit dialog; non-null means the dialog is open, which
    // onViewResumed uses to reopen it after a config change.
    private var createSprintState: Sprint? = null

    // Values shown in the start sprint options, updated by the listener callbacks. Dates are
    // stored as strings so startSprintViewResumed can parse them back.
    private var startSprintState: Sprint? = null
    // Name the sprint had when its start options opened, compared at submit to tell whether the
    // name was changed.
    private var originalSprintName: String? = null

    // Picker shown after a swipe, kept so moveToViewResumed can show it again; cleared on cancel.
    private var moveToState: MoveToState? = null

    // Pending optimistic moves in the order they were made, since mutableMapOf keeps insertion
    // order; performAndRemoveOperation relies on the first entry being the oldest. Callbacks and
    // renders both touch it, so it is wrapped in a synchronized map.
    private val operations = Collections.synchronizedMap(mutableMapOf<Int, BacklogOperation>())
    // Ids whose requests finished while an older operation was still pending; each is committed
    // once every operation ahead of it has been committed.
    private val successfulRequestIds = hashSetOf<Int>()

    private val boardId = boardMeta.boardInfo.id
    private val supportsParallelSprints = boardMeta.supportsParallelSprints
    // When null, no issue gets rank options, so the picker offers no top or bottom of backlog.
    private var rankCustomFieldId: String? = boardMeta.rankingCustomField
    private var projectId = boardMeta.projectId

    // Holds the project hierarchy fetch so onDestroy can cancel it.
    private val allSubscriptions = CompositeSubscription()
    private val firstTimeOpeningBacklogOnSubscribe = FirstTimeOpeningBacklogOnSubscribe(this)
    // Each subscription runs the on-subscribe again, so renders keep reading the interaction count
    // until the answer is settled and then get the cached false.
    private val isFirstTimeOpeningBacklog: Single<Boolean> =
        Single.fromEmitter(firstTimeOpeningBacklogOnSubscribe)

    // Redraws with the new filter only after a backlog has loaded; before that, the fetch's own
    // render applies the current filter.
    private val filterObserver = Observer<IssueSearchParams> {
        if (backlog != null) {
            displayBacklog()
        }
    }

    val sprintsEnabled = boardMeta.sprintsEnabled

    init {
        changeProductTracking(boardMeta.productFamily)

        // Every inline create state replaces createState, shows its error, folds itself into the
        // stored backlog and redraws. A state with create parameters also opens the full create
        // screen, tracking the media entry first when the state came from the media action.
        backlogInlineCreate.model(sprints)
            .withDefaultBindings(this)
            .subscribe { state ->
                createState = state

                state.error?.let {
                    view.showError(it)
                }

                // A state that arrives before the first fetch leaves backlog null and skips the
                // redraw.
                backlog = backlog?.let { state.transform(it) }
                if (backlog != null) {
                    displayBacklog()
                }

                state.createParameters?.let {
                    if (state.createWithMedia) {
                        this.analytics.trackMediaInlineCreateClicked(
                            AnalyticsScreenTypes.Backlog
                        )
                    }
                    view.openCreateIssue(it, analyticStackTrace, state.createWithMedia)
                }
            }

        // Boards without a project skip the hierarchy fetch. Errors are reported through the error
        // handling and then completed, so the subscription ends without an error.
        projectId?.let {
            val projectListSubscription = projectRepository.fetchProjectHierarchy(it)
                .withDefaultBindings(this)
                .withErrorHandling(this, PROJECT_HIERARCHY_REQUEST_CODE)
                .onErrorComplete()
                .subscribe()
            allSubscriptions += projectListSubscription
        }
    }

    private fun isCreateSprintOpened() = createSprintState != null

    // Builds the item list for one backlog that already has pending operations applied, then hands
    // it to the view.
    private fun displayBacklog(backlog: Backlog, itMeansThisIsTheFirstSetOfBacklogsWeHaveEverReceived: Boolean) {
        val backlogItems = mutableListOf<BacklogItem>()

        // The filter comes from the search view model, with an empty parameter set when none is
        // set yet, so the onboarding check then sees no filter.
        showOnboardingLogic = showOnboardingLogic.let {
            val shouldShowOnboarding = it.shouldShow(
                backlog,
                itMeansThisIsTheFirstSetOfBacklogsWeHaveEverReceived,
                issueSearchViewModel.issueSearchParams.value ?: IssueSearchParams()
            )

            return@let if (shouldShowOnboarding) {
                backlogItems.add(BacklogItem.OnboardingItem)
                ShowOnboardingLogic(ShowOnboardingLogic.OnBoardingShowingState.Showing)
            } else {
                ShowOnboardingLogic(ShowOnboardingLogic.OnBoardingShowingState.NotShowing)
            }
        }

        // Sections with no stored flag start expanded unless every stored flag is collapsed. With
        // nothing stored, or with at least one section open, new sections are expanded; after
        // collapseAllHeaders they start collapsed.
        val defaultToExpanded = sprintCollapsedState.isEmpty() || sprintCollapsedState.containsValue(false)
        backlogItems.addAll(
            BacklogItemBuilder(defaultToExpanded, boardMeta.sprintsEnabled).buildItems(
                boardMeta, backlog, sprintCollapsedState.toMap(), createState, rankCustomFieldId,
                issueSearchViewModel.issueSearchParams.value
            )
        )
        // Runs on the final list, onboarding item included, because the rank options depend on
        // each issue's neighbours.
        setupRankOptions(backlogItems)

        view.displayBacklog(backlogItems)
    }

    override fun onAttachView(view: BacklogMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // observeForever is not tied to a lifecycle, so the observer added here is removed again
        // in onDetachView.
        issueSearchViewModel.issueSearchParams.observeForever(filterObserver)
    }

    override fun onDetachView() {
        super.onDetachView()
        issueSearchViewModel.issueSearchParams.removeObserver(filterObserver)
    }

    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)

        // A fresh resume tracks the screen; a config-change resume instead reopens the sprint
        // dialog if its draft is still held. Either way the backlog is then loaded or redrawn.
        if (!fromConfigChange) {
            trackScreenEvent()
        } else if (isCreateSprintOpened()) {
            onCreateOrEditSprintRequested()
        }
        loadBacklog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the project hierarchy fetch; the other requests are bound through
        // withDefaultBindings and bindToPresenter.
        allSubscriptions.clear()
    }

    fun moveToViewResumed() {
        // Shows the picker again after the view resumes, and only when a swipe left one open.
        moveToState?.let { view.showMoveToPicker(it) }
    }

    fun refreshBacklog(fromPullToRefresh: Boolean) {
        if (fromPullToRefresh) {
            analytics.trackEvent("backlog.reload")
        }
        // Forces a network fetch without the loading view, which makes getBacklog take only the
        // last emission.
        getBacklog(forceRefresh = true, showLoading = false)
    }

    // Refetches after returning from issue details, neither forcing nor showing the loading view.
    fun fromIssueDetails() = getBacklog(false, false)

    fun createIssueClicked() {
        analytics.trackUIEvent(
            screen = AnalyticsScreenTypes.BacklogCreateModal,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "backlogCreateIssueButton"
        )
        analytics.trackEvent("backlog.issue.create.open")
        view.openCreateIssue(
            CreateIssueParameters(
                ProjectAndIssueTypeParameters.EditableDefaults.create(projectId)
            ),
            analyticStackTrace,
            fromMedia = false
        )
    }

    fun onIssueSelected(issueId: Long) {
        val idOrKey = IdOrKey.IssueIdOrKey.IssueId(issueId)
        // Apdex tracking is keyed by the id's hash, and the issue is prefetched before the view
        // opens it.
        analytics.startApdexTracking(ApdexEvent.ViewIssueWithComments, idOrKey.hashCode())
        analytics.trackEvent("backlog.issue.open")
        fetchIssue.prefetch(idOrKey)
        view.openIssue(issueId, analyticStackTrace)
    }

    fun openJustCreatedIssue(issueId: Long) {
        analytics.trackEvent("create.issue.view.bannerbar")
        view.openIssue(issueId, analyticStackTrace)
    }

    // Shows the move-to picker for a swiped issue. The list is redrawn with the issue taken out of
    // the backlog with pending operations applied. The stored backlog is not changed, so a cancel
    // or any later redraw brings the issue back.
    fun issueSwiped(backlogIssue: BacklogItem.IssueItem) {
        analytics.trackEvent("backlog.moveto")
        backlog?.let {
            val activeSprints = it.activeSprints
            val futureSprints = it.futureSprints

            val backlog = performOperations(it)
            val finalBacklog = BacklogOperation.removeIssueFromBacklog(backlogIssue, backlog)
            displayBacklog(finalBacklog)

            // Choices come from the stored backlog's sprints, read before the issue was taken out.
            val processedSendToItems = processSendToItems(activeSprints, futureSprints, backlogIssue)
            MoveToState(processedSendToItems, backlogIssue).let { state ->
                view.showMoveToPicker(state)
                moveToState = state
            }
        }
    }

    fun moveToSprintSelected(sprintIssues: SprintIssues, backlogIssue: BacklogItem.IssueItem) {
        when (sprintIssues.sprint.state) {
            SprintState.Active.state -> analytics.trackEvent("backlog.moveto.activesprint")
            else -> analytics.trackEvent("backlog.moveto.futuresprint")
        }
        // Active and future sprints differ only in the event tracked; both go through the same
        // optimistic sprint move.
        moveIssueToSprint(backlogIssue, sprintIssues.sprint, UpdateSource.Swipe)
    }

    // Commits the pending operation for requestId into the stored backlog, in order, and redraws.
    fun moveToActiveSprintConfirmed(requestId: Int) {
        performAndRemoveOperation(requestId)
        displayBacklog()
    }

    fun cancelAddToSprint() {
        analytics.trackEvent("backlog.moveto.cancel")
        // Dropping the state before redrawing means a later resume won't show the picker again.
        moveToState = null
        displayBacklog()
    }

    fun issueDropped(
        droppedIssue: BacklogItem.IssueItem,
        destination: Destination,
        relativeIssue: BacklogIssue?,
        rankPosition: Rank.Position?
    ) {
        // Each drop target chooses between a rank-only change, a move with a rank and a plain
        // move, by whether a relative issue and a position came with the drop.
        when (destination) {
            is Destination.Backlog -> moveIssueToBacklog(droppedIssue, relativeIssue, rankPosition)
            is Destination.Board -> moveIssueToBoard(droppedIssue, relativeIssue, rankPosition)
            is Destination.BacklogSprint ->
                moveIssueToSprint(destination.sprint, droppedIssue, relativeIssue, rankPosition)
        }
    }

    fun moveToBottomOfBacklogClicked(backlogIssue: BacklogItem.IssueItem, fromSwipe: Boolean = false) {
        if (fromSwipe) {
            analytics.trackEvent("backlog.moveto.bottomofbacklog")
        } else {
            analytics.trackEvent("backlog.contextaction.bottomofbacklog")
        }
        // Needs a loaded backlog; the update source records whether the action came from a swipe
        // or a long click.
        checkIfOnlyIssueInBacklog(
            backlogIssue, backlog!!, false, if (fromSwipe) UpdateSource.Swipe else UpdateSource.LongClick
        )
    }

    fun moveToTopOfBacklogClicked(backlogIssue: BacklogItem.IssueItem, fromSwipe: Boolean = false) {
        if (fromSwipe) {
            analytics.trackEvent("backlog.moveto.topofbacklog")
        } else {
            analytics.trackEvent("backlog.contextaction.topofbacklog")
        }
        checkIfOnlyIssueInBacklog(
            backlogIssue, backlog!!, true, if (fromSwipe) UpdateSource.Swipe else UpdateSource.LongClick
        )
    }

    fun moveToSprintClicked(content: BacklogItem.IssueItem, sprint: Sprint) {
        analytics.trackEvent("backlog.contextaction.movetosprint")
        // A context-menu move puts the issue at the top or bottom of the target sprint, by where
        // that sprint sits in the list relative to the issue's own sprint.
        checkIfOnlyIssueInSprint(content, sprint, backlog!!, UpdateSource.LongClick)
    }

    fun moveToBoardSelected(backlogIssue: BacklogItem.IssueItem) {
        analytics.trackEvent("backlog.moveto.board")
        moveIssueToBoard(backlogIssue)
    }

    @SuppressLint("RxLeakedSubscription")
    internal fun getBacklog(forceRefresh: Boolean, showLoading: Boolean) {
        // Fetches the board's backlog. With showLoading, every emission is shown and the loading
        // view is displayed; without it, only the last emission is taken. The error handler's
        // retry and the error message's action both rerun the fetch with the same flags.
        fetchBacklogUseCase.execute(boardId, forceRefresh)
            .compose { if (showLoading) it else it.last() }
            .withDefaultBindings(this)
            .withLoadingState(this) {
                if (showLoading) {
                    view.displayBacklogLoading()
                }
            }
            .withErrorHandling(this, GET_BACKLOG_REQUEST) {
                getBacklog(forceRefresh, showLoading)
            }
            .subscribe({
                view.hideBacklogLoading()
                // A fresh backlog replaces the stored one, and the pending operations and early
                // successes are discarded below because the fetched data supersedes them.
                backlog = it

                // State clean up
                val sprintIds = it.futureSprints.map { it.sprint.id } + -1L + it.activeSprints.map { it.sprint.id }
                // Drops collapsed flags for sections no longer present; the kept ids are the
                // future and active sprint ids plus -1. For example, with stored keys 5, 9 and -1
                // and a fetch holding only sprint 9, key 5 is removed.
                sprintCollapsedState.keys.filter { it !in sprintIds }
                    .forEach { sprintId ->
                        sprintCollapsedState.remove(sprintId)
                    }

                sprints.onNext(
                    it.activeSprints.map { it.sprint } +
                        it.futureSprints.map { it.sprint }
                )

                operations.clear()
                successfulRequestIds.clear()
                displayBacklog()
            }, {
                // The failure is tracked with its error type before the view is updated.
                analytics.trackOperationalEvent(
                    AnalyticsScreenTypes.Backlog,
                    AnalyticAction.Viewed(AnalyticSubject.BACKLOG, analyticErrorType(it))
                )
                view.setRefreshing(false)
                // A failure after a backlog was shown keeps the old list; the error state appears
                // only when nothing has loaded yet.
                if (backlog == null) {
                    view.displayErrorState()
                }
                view.showError(it, GET_BACKLOG_REQUEST) { getBacklog(forceRefresh, showLoading) }
            }) {
                // On completion the list is drawn once more, and the viewed event is sent with the
                // board, the project when one is set, and the meta attributes.
                displayBacklog()
                analytics.trackEvent(
                    AnalyticsScreenTypes.Backlog,
                    AnalyticAction.Viewed(AnalyticSubject.BACKLOG),
                    analyticObject = AnalyticObject.Board(boardId.toString()),
                    container = projectId?.let { id -> AnalyticContainer.Project(id.toString()) },
                    attributes = analyticAttributeMeta.attributes
                )
            }
    }

    // Forced fetch chained after each write; its emissions trigger the success callbacks of the
    // moves and of sprint create, edit and start.
    private fun refreshBacklog(): Observable<Backlog> = fetchBacklogUseCase.execute(boardId, true)

    // Stores the flag under the sprint's sprintId and redraws.
    fun sprintHeaderClicked(sprint: Sprint, isCollapsed: Boolean) {
        fireSprintCollapseAnalytic(isCollapsed)
        setCollapsed(sprint, isCollapsed)
        displayBacklog()
    }

    fun boardHeaderClicked(isCollapsed: Boolean) {
        // The board header shares the NEW_SPRINT key, 0, in the collapse map.
        sprintCollapsedState[NEW_SPRINT] = isCollapsed
        displayBacklog()
    }

    fun onCreateOrEditSprintRequested() {
        analytics.trackUIEvent(
            screen = AnalyticsScreenTypes.Backlog,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "backlogCreateSprintButton"
        )
        analytics.trackScreen(AnalyticsScreenTypes.CreateSprint)
        // An existing draft is reused, so edits made before a config change survive; otherwise a
        // blank draft with id 0 marks a new sprint.
        if (createSprintState == null) {
            createSprintState = Sprint(0L, "active", "", null, null, boardId, null, false)
        }
        view.showCreateSprintDialog(createSprintState!!)
    }

    // Seeds the dialog with the existing sprint, whose non-zero id makes createOrEditSprint edit
    // rather than create.
    fun onEditSprintRequested(sprint: Sprint) {
        createSprintState = sprint
        onCreateOrEditSprintRequested()
    }

    fun cancelCreateOrEditSprint() {
        // Needs an open draft; an id above 0 counts as an edit and any other id as a create.
        analytics.trackEvent(
            if (createSprintState!!.id > NEW_SPRINT) "backlog.sprint.edit.cancel" else "backlog.sprint.create.cancel"
        )
        createSprintState = null
    }

    // Keeps the draft in step with the dialog so the dialog can be shown again.
    fun onCreateSprintUpdated(sprint: Sprint) {
        createSprintState = sprint
    }

    fun createOrEditSprint() {
        val sprint = createSprintState!!
        // Clears the draft before the request, so a resume during the request does not reopen the
        // dialog.
        createSprintState = null

        // Create returns a Single and edit a Completable. Both are followed by a forced refetch,
        // whose backlog becomes the stored one.
        val createOrEdit = if (sprint.id == 0L) {
            createSprint.execute(boardId, sprint.name)
                .flatMapObservable { refreshBacklog() }
        } else {
            editSprint.execute(sprint)
                .andThen(refreshBacklog())
        }

        val analyticSuccessEvent =
            if (sprint.id == 0L) "backlog.sprint.create.success" else "backlog.sprint.edit.success"
        val failAnalyticEvent = if (sprint.id == 0L) "backlog.sprint.create.failed" else "backlog.sprint.edit.failed"

        createOrEdit
            .withDefaultBindings(this)
            .withLoadingState(this) { view.displayBacklogLoading() }
            .subscribe(
                {
                    // Create or update is tracked by id with no error, then the refetched backlog
                    // is stored and drawn.
                    analytics.trackEvent(AnalyticsScreenTypes.Backlog, getSprintAnalyticAction(sprint.id))
                    analytics.trackEvent(analyticSuccessEvent)
                    backlog = it
                    displayBacklog()
                    view.hideBacklogLoading()
                },
                {
                    view.hideBacklogLoading()
                    analytics.trackOperationalEvent(
                        AnalyticsScreenTypes.Backlog,
                        getSprintAnalyticAction(sprint.id, it)
                    )
                    analytics.trackEvent(failAnalyticEvent)
                    // On failure the last stored backlog is redrawn, and the message carries
                    // DEFAULT_ACTION.
                    displayBacklog()
                    view.showError(it, CREATE_OR_EDIT_SPRINT_REQUEST, Message.DEFAULT_ACTION)
                }
            )
    }

    // Id NEW_SPRINT maps to Created and any other id to Updated; a null error gives NoError.
    private fun getSprintAnalyticAction(sprintId: Long, error: Throwable? = null): AnalyticAction {
        val analyticErrorType = error?.let { analyticErrorType(it) } ?: AnalyticErrorType.NoError
        return if (sprintId == NEW_SPRINT) {
            AnalyticAction.Created(AnalyticSubject.SPRINT, analyticErrorType)
        } else {
            AnalyticAction.Updated(AnalyticSubject.SPRINT, analyticErrorType)
        }
    }

    // Blocks the start when the sprint is a future sprint with no issues, or when a sprint is
    // already active and the board allows no parallel sprints; otherwise it opens the options with
    // the dates filled in.
    fun startSprintClicked(sprint: Sprint) {
        val backlog = backlog
        if (backlog == null) return

        val selectedSprintIssues = backlog.futureSprints.find { it.sprint.id == sprint.id }
        // A sprint missing from the future sprints gives null here, so it is not treated as empty.
        if (selectedSprintIssues?.issues?.isEmpty() == true) {
            view.showStartEmptySprintError()
            return
        }

        val activeSprints = backlog.let { it.activeSprints.isNotEmpty() && !supportsParallelSprints }
        if (activeSprints) {
            view.showNoParallelSprintsError()
            return
        }

        // Missing dates fall back to now for the start and to two weeks after the start for the
        // end; for example, a start of now gives an end 14 days later. Each date's string and
        // parsed value are kept together.
        val (startDateString, startDate) = sprint.startDate?.let { it to DateTime.parse(it) } ?: run {
            val now = DateTime.now()
            now.toString() to now
        }
        val (endDateString, endDate) = sprint.endDate?.let { it to DateTime.parse(it) } ?: run {
            val date = startDate.plusWeeks(2)
            date.toString() to date
        }

        // The filled-in dates are stored so a resumed view shows the same values.
        startSprintState = sprint.copy(startDate = startDateString, endDate = endDateString)
        originalSprintName = sprint.name
        analytics.trackEvent("backlog.sprint.start.open")
        view.showStartSprintOptions(sprint.id, sprint.name, startDate, endDate, sprint.goal)
    }

    // Parses the stored strings back; nothing happens unless start options were opened.
    fun startSprintViewResumed() {
        startSprintState?.let {
            view.showStartSprintOptions(
                it.id,
                it.name,
                DateTime.parse(it.startDate),
                DateTime.parse(it.endDate),
                it.goal
            )
        }
    }

    // The two injected schedulers are the ones the shared rx bindings use.
    override fun getMainThreadScheduler(): Scheduler = mainScheduler

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    // These listener callbacks do nothing until startSprintClicked has set the state.
    override fun nameUpdated(name: String) {
        this.startSprintState = startSprintState?.copy(name = name)
    }

    override fun goalUpdated(goal: String?) {
        startSprintState = startSprintState?.copy(goal = goal)
    }

    // The chosen duration is only tracked; the dates themselves arrive through the date callbacks.
    override fun durationSelected(duration: SprintDuration) {
        analytics.trackEvent("backlog.sprint.start.update.duration")
    }

    // Every update is stored, but only explicit picks are tracked.
    override fun startDateUpdated(startDate: DateTime, explicitlySelected: Boolean) {
        if (explicitlySelected) {
            analytics.trackEvent("backlog.sprint.start.update.startDate")
        }
        startSprintState = startSprintState?.copy(startDate = startDate.toString())
    }

    override fun endDateUpdated(endDate: DateTime, explicitlySelected: Boolean) {
        if (explicitlySelected) {
            analytics.trackEvent("backlog.sprint.start.update.endDate")
        }
        startSprintState = startSprintState?.copy(endDate = endDate.toString())
    }

    // Starts the sprint, then forces a refetch. The error handler's retry reruns the whole start
    // with the same values, success stores the backlog, and completion shows the board.
    override fun startSprint(id: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?) {
        trackStartSprintAnalytics(name)

        startSprint.execute(boardId, id, name, startDate, endDate, goal)
            .flatMapObservable { refreshBacklog() }
            .withDefaultBindings(this)
            .withErrorHandling(this, START_SPRINT_REQUEST) {
                // The retry is tracked as an error event before it runs again.
                analytics.trackEvent("backlog.sprint.start.error")
                startSprint(id, name, startDate, endDate, goal)
            }
            .withLoadingState(this) {
                view.showStartSprintLoading(true)
            }
            .subscribe({
                analytics.trackEvent(
                    AnalyticsScreenTypes.Backlog,
                    AnalyticAction.Started(AnalyticSubject.SPRINT)
                )
                analytics.trackEvent("backlog.sprint.start.success")
                view.showStartSprintLoading(false)
                // The backlog fetched after the start is held, since the board shown on
                // completion detaches the view and would stop a fetch started here.
                backlog = it
            }, {
                val errorType = analyticErrorType(it)
                analytics.trackOperationalEvent(
                    AnalyticsScreenTypes.Backlog,
                    AnalyticAction.Started(AnalyticSubject.SPRINT, errorType)
                )
                view.showStartSprintLoading(false)
            }) {
                view.showBoard()
            }
    }

    // The first load reads without forcing and shows the loading view; later resumes only redraw
    // the stored backlog.
    private fun loadBacklog() {
        if (backlog == null) {
            getBacklog(forceRefresh = false, showLoading = true)
        } else if (backlog != null) {
            displayBacklog()
        }
    }

    // Logic

    private fun checkIfOnlyIssueInBacklog(
        droppedIssue: BacklogItem.IssueItem,
        backlog: Backlog,
        isTopOfBacklog: Boolean,
        updateSource: UpdateSource,
    ) {
        // Picks how a move to the backlog lands: a plain move when the backlog has no issues,
        // otherwise ranked before the first issue for the top or after the last issue for the
        // bottom.
        val results = backlog.backlog
        if (CollectionUtils.isEmpty(results)) {
            moveIssueToBacklog(droppedIssue, updateSource)
        } else if (isTopOfBacklog) {
            moveIssueToBacklogAndRank(droppedIssue, results[0], Rank.Position.Before, updateSource)
        } else {
            moveIssueToBacklogAndRank(droppedIssue, results[results.lastIndex], Rank.Position.After, updateSource)
        }
    }

    // Tries the target sprint in both the future and the active lists; only the list that holds it
    // starts a request.
    fun checkIfOnlyIssueInSprint(
        droppedIssue: BacklogItem.IssueItem,
        sprint: Sprint,
        backlog: Backlog,
        updateSource: UpdateSource,
    ) {
        moveSprintIssue(droppedIssue, sprint, backlog.futureSprints, updateSource)
        moveSprintIssue(droppedIssue, sprint, backlog.activeSprints, updateSource)
    }

    // Ranks the issue at one end of the target sprint, depending on list order. If the issue's own
    // sprint comes before the target in the list, the issue goes before the target's first issue;
    // otherwise it goes after the last. For example, with future sprints S1 then S2, an issue from
    // S1 moved to S2 lands at the top of S2, and one from S2 moved to S1 lands at the bottom of
    // S1. An empty target gets a plain move.
    private fun moveSprintIssue(
        droppedIssue: BacklogItem.IssueItem,
        sprint: Sprint,
        sprintIssueList: List<SprintIssues>,
        updateSource: UpdateSource,
    ) {
        var passedDraggedIssuesSprint = false
        val issueSprint = (droppedIssue.container as? BacklogItem.Container.SprintContainer)?.sprint
        for (sprintIssues in sprintIssueList) {
            val currentSprint = sprintIssues.sprint
            val issues = sprintIssues.issues
            when (currentSprint.id) {
                sprint.id -> {
                    if (CollectionUtils.isEmpty(issues)) {
                        moveIssueToSprint(droppedIssue, sprint, updateSource)
                    } else {
                        if (passedDraggedIssuesSprint) {
                            moveIssueToSprintAndRank(droppedIssue, sprint, issues[0], Rank.Position.Before, updateSource)
                        } else {
                            moveIssueToSprintAndRank(
                                droppedIssue, sprint, issues[issues.lastIndex],
                                Rank.Position.After, updateSource
                            )
                        }
                    }
                }
                // Matched only when this id differs from the target's, since the first branch wins
                // for equal ids; a null sprint never matches.
                issueSprint?.id -> passedDraggedIssuesSprint = true
            }
        }
    }

    // Entry point for a drop at the top of the backlog, tracked as drag and drop.
    fun moveIssueToTopOfBacklog(droppedIssue: BacklogItem.IssueItem, backlog: Backlog) {
        checkIfOnlyIssueInBacklog(droppedIssue, backlog, true, UpdateSource.DragAndDrop)
    }

    // Lists the picker choices. From a sprint: every other active and future sprint. From the
    // backlog: all sprints, or only the board when sprints are off. From the board: no
    // destination. Top and bottom of backlog follow the rank options set by setupRankOptions.
    private fun processSendToItems(
        activeSprints: List<SprintIssues>,
        futureSprints: List<SprintIssues>,
        backlogIssue: BacklogItem.IssueItem
    ) = mutableListOf<SelectableState<MoveToItem>>().apply {
        when (val container = backlogIssue.container) {
            is BacklogItem.Container.SprintContainer -> {
                // Moving from sprint
                addAll(filterAndMapToSingleSelectState(activeSprints, container.sprint))
                addAll(filterAndMapToSingleSelectState(futureSprints, container.sprint))
            }
            is BacklogItem.Container.BacklogContainer -> {
                // moving from backlog
                if (boardMeta.sprintsEnabled) {
                    addAll(filterAndMapToSingleSelectState(activeSprints, null))
                    addAll(filterAndMapToSingleSelectState(futureSprints, null))
                } else {
                    add(SelectableState(MoveToItem.Board))
                }
            }
            BacklogItem.Container.BoardContainer -> Unit
        }
        if (backlogIssue.rankOptions.contains(BacklogItem.IssueItem.BacklogRank.TOP)) {
            add(SelectableState(MoveToItem.TopOfBacklog))
        }
        if (backlogIssue.rankOptions.contains(BacklogItem.IssueItem.BacklogRank.BOTTOM)) {
            add(SelectableState(MoveToItem.BottomOfBacklog))
        }
    }

    // Leaves out the issue's own sprint by id, while a null sprint keeps them all; each remaining
    // sprint becomes an active or a future choice by its state.
    private fun filterAndMapToSingleSelectState(sprintIssues: List<SprintIssues>, sprint: Sprint?) =
        sprintIssues.filter { it.sprint.id != sprint?.id }
            .map {
                when (it.sprint.state) {
                    SprintState.Active.state -> SelectableState(MoveToItem.Sprint.ActiveSprint(it))
                    else -> SelectableState(MoveToItem.Sprint.FutureSprint(it))
                }
            }

    // Move
    private fun moveIssueToBoard(
        droppedIssue: BacklogItem.IssueItem,
        relativeIssue: BacklogIssue?,
        rankPosition: Rank.Position?
    ) {
        // Ranks on the board only when both a relative issue and a position came with the drop.
        if (relativeIssue != null && rankPosition != null) {
            moveIssueToBoardAndRank(droppedIssue, relativeIssue, rankPosition)
        } else {
            moveIssueToBoard(droppedIssue)
        }
    }

    // Optimistic board move: the pending operation is drawn at once, the request runs with a
    // forced refetch, and success commits the operation. Failure drops the operation, redraws and
    // offers a retry of the same move.
    internal fun moveIssueToBoard(droppedIssue: BacklogItem.IssueItem) {
        val operationId = RequestUtils.nextId()
        operations[operationId] = BacklogOperation(droppedIssue, Destination.Board, null, null)
        displayBacklog()

        repository.moveToBoard(droppedIssue.issue.id, boardId)
            .andThen(refreshBacklog())
            .withDefaultBindings(this)
            .subscribe({
                analytics.trackEvent("backlog.moveto.board.success")
                // The emitted backlog is not read here; the stored backlog moves on by replaying
                // the operation.
                performAndRemoveOperation(operationId)
            }, {
                analytics.trackEvent("backlog.moveto.board.failed")
                // Removing the failed operation before redrawing puts the issue back where the
                // stored backlog has it.
                operations.remove(operationId)
                view.showError(it, MOVE_TO_BOARD_REQUEST) { moveIssueToBoard(droppedIssue) }
                displayBacklog()
            })
    }

    // Same pending-operation flow as the plain board move, with the rank sent alongside.
    internal fun moveIssueToBoardAndRank(
        droppedIssue: BacklogItem.IssueItem,
        relativeIssue: BacklogIssue,
        rankPosition: Rank.Position
    ) {
        val operationId = RequestUtils.nextId()
        operations[operationId] = BacklogOperation(droppedIssue, Destination.Board, relativeIssue, rankPosition)
        displayBacklog()

        repository.moveToBoardAndRank(droppedIssue.issue.id, boardId, Rank(relativeIssue.id, rankPosition))
            .andThen(refreshBacklog())
            .withDefaultBindings(this)
            .subscribe({
                performAndRemoveOperation(operationId)
            }, {
                operations.remove(operationId)
                displayBacklog()
                view.showError(it, MOVE_TO_BOARD_REQUEST) {
                    moveIssueToBoardAndRank(droppedIssue, relativeIssue, rankPosition)
                }
            })
    }

    private fun moveIssueToSprint(
        destinationSprint: Sprint,
        droppedIssue: BacklogItem.IssueItem,
        relativeIssue: BacklogIssue?,
        rankPosition: Rank.Position?
    ) {
        // The issue's current sprint, null when the issue sits in the backlog or on the board.
        val issueSprint = (droppedIssue.container as? BacklogItem.Container.SprintContainer)?.sprint
        if (relativeIssue != null && rankPosition != null) {
            // A drop inside its own sprint only reranks; a drop into another sprint moves and
            // ranks in one request.
            if (destinationSprint == issueSprint) {
                analytics.trackEvent("backlog.issue.rank")
                rankIssue(droppedIssue, relativeIssue, rankPosition, UpdateSource.DragAndDrop)
            } else {
                analytics.trackEvent("backlog.issue.assignsprint")
                moveIssueToSprintAndRank(
                    droppedIssue, destinationSprint, relativeIssue, rankPosition, UpdateSource.DragAndDrop
                )
            }
        } else {
            analytics.trackEvent("backlog.issue.assignsprint")
            // Without a relative issue, the issue goes to one end of the target sprint.
            checkIfOnlyIssueInSprint(droppedIssue, destinationSprint, backlog!!, UpdateSource.DragAndDrop)
        }
    }

    private fun moveIssueToBacklog(
        droppedIssue: BacklogItem.IssueItem,
        relativeIssue: BacklogIssue?,
        rankPosition: Rank.Position?
    ) {
        if (relativeIssue != null && rankPosition != null) {
            // A drop inside the backlog only reranks; an issue coming from a sprint or the board
            // moves and ranks.
            if (droppedIssue.container is BacklogItem.Container.BacklogContainer) {
                rankIssue(droppedIssue, relativeIssue, rankPosition, UpdateSource.DragAndDrop)
            } else {
                analytics.trackEvent("backlog.issue.assignsprint")
                moveIssueToBacklogAndRank(droppedIssue, relativeIssue, rankPosition, UpdateSource.DragAndDrop)
            }
        } else {
            analytics.trackEvent("backlog.issue.assignsprint")
            // Without a relative issue, the issue goes to the top of the backlog.
            moveIssueToTopOfBacklog(droppedIssue, backlog!!)
        }
    }

    // Plain sprint move. The current sprint id is sent when the issue comes from a sprint, and
    // null otherwise. On failure, the retry opens the move-to picker for the issue again rather
    // than repeating the request.
    private fun moveIssueToSprint(backlogIssue: BacklogItem.IssueItem, moveToSprint: Sprint, updateSource: UpdateSource) {
        val operationId = RequestUtils.nextId()

        // Captured before the request so the failure event can say whether the target was an
        // active or a future sprint.
        val isActiveSprint = moveToSprint.state == SprintState.Active.state
        operations[operationId] = BacklogOperation(backlogIssue, Destination.BacklogSprint(moveToSprint), null, null)
        displayBacklog()

        moveIssueToSprint.execute(
            boardId = boardId,
            sprintId = moveToSprint.id,
            issueId = backlogIssue.issue.id,
            currentSprintId = (backlogIssue.container as? BacklogItem.Container.SprintContainer)?.sprint?.id
        )
            .andThen(refreshBacklog())
            .withDefaultBindings(this)
            .subscribe({
                analytics.trackUpdateSprintOnlyAnalytic(backlogIssue, boardId, analyticAttributeMeta, updateSource)
                performAndRemoveOperation(operationId)
            }, {
                analytics.trackUpdateIssueFailed(backlogIssue, boardId, analyticAttributeMeta, updateSource, false, it)

                if (isActiveSprint) {
                    analytics.trackEvent("backlog.moveto.activesprint.failed")
                } else {
                    analytics.trackEvent("backlog.issue.assignsprint.failed")
                }
                operations.remove(operationId)
                view.showError(it, MOVE_TO_SPRINT_REQUEST) { issueSwiped(backlogIssue) }
                displayBacklog()
            })
    }

    // Moves the issue into a sprint and ranks it against the relative issue in one request,
    // sending the issue's current sprint id or null.
    private fun moveIssueToSprintAndRank(
        issue: BacklogItem.IssueItem,
        moveToSprint: Sprint,
        relativeIssue: BacklogIssue,
        rankPosition: Rank.Position,
        updateSource: UpdateSource
    ) {
        val operationId = RequestUtils.nextId()
        operations[operationId] =
            BacklogOperation(issue, Destination.BacklogSprint(moveToSprint), relativeIssue, rankPosition)
        displayBacklog()

        val backlogIssueContainer = issue.container as? BacklogItem.Container.SprintContainer

        moveIssueToSprint.execute(
            boardId, moveToSprint.id, issue.issue.id,
            Rank(
                relativeIssue.id,
                rankPosition
            ),
            backlogIssueContainer?.sprint?.id
        )
            .andThen(refreshBacklog())
            .withDefaultBindings(this)
            .subscribe({
                performAndRemoveOperation(operationId)
                analytics.trackRankAndUpdateSprintAnalytic(issue, boardId, analyticAttributeMeta, updateSource)
            }, {
                analytics.trackUpdateIssueFailed(issue, boardId, analyticAttributeMeta, updateSource, true, it)
                analytics.trackEvent("backlog.issue.assignsprint.failed")
                operations.remove(operationId)
                displayBacklog()
                view.showError(it, MOVE_TO_SPRINT_AND_RANK_REQUEST, Message.DEFAULT_ACTION)
            })
    }

    // Moves the issue back to the backlog and ranks it in one request, passing the sprint the
    // issue leaves, or null.
    private fun moveIssueToBacklogAndRank(
        issue: BacklogItem.IssueItem,
        relativeIssue: BacklogIssue,
        rankPosition: Rank.Position,
        updateSource: UpdateSource
    ) {
        val operationId = RequestUtils.nextId()
        operations[operationId] = BacklogOperation(issue, Destination.Backlog, relativeIssue, rankPosition)
        displayBacklog()

        val backlogIssueContainer = issue.container as? BacklogItem.Container.SprintContainer
        repository.moveToBacklogAndRank(
            issue.issue.id, backlogIssueContainer?.sprint?.id,
            Rank(
                relativeIssue.id,
                rankPosition
            ),
            boardId
        )
            .andThen(refreshBacklog())
            .withDefaultBindings(this)
            .subscribe({
                performAndRemoveOperation(operationId)
                analytics.trackRankAndUpdateSprintAnalytic(issue, boardId, analyticAttributeMeta, updateSource)
            }, {
                analytics.trackUpdateIssueFailed(issue, boardId, analyticAttributeMeta, updateSource, true, it)
                operations.remove(operationId)
                displayBacklog()
                analytics.trackEvent("backlog.issue.assignsprint.failed")
                view.showError(it, MOVE_TO_BACKLOG_AND_RANK_REQUEST, Message.DEFAULT_ACTION)
            })
    }

    // Rank-only change, optimistic like the moves.
    private fun rankIssue(
        issue: BacklogItem.IssueItem,
        relativeIssue: BacklogIssue,
        rankPosition: Rank.Position,
        updateSource: UpdateSource
    ) {
        val operationId = RequestUtils.nextId()
        val sprintIssue = (issue.container as? BacklogItem.Container.SprintContainer)?.sprint
        // The pending operation keeps the issue in its own section: its sprint when it sits in
        // one, otherwise the backlog.
        val destination = sprintIssue?.let { Destination.BacklogSprint(it) } ?: Destination.Backlog
        operations[operationId] = BacklogOperation(issue, destination, relativeIssue, rankPosition)
        displayBacklog()

        repository.rankIssue(
            issue.issue.id,
            Rank(
                relativeIssue.id,
                rankPosition
            )
        )
            .andThen(refreshBacklog())
            .withDefaultBindings(this)
            .subscribe({
                performAndRemoveOperation(operationId)
                analytics.trackRankOnlyAnalytic(issue, boardId, analyticAttributeMeta, updateSource)
            }, {
                analytics.trackUpdateIssueFailed(issue, boardId, analyticAttributeMeta, updateSource, true, it)
                operations.remove(operationId)
                displayBacklog()
                analytics.trackEvent("backlog.issue.rank.failed")
                view.showError(it, RANK_ONLY_REQUEST, Message.DEFAULT_ACTION)
            })
    }

    // Plain move to the backlog, sending the sprint the issue leaves or null; failure offers a
    // retry of the same move.
    internal fun moveIssueToBacklog(issue: BacklogItem.IssueItem, updateSource: UpdateSource) {
        val operationId = RequestUtils.nextId()
        operations[operationId] = BacklogOperation(issue, Destination.Backlog, null, null)
        displayBacklog()

        val sprint = (issue.container as? BacklogItem.Container.SprintContainer)?.sprint

        repository.moveToBacklog(issue.issue.id, sprint, boardId)
            .andThen(refreshBacklog())
            .withDefaultBindings(this)
            .subscribe({
                analytics.trackUpdateSprintOnlyAnalytic(issue, boardId, analyticAttributeMeta, updateSource)
                performAndRemoveOperation(operationId)
            }, {
                analytics.trackUpdateIssueFailed(issue, boardId, analyticAttributeMeta, updateSource, false, it)
                operations.remove(operationId)
                displayBacklog()
                view.showError(it, MOVE_TO_BACKLOG_REQUEST) { moveIssueToBacklog(issue, updateSource) }
            })
    }

    // Commits finished operations in the order they were made. If requestId is the oldest pending
    // operation, it is applied to the stored backlog and removed, then each following operation
    // that had already succeeded is applied too, stopping at the first one still running.
    // Otherwise the id is only recorded in successfulRequestIds. For example, with 1, 2 and 3
    // pending, success of 2 only records it; success of 1 then applies 1 and 2 and leaves 3
    // pending.
    private fun performAndRemoveOperation(requestId: Int) {
        // Nothing is committed before a backlog has loaded.
        val initialBacklog = backlog ?: return
        var backlog = initialBacklog
        synchronized(operations) { // operations is a synchronizedMap, we need to synchronize the iteration as well
            val iterator = operations.iterator()
            if (iterator.hasNext()) {
                val nextOperationEntry = iterator.next()
                if (nextOperationEntry.key == requestId) {
                    backlog = nextOperationEntry.value.perform(backlog)
                    iterator.remove()

                    while (iterator.hasNext()) {
                        val operation = iterator.next()
                        if (successfulRequestIds.remove(operation.key)) {
                            backlog = operation.value.perform(backlog)
                            iterator.remove()
                        } else break
                    }
                } else {
                    successfulRequestIds.add(requestId)
                }
            }
            // Written back even when nothing was applied, for example with an empty map; the value
            // is then unchanged.
            this.backlog = backlog
        }
    }

    // Shows the stored backlog with every pending operation applied, after passing its projects to
    // the search view model; with no backlog, the view gets the error state.
    private fun displayBacklog() {
        val backlog = backlog
        if (backlog != null) {
            issueSearchViewModel.setSelectedProjects(backlog.listOfProjects)
            val operationBacklog = performOperations(backlog)
            displayBacklog(operationBacklog)
        } else {
            view.displayErrorState()
        }
    }

    // Waits for the first-open answer, then builds the items with it.
    private fun displayBacklog(unfilteredBacklog: Backlog) {
        isFirstTimeOpeningBacklog
            .bindToPresenter(this)
            .subscribe {
                displayBacklog(unfilteredBacklog, it)
            }
    }

    // Adds rank choices to issues in place. Sprint issues get every rank. Other issues get TOP
    // only when at least two items come before them and the item just before is not a header, so
    // an issue at index 1 never gets TOP; for example, an issue at index 3 that follows an issue
    // at index 2 gets TOP.
    private fun setupRankOptions(backlogItems: List<BacklogItem>) {
        rankCustomFieldId?.let {
            backlogItems.forEachIndexed { index, item ->
                if (item is BacklogItem.IssueItem) {
                    if (item.container is BacklogItem.Container.SprintContainer) {
                        item.rankOptions.addAll(EnumSet.allOf(BacklogItem.IssueItem.BacklogRank::class.java))
                    } else {
                        if (index - 1 > 0 && backlogItems[index - 1] !is BacklogItem.HeaderItem)
                            item.rankOptions.add(BacklogItem.IssueItem.BacklogRank.TOP)

                        // BOTTOM requires index + 1 to be at most lastIndex and the next item to be
                        // an issue. In a 5-item list (lastIndex 4), an issue at index 3 qualifies
                        // only if item 4 is an issue, and one at index 4 never qualifies.
                        if (index + 1 <= backlogItems.lastIndex && backlogItems[index + 1] is BacklogItem.IssueItem)
                            item.rankOptions.add(BacklogItem.IssueItem.BacklogRank.BOTTOM)
                    }
                }
            }
        }
    }

    private fun isCollapsed(sprint: Sprint) = sprintCollapsedState[sprint.sprintId] ?: false

    private fun setCollapsed(sprint: Sprint, value: Boolean) {
        sprintCollapsedState[sprint.sprintId] = value
    }

    // Applies pending operations in the order they were made, each to the previous result, and
    // leaves the stored backlog as it is.
    private fun performOperations(backlog: Backlog): Backlog {
        var finalBacklog = backlog
        operations.forEach {
            finalBacklog = it.value.perform(finalBacklog)
        }
        return finalBacklog
    }

    private fun fireSprintCollapseAnalytic(isCollapsed: Boolean) {
        if (isCollapsed) {
            analytics.trackEvent("backlog.sprint.collapse")
        } else {
            analytics.trackEvent("backlog.sprint.expand")
        }
    }

    // A name changed by submit time is tracked as a separate update event.
    private fun trackStartSprintAnalytics(name: String) {
        analytics.trackEvent("backlog.sprint.start.submit")
        if (name != originalSprintName) {
            analytics.trackEvent("backlog.sprint.start.update.name")
        }
    }

    // Screen attributes describe the board; the project id is added only when the board has one.
    private fun trackScreenEvent() {
        analytics.trackScreenWithAttributes(
            AnalyticsScreenTypes.Backlog,
            mutableMapOf<String, java.io.Serializable>(
                "projectType" to boardMeta.productFamily,
                "boardType" to boardMeta.boardInfo.type,
                "boardId" to boardMeta.boardInfo.id,
                "analyticsSource" to if (boardMeta.isAgility) "agilityBacklog" else "softwareBacklogIssue"
            ).apply { projectId?.let { put("projectId", it) } }
        )
    }

    // Ends the backlog apdex measurement.
    fun trackBacklogContentShown() {
        analytics.stopApdexTracking(ApdexEvent.ViewBacklog)
    }

    // Collapses every sprint section plus the -1 and 0 keys, the latter shared with the board
    // header; afterwards the defaultToExpanded check finds no open section.
    fun collapseAllHeaders() {
        backlog?.futureSprints.orEmpty().plus(backlog?.activeSprints.orEmpty()).forEach {
            setCollapsed(it.sprint, true)
        }

        sprintCollapsedState[-1L] = true
        sprintCollapsedState[0L] = true
        displayBacklog()
    }

    // Opens every section, the -1 and 0 keys included.
    fun expandAllHeaders() {
        backlog?.futureSprints.orEmpty().plus(backlog?.activeSprints.orEmpty()).forEach {
            setCollapsed(it.sprint, false)
        }

        sprintCollapsedState[-1L] = false
        sprintCollapsedState[0L] = false
        displayBacklog()
    }

    // Decides whether the onboarding item heads the list; after each render the presenter replaces
    // it with the state that render chose.
    data class ShowOnboardingLogic(
        val showingState: OnBoardingShowingState = OnBoardingShowingState.Initial
    ) {
        fun shouldShow(
            backlog: Backlog,
            firstTimeOpeningBacklog: Boolean,
            filterQuery: IssueSearchParams
        ): Boolean {
            val allSprints = backlog.futureSprints.map { it.sprint } + backlog.activeSprints.map { it.sprint }
            val completelyEmptyBacklog = backlog.isEmpty && allSprints.isEmpty()
            val isFilterQueryEmpty = filterQuery.isBlank()

            // Initial shows only on the first open with no issues, no sprints and no filter.
            // Showing keeps showing while it is still the first open with no sprints and no
            // filter, even after issues were added. NotShowing never shows again.
            return when (showingState) {
                OnBoardingShowingState.Initial ->
                    firstTimeOpeningBacklog && completelyEmptyBacklog && isFilterQueryEmpty
                OnBoardingShowingState.Showing ->
                    firstTimeOpeningBacklog && allSprints.isEmpty() && isFilterQueryEmpty
                OnBoardingShowingState.NotShowing -> false
            }
        }

        enum class OnBoardingShowingState {
            Initial, Showing, NotShowing
        }
    }

    // Choices and issue behind the open move-to picker.
    data class MoveToState(
        val allItems: List<SelectableState<MoveToItem>>,
        val backlogIssue: BacklogItem.IssueItem,
    )
}
