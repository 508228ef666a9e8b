/*
 * Runs the board screen by combining many feature view models through interface delegation and
 * adding board loading, inline issue creation, swimlane toggling and analytics on top. Board data
 * reaches the shared MutableLiveData<State> as a stream of state-transforming functions from
 * LoadBoard, which runs on the io scheduler and is observed on the main one. The screen reads
 * boardState, which is derived from that state together with the tracker, cover image state and
 * group-by provider. Some UI changes, such as editing and drag-and-drop flags, are written back
 * through boardState.update. Only one load runs at a time, and onCleared stops pending Rx work and
 * clears most delegated view models.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.get
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.features.board.domain.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarViewModel
import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarViewModelInterface
import com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnViewModel
import com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnViewModelInterface
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation.DeleteColumnViewModel
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation.DeleteColumnViewModelInterface
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitViewModel
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitViewModelImpl
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnViewModel
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnViewModelImpl
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnViewModel
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnViewModelImpl
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintViewModel
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintViewModelImpl
import com.atlassian.android.jira.core.features.board.data.SwimlaneState
import com.atlassian.android.jira.core.features.board.data.isAgility
import com.atlassian.android.jira.core.features.board.domain.LoadBoard
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.UpdateSwimlaneState
import com.atlassian.android.jira.core.features.board.domain.use
import com.atlassian.android.jira.core.features.board.draganddrop.BoardDndState
import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropViewModel
import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropViewModelInterface
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelImpl
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorImpl
import com.atlassian.android.jira.core.features.board.media.CoverImages
import com.atlassian.android.jira.core.features.board.presentation.groupby.GroupByFunctionProvider
import com.atlassian.android.jira.core.features.board.presentation.state.BoardInlineCreateEditingState
import com.atlassian.android.jira.core.features.board.presentation.state.BoardState
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.media.trackMediaInlineCreateClicked
import com.atlassian.android.jira.core.features.onboarding.BoardOnboardingViewModel
import com.atlassian.android.jira.core.features.onboarding.BoardOnboardingViewModelInterface
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModel
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModelInterface
import com.atlassian.mobilekit.javaextensions.Optional
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * Each delegated interface forwards its calls to the injected instance named after "by", so this
 * class only implements what those interfaces leave out; several of the same instances are cleared
 * explicitly in onCleared.
 */
class BoardViewModel @Inject constructor(
    private val loadBoard: LoadBoard,
    private val updateSwimlaneState: UpdateSwimlaneState,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val state: MutableLiveData<State>,
    private val tracker: BoardTracker,
    private val appBarViewModel: AppBarViewModel,
    private val filterViewModel: FilterViewModel,
    private val deleteColumnViewModel: DeleteColumnViewModel,
    private val renameColumnViewModel: RenameColumnViewModelImpl,
    private val reorderColumnViewModel: ReorderColumnViewModelImpl,
    private val updateColumnLimitViewModel: UpdateColumnLimitViewModelImpl,
    private val completeSprintViewModel: CompleteSprintViewModelImpl,
    private val issueEditorImpl: IssueEditorImpl,
    override val events: EventLiveData<BoardViewModelInterface.Event>,
    private val boardOnboardingViewModel: BoardOnboardingViewModel,
    private val dragAndDropViewModel: DragAndDropViewModel,
    private val createColumnViewModel: CreateColumnViewModel,
    private val inlineCreateMediaViewModel: InlineCreateMediaViewModelImpl,
    private val coverImages: CoverImages,
    private val projectInfo: ProjectInfo?,
    groupByFunctionProvider: GroupByFunctionProvider
) : ViewModel(),
    BoardViewModelInterface,
    DragAndDropViewModelInterface by dragAndDropViewModel,
    AppBarViewModelInterface by appBarViewModel,
    FilterViewModelInterface by filterViewModel,
    DeleteColumnViewModelInterface by deleteColumnViewModel,
    RenameColumnViewModel by renameColumnViewModel,
    ReorderColumnViewModel by reorderColumnViewModel,
    BoardOnboardingViewModelInterface by boardOnboardingViewModel,
    UpdateColumnLimitViewModel by updateColumnLimitViewModel,
    CompleteSprintViewModel by completeSprintViewModel,
    CreateColumnViewModelInterface by createColumnViewModel,
    IssueEditor by issueEditorImpl,
    InlineCreateMediaViewModelInterface by inlineCreateMediaViewModel {

    // Holds swimlane save requests and the current board load, so onCleared can cancel them
    // together with one unsubscribe.
    private val subscriptions = CompositeSubscription()

    // Assigning a new load cancels the previous one.
    private var loadBoardSubscription: Subscription by Delegates.observable(Subscriptions.empty()) { _, old, new ->
        old.unsubscribe()
        // The old load is dropped from the composite as well as unsubscribed, so the composite
        // tracks only the current load instead of accumulating finished ones.
        subscriptions.remove(old)
        // Registering the new load here is what lets onCleared cancel a load that is still
        // running.
        subscriptions.add(new)
    }

    // Screen-facing board state derived from the raw State; methods below call requireValue on it,
    // so they expect it to hold a value by the time they run.
    override val boardState = BoardStateLiveData(state, tracker, coverImages.state, groupByFunctionProvider)

    // Decides between inline editing and the full create screen for the tapped location;
    // unsupported create states throw instead of being ignored.
    override fun createIssueInline(location: InlineCreateLocation, attachMedia: Boolean, orientation: Int) {
        tracker.trackEvent("board.issue.create.inline.clicked")

        if (attachMedia) {
            tracker.trackMediaInlineCreateClicked(AnalyticsScreenTypes.Board)
        }

        // A location inside a section uses that section's create state directly; otherwise the
        // column at columnLocation is looked up in the current board state and its items supply
        // the create state, and a missing column throws NoSuchElementException.
        val createState = when {
            location.sectionState != null -> location.sectionState.createState
            else -> {
                val column = BoardState.column(location.columnLocation).get(boardState.requireValue())
                when (column) {
                    is Optional.Empty -> throw NoSuchElementException("column not found for location")
                    is Optional.Value -> column.value.items.boardLocationCreateState
                }
            }
        }

        when (createState) {
            is BoardLocationCreateState.Inline -> {
                // In landscape, inline creation is not started; the full create screen is
                // requested with default parameters, the same event the Full branch dispatches.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    events.dispatch(BoardViewModelInterface.Event.CreateIssue(CreateIssueParameters()))
                } else {
                    // The callback passed to the editor puts editingState back to NotEditing when
                    // the editor calls it, while the update right after marks this location as
                    // being edited.
                    issueEditorImpl.start(createState, location, attachMedia) {
                        boardState.update { it.copy(editingState = BoardInlineCreateEditingState.NotEditing) }
                    }
                    boardState.update { state ->
                        state.copy(editingState = BoardInlineCreateEditingState.Editing(location))
                    }
                }
            }
            is BoardLocationCreateState.Full -> {
                // The reason full create was needed is recorded before the create screen event is
                // sent.
                trackFullCreateClicked(createState)
                events.dispatch(BoardViewModelInterface.Event.CreateIssue(CreateIssueParameters()))
            }
            else -> throw IllegalArgumentException("create is unsupported in column")
        }
    }

    // Maps each of the three Full reasons to its own analytics event name.
    private fun trackFullCreateClicked(it: BoardLocationCreateState.Full) {
        when (it) {
            BoardLocationCreateState.Full.NoIssueTypes -> tracker.trackEvent("board.issue.create.inline.full_create.no_issue_types")
            BoardLocationCreateState.Full.NoTransitions -> tracker.trackEvent("board.issue.create.inline.full_create.no_valid_transitions")
            BoardLocationCreateState.Full.MultipleProjects -> tracker.trackEvent("board.issue.create.inline.full_create.multiple_projects")
        }
    }

    // Pending Rx work is stopped before the delegated view models are cleared, so a load or
    // swimlane save finishing afterwards can no longer write into state.
    public override fun onCleared() {
        super.onCleared()
        subscriptions.unsubscribe()
        appBarViewModel.onCleared()
        filterViewModel.onCleared()
        deleteColumnViewModel.onCleared()
        renameColumnViewModel.onCleared()
        reorderColumnViewModel.onCleared()
        updateColumnLimitViewModel.onCleared()
        issueEditorImpl.onCleared()
        boardOnboardingViewModel.onCleared()
        inlineCreateMediaViewModel.onCleared()
    }

    // Skips reloading while a drag is active so the board does not change under the user's finger;
    // a missing boardState value counts as not active and the load goes ahead, using the boardInfo
    // already in state, without forcing a refresh.
    override fun loadBoard() {
        if (boardState.value?.dragAndDropState !is BoardDndState.Active) {
            loadBoard(state.requireValue().boardInfo, false)
        }
    }

    // Uses the unfiltered board so the ids reflect the whole board; nothing is tracked when there
    // is no display board. With no projects, containerId becomes the string "null" because
    // toString is called on a null id.
    override fun trackColumnMenuOpened(columnId: Long) {
        state.requireValue().displayBoard
            ?.unfilteredBoard
            ?.let {
                tracker.trackScreenWithAttributes(AnalyticsScreenTypes.BoardColumnMeatballMenu,
                    mapOf(
                        "containerId" to (it.projects.values.firstOrNull()?.id).toString(),
                        "columnId" to columnId.toString(),
                        "boardId" to it.id.toString()
                    )
                )
            }
    }

    // Ends the ViewBoard apdex timing started elsewhere.
    override fun trackBoardViewApdex() {
        tracker.stopApdexTracking(ApdexEvent.ViewBoard)
    }

    override fun trackIssueOpened(issueIdOrKey: IdOrKey.IssueIdOrKey) {
        // The hash of the issue id or key is passed as the instance id of this
        // ViewIssueWithComments apdex measurement.
        tracker.startApdexTracking(ApdexEvent.ViewIssueWithComments, issueIdOrKey.hashCode())
        tracker.trackEvent("boards.issue.open")
    }

    // Sends the card selection UI event only when a display board exists; board fields come from
    // the unfiltered board, and hasCoverImage is true when the card model carries a cover image.
    override fun trackIssueOpenedUIEvent(issueModel: RowModel.IssueModel) {
        state.requireValue().displayBoard?.let {
            tracker.trackUIEvent(
                screen = AnalyticsScreenTypes.Board,
                action = AnalyticAction.Selected(AnalyticSubject.CARD),
                attributes = mapOf(
                    "boardId" to it.unfilteredBoard.id.toString(),
                    "boardType" to it.unfilteredBoard.type.toAnalyticFormat(),
                    "nextGenProject" to it.unfilteredBoard.isAgility(),
                    "issueTypeId" to issueModel.issue.issueType.id.toString(),
                    "issueType" to issueModel.issue.issueType.name,
                    "projectId" to issueModel.issue.projectId,
                    "projectType" to it.unfilteredBoard.type.toProjectType().analyticKey,
                    "statusCategoryId" to issueModel.issue.statusId.toInt(),
                    "issueId" to issueModel.id.toString(),
                    "hasCoverImage" to (issueModel.coverImage != null)
                ),
                subjectId = "issueCard"
            )
        }
    }

    override fun trackOpenCreateIssue() {
        tracker.trackEvent("board.noissues.createissue.opened")
    }

    // Builds a new swimlane state with one entry flipped and saves it through updateSwimlaneState
    // on the io scheduler; the returned value is merged into state on the main scheduler, and a
    // failed save leaves state unchanged.
    override fun toggleSwimlaneCollapsedState(swimlaneId: String) {
        State.displayBoard(state.requireValue()).use { board ->
            subscriptions.add(updateSwimlaneState.execute(
                board.unfilteredBoard.id,
                board.unfilteredBoard.moduleKey,
                SwimlaneState(
                    board.unfilteredBoard.swimlaneInfo.swimlaneStrategyId,
                    board.swimlanesState.toMutableMap().also {
                        // A swimlane with no entry counts as expanded (false), so its first toggle
                        // stores true; an entry of true becomes false. The copy keeps the current
                        // map untouched until the saved result arrives.
                        it[swimlaneId] = !(it[swimlaneId] ?: false)
                    }
                )
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ state.update(it) }, { /* board state stays as it was when saving fails */ }))
        }
    }

    // Each scroll direction records its own event and then the shared scrolled UI event.
    override fun trackBoardScrolledLeft() {
        tracker.trackEvent("boards.scroll.left")
        trackScreenScrolledUiEvent()
    }

    override fun trackBoardScrolledRight() {
        tracker.trackEvent("boards.scroll.right")
        trackScreenScrolledUiEvent()
    }

    override fun trackColumnScrolledUp() {
        tracker.trackEvent("boards.scroll.up")
        trackScreenScrolledUiEvent()
    }

    override fun trackColumnScrolledDown() {
        tracker.trackEvent("boards.scroll.down")
        trackScreenScrolledUiEvent()
    }

    // Records the inline add-column click, then asks the screen to open column creation.
    override fun inlineCreateColumnClicked() {
        trackCreateColumnClicked()
        events.dispatch(BoardViewModelInterface.Event.AddColumn)
    }

    // Sends the screen event with the board info from state and the project info, which may be
    // null.
    override fun trackScreen() {
        state.requireValue().let {
            tracker.trackBoardScreenEvent(it.boardInfo, projectInfo)
        }
    }

    private fun trackCreateColumnClicked() {
        tracker.trackEvent("board.column.add.clicked.inline")
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.Board,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "columnAddOnBoardButton"
        )
    }

    private fun trackScreenScrolledUiEvent() {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.Board,
            action = AnalyticAction.Scrolled(AnalyticSubject.SCREEN),
            subjectId = "swipe"
        )
    }

    // Cover images are fetched with the same refresh flag as the board. Assigning
    // loadBoardSubscription cancels any earlier load, so only the newest load updates state.
    private fun loadBoard(boardInfo: BoardInfo, refresh: Boolean) {
        coverImages.fetch(refresh)
        loadBoardSubscription = loadBoard.execute(boardInfo, refresh)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { partialState ->
                    state.value = partialState(state.requireValue())
                    // The sub product is taken from the state just written, so analytics follow
                    // the board type that was loaded.
                    tracker.setSubProduct(State.productFamily(state.requireValue()))
                    tracker.startUIViewingTracking()
                },
                { cause -> onBoardLoadError(cause, state.requireValue().boardInfo) },
                { onBoardLoaded(state.requireValue()) }
            )
    }

    // Runs when the load stream completes: an error recorded inside the state is still reported,
    // and drag-and-drop is set to Inactive even if an error was reported.
    private fun onBoardLoaded(state: State) {
        if (state.error != null) {
            onBoardLoadError(state.error, state.boardInfo)
        }

        boardState.update { it.copy(dragAndDropState = BoardDndState.Inactive) }
    }

    // Records the failure with the board info, then sends the error to the screen as an event.
    private fun onBoardLoadError(cause: Throwable, description: BoardInfo) {
        tracker.trackBoardFetchError(cause, description)

        events.dispatch(BoardViewModelInterface.Event.BoardLoadError(cause))
    }
}
