/*
 * Drives the board screen by binding a board view model's state onto a horizontal RecyclerView of
 * columns and sending row callbacks to the view model, the column-management controllers and a
 * navigation Delegate. Data flows one way: each boardState emission goes to onStateChanged, which
 * renders the error view, the spinner and the column list, while one-shot view model events are
 * handled in handleEvents. onViewCreated must run first, because it stores the binding, lifecycle
 * and DragManager that the view accessors, isResumed and drag calls depend on; ON_DESTROY clears
 * them again. Issue drags start in startDragAndDrop and are settled in onDragEnded once the system
 * reports ACTION_DRAG_ENDED on the root view. Tracking attributes for a pending transition are
 * kept across recreation through the saved instance state.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.DragEvent
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.CatchAllErrorHandler
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnDialogFragment
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation.DeleteColumnController
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitController
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnController
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnController
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnDirection
import com.atlassian.android.jira.core.features.board.data.BoardEpic
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardSubtaskParent
import com.atlassian.android.jira.core.features.board.data.BoardSwimlane
import com.atlassian.android.jira.core.features.board.databinding.FragmentBoardBinding
import com.atlassian.android.jira.core.features.board.di.BoardScope
import com.atlassian.android.jira.core.features.board.draganddrop.BoardDndState
import com.atlassian.android.jira.core.features.board.draganddrop.ClipDataBuilder
import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropScroller
import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropViewModelInterface
import com.atlassian.android.jira.core.features.board.draganddrop.DragLocalState
import com.atlassian.android.jira.core.features.board.draganddrop.framework.BoardDragShadowBuilder
import com.atlassian.android.jira.core.features.board.draganddrop.framework.DragDelegate
import com.atlassian.android.jira.core.features.board.draganddrop.framework.DragEventListener
import com.atlassian.android.jira.core.features.board.draganddrop.framework.DragManager
import com.atlassian.android.jira.core.features.board.draganddrop.framework.OnDragEvent
import com.atlassian.android.jira.core.features.board.draganddrop.framework.SimpleDragEventListener
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorFocusHelper
import com.atlassian.android.jira.core.features.board.presentation.ScrollDragEventListener.ScrollOrientation
import com.atlassian.android.jira.core.features.board.presentation.state.BoardState
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey.IssueId
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey.IssueKey
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.media.CreateIssueFromMediaBottomSheet
import com.atlassian.android.jira.core.features.pvs.ui.PvsNavController
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import retrofit2.HttpException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Acts as the adapter's Delegate, so rows call back into it, and as the DragDelegate that rows use
 * to register drag listeners and start drags. Every JiraUserEventTracker call is forwarded to the
 * injected tracker. It observes its owner's lifecycle only after onViewCreated registers it.
 */
@BoardScope
internal class BoardController @Inject constructor(
    private val boardViewModel: BoardViewModelInterface,
    private val dragAndDropViewModel: DragAndDropViewModelInterface,
    private val fragment: BoardFragment,
    private val deleteColumnController: DeleteColumnController,
    private val renameColumnController: RenameColumnController,
    private val reorderColumnController: ReorderColumnController,
    private val updateColumnLimitController: UpdateColumnLimitController,
    private val pvsNavController: PvsNavController,
    issueEditor: IssueEditor,
    private val delegate: Delegate,
    private val errorDelegate: ErrorDelegate,
    private val upNavigationManager: UpNavigationManager,
    private val newRelicLogger: NewRelicLogger,
    private val fetchIssue: PreFetchIssue,
    inlineCreateMediaViewModel: InlineCreateMediaViewModelInterface,
    private val duoHelper: DuoHelper,
    @ForNextScreen private val analyticStackTrace: AnalyticStackTrace,
    private val clipDataBuilder: ClipDataBuilder,
    tracker: JiraUserEventTracker
) : LifecycleObserver,
    BoardAdapter.Delegate,
    DragDelegate,
    JiraUserEventTracker by tracker {

    companion object {
        /**
         * Bundle key under which trackingAttributes is saved and restored.
         */
        private const val TRANSITION_KEY = "transition_key"
    }

    /**
     * Non-null only between onViewCreated and ON_DESTROY; the itemView accessors and
     * requireContext throw outside that window.
     */
    private var binding: FragmentBoardBinding? = null
    /**
     * Used only to compute isResumed, so a null value reads as not resumed.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * Metadata from the last TransitionIssue event, held until onTransitionResult attaches it to
     * tracking; it is saved in instance state because the result can arrive after recreation.
     */
    private var trackingAttributes: BoardViewModelInterface.Event.TransitionIssue.TransitionAttributeMeta? =
        null
    /**
     * Built on the root view in onViewCreated; while it is null, register and unregister calls do
     * nothing, but startDragAndDrop throws.
     */
    private var dragManager: DragManager? = null
    /**
     * MoveToColumn event waiting for a submitted list that contains the target column; it is
     * cleared only once that scroll has been issued.
     */
    private var pendingMoveToColumn: BoardViewModelInterface.Event.MoveToColumn? = null

    /**
     * Shared with the adapter and attached to boardRv in onViewCreated; save and restore are
     * delegated to it.
     */
    private val issueEditorFocusHandler = IssueEditorFocusHelper()

    /**
     * These accessors look up their view on the current binding at every read, so they are valid
     * only while the view exists.
     */
    private val boardErrorEsv by itemView { boardErrorEsv }
    private val boardPb by itemView { boardPb }
    private val boardRv by itemView { boardRv }
    private val shadowView by itemView { shadowView }

    /**
     * Created once per controller and reattached to each new boardRv, so its current list outlives
     * a view recreation.
     */
    private val adapter: BoardAdapter =
        BoardAdapter(
            issueEditor,
            issueEditorFocusHandler,
            this,
            inlineCreateMediaViewModel
        )

    /**
     * Id of the highlighted issue on tablet or dual-screen layouts; rows read it through
     * selectedIssue.
     */
    private val currentSelectedIssue = MutableLiveData<Long>()

    /**
     * False before onViewCreated and after destroy, because lifecycle is null then; issue opening
     * and drag starts are gated on it.
     */
    private val isResumed: Boolean
        get() = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false

    /**
     * One listener shared by all column lists, mapping their vertical scrolls to scrolled-down and
     * scrolled-up tracking.
     */
    override val onColumnScrollListener: ScrollDragEventListener =
        ScrollDragEventListener(
            boardViewModel::trackColumnScrolledDown,
            boardViewModel::trackColumnScrolledUp,
            ScrollOrientation.VERTICAL
        )

    override val selectedIssue: Long?
        get() = currentSelectedIssue.value

    override fun onDeleteColumnClicked(columnId: Long) {
        deleteColumnController.onDeleteColumnClicked(columnId)
    }

    override fun onRenameColumnClicked(columnId: Long) {
        renameColumnController.onRenameColumnClicked(columnId)
    }

    override fun onReorderColumnClicked(columnId: Long, direction: ReorderColumnDirection) {
        reorderColumnController.onReorderColumnClicked(columnId, direction)
    }

    override fun onUpdateColumnLimitClicked(columnId: Long) {
        updateColumnLimitController.onUpdateColumnLimitClicked(columnId)
    }

    override fun onColumnMenuClicked(columnId: Long) {
        boardViewModel.trackColumnMenuOpened(columnId)
    }

    override fun onSectionHeaderClicked(swimlaneId: String) {
        boardViewModel.toggleSwimlaneCollapsedState(swimlaneId)
    }

    /**
     * Turns the section's grouping object into an issue id or key; any other kind of grouping
     * yields null and the click is ignored.
     */
    override fun onSectionClicked(section: RowModel.SectionHeader.Section) {
        val idOrKey = when (val groupingObject = section.groupingObject) {
            is BoardSwimlane -> groupingObject.id.toLongOrNull()?.let {
                IssueId(it)
            }
            is BoardIssueParent -> IssueId(groupingObject.id)
            is BoardEpic -> IssueKey(groupingObject.key)
            is BoardSubtaskParent -> IssueId(groupingObject.id)
            else -> null
        }

        if (idOrKey == null) {
            return
        }

        openIssue(idOrKey)
    }

    override fun onCreateIssueClicked(
        location: InlineCreateLocation,
        attachMedia: Boolean,
        orientation: Int
    ) {
        boardViewModel.createIssueInline(location, attachMedia, orientation)
    }

    override fun registerOnDragListener(listener: DragEventListener) {
        dragManager?.registerOnDragListener(listener)
    }

    override fun unregisterOnDragListener(listener: DragEventListener) {
        dragManager?.unregisterOnDragListener(listener)
    }

    /**
     * Same path as the private openIssue, but it also sends the UI event that carries the row
     * model.
     */
    override fun openIssue(issueModel: RowModel.IssueModel) {
        if (!isResumed) return
        boardViewModel.trackIssueOpened(IssueId(issueModel.issue.id))
        boardViewModel.trackIssueOpenedUIEvent(issueModel)
        fetchIssue.prefetch(IssueId(issueModel.issue.id))
        delegate.openIssue(ViewIssueParams(issueId = issueModel.issue.id, stackTrace = analyticStackTrace))
    }

    override fun openIssue(issueId: Long) {
        openIssue(IssueId(issueId))
    }

    /**
     * Returns false and starts nothing unless no drag is active and the screen is resumed.
     */
    override fun startDragAndDrop(
        issueView: View,
        localState: DragLocalState,
        touchPointX: Int,
        touchPointY: Int
    ): Boolean {
        return if (canStartDragAndDrop()) {
            val shadowBuilder = BoardDragShadowBuilder(issueView, touchPointX, touchPointY)
            val clipData = clipDataBuilder.buildClipData(localState.issueModel.issue)
            // The global flag lets the drag leave this window, and the opaque flag draws the
            // shadow without transparency.
            val flags = View.DRAG_FLAG_GLOBAL or View.DRAG_FLAG_OPAQUE

            // Throws if no DragManager exists; the system drag is started before the view model is
            // told, so the view model is only notified once the drag has begun.
            requireNotNull(dragManager).start(clipData, shadowBuilder, localState, flags)
            dragAndDropViewModel.startDragAndDrop(localState.issueModel.issue)
            true
        } else false
    }

    override fun createColumn() {
        boardViewModel.inlineCreateColumnClicked()
    }

    override fun onEmptyStateViewBacklogClicked() {
        pvsNavController.showBacklog()
    }

    /**
     * True when the device is spanned across two screens and the board has more than three
     * columns; it decides whether the edge shadow may show.
     */
    internal val updateShadowVisibility: LiveData<Boolean>

    init {
        // Starts as false through a posted value and is recomputed on every boardState emission,
        // with a null state giving false; for example, spanned with 4 columns gives true and
        // spanned with 3 gives false.
        updateShadowVisibility = MediatorLiveData<Boolean>().apply {
            postValue(false)
            addSource(boardViewModel.boardState) { boardState: BoardState? ->
                value = duoHelper.isSpanned() && boardState?.let { it.columns.size > 3 } ?: false
            }
        }
    }

    /**
     * The binding is stored first because boardRv and shadowView read it; lifecycle and
     * dragManager are set before the column controllers and drag listeners that rely on them.
     */
    fun onViewCreated(lifecycleOwner: LifecycleOwner, binding: FragmentBoardBinding) {
        this.binding = binding
        // Horizontal scroll tracking for the board that also re-evaluates the edge shadow after
        // each scroll.
        val shadowScrollListener = object : ScrollDragEventListener(
            boardViewModel::trackBoardScrolledRight,
            boardViewModel::trackBoardScrolledLeft,
            ScrollOrientation.HORIZONTAL
        ) {
            // The shadow shows only while the flag is true and the last adapter item is not
            // visible; with 5 items and last visible position 4 it hides. Without a
            // LinearLayoutManager, last is null, so the shadow simply follows the flag.
            fun updateShadowVisibility(recyclerView: RecyclerView) {
                val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                val isLastItemVisible = last == this@BoardController.adapter.itemCount - 1
                if (requireValue(this@BoardController.updateShadowVisibility) && !isLastItemVisible) {
                    shadowView.visibility = View.VISIBLE
                } else shadowView.visibility = View.GONE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateShadowVisibility(recyclerView)
            }
        }
        // Re-evaluates the shadow when the flag changes, not only when the list scrolls.
        updateShadowVisibility.observe(lifecycleOwner) {
            shadowScrollListener.updateShadowVisibility(boardRv)
        }
        boardRv.addOnScrollListener(shadowScrollListener)
        this.lifecycle = lifecycleOwner.lifecycle
        dragManager = DragManager(binding.root)
        deleteColumnController.onViewCreated(lifecycleOwner, boardRv)
        renameColumnController.onViewCreated(
            lifecycleOwner,
            fragment.childFragmentManager,
            boardRv
        )
        updateColumnLimitController.onViewCreated(
            lifecycleOwner,
            fragment.childFragmentManager,
            boardRv
        )
        reorderColumnController.onViewCreated(lifecycleOwner, boardRv)
        issueEditorFocusHandler.attach(boardRv)

        boardRv.apply {
            adapter = this@BoardController.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Adds the hinge inset on spanned landscape layouts; see HorizontalInset.
            addItemDecoration(HorizontalInset())
        }

        boardViewModel.boardState.observeNonNull(lifecycleOwner, ::onStateChanged)
        // Registers this controller so ON_RESUME reloads the board and ON_DESTROY drops the view
        // references.
        lifecycleOwner.lifecycle.addObserver(this)
        // Auto-scrolls the board while an issue is dragged near its edges; the listener returns
        // true for every action except ACTION_DROP.
        registerOnDragListener(SimpleDragEventListener(boardRv,
            object : Function1<OnDragEvent, Boolean> {
                val scroller = DragAndDropScroller(boardRv)

                override operator fun invoke(event: OnDragEvent): Boolean {
                    scroller.onDrag(event)
                    return event.action != DragEvent.ACTION_DROP
                }
            })
        )
        // Listens on the root view so the drag end is seen wherever the drag finishes, and settles
        // the drop in onDragEnded.
        registerOnDragListener(
            SimpleDragEventListener(binding.root) { event ->
                if (event.action == DragEvent.ACTION_DRAG_ENDED) {
                    onDragEnded(event)
                }
                false // the drag-ended event is never consumed here
            }
        )
        // Events are collected only after the views and listeners above exist, because handlers
        // such as MoveToColumn and AutoTransitionFailed touch boardRv and the binding.
        handleEvents(lifecycleOwner)
    }

    /**
     * The list is made invisible rather than gone, so it keeps its layout while the error view
     * covers it.
     */
    private fun bindErrorState(throwable: Throwable) {
        boardRv.isInvisible = true
        boardErrorEsv.isVisible = true

        // HTTP 412 gets the "board not configured" text; every other error gets the generic board
        // error text.
        if (throwable is HttpException && throwable.code() == 412) {
            boardErrorEsv.bind(
                R.drawable.jira_ic_empty_error,
                R.string.boards_error_not_configured_heading,
                R.string.boards_error_not_configured_body
            )
        } else {
            boardErrorEsv.bind(
                R.drawable.jira_ic_empty_error,
                R.string.boards_error_heading,
                R.string.boards_error_body
            )
        }
    }

    /**
     * Renders one state emission; the apdex check runs after the list is submitted.
     */
    internal fun onStateChanged(state: BoardState) {
        with(state) {
            renderEmptyState(emptyState)

            // The spinner shows only while loading with zero items and no empty state; any one of
            // those conditions hides it.
            boardPb.isGone = isLoading.not() ||
                countItems() != 0 ||
                state.emptyState != null

            val columns = ColumnModel.ColumnContentModel.from(this)
            // The create-column tile is appended after the real columns when allowed; the callback
            // runs once the new list has been applied.
            adapter.submitList(if (canAddColumn) columns + ColumnModel.CreateColumnModel else columns) {
                pendingMoveToColumn?.let {
                    // The range covers real columns only, so with 4 columns an index of 0..3
                    // scrolls and clears the event, while index 4 stays pending for a later list.
                    val finalIndex = columns.size - 1
                    if (it.columnIndex in 0..finalIndex) {
                        boardRv.scrollToPosition(it.columnIndex)
                        pendingMoveToColumn = null
                    }
                }
            }
            handleApex(state)
        }
    }

    /**
     * Any state that is not an error, including null, shows the list and hides the error view.
     */
    private fun renderEmptyState(emptyState: BoardState.EmptyState?) {
        when (emptyState) {
            is BoardState.EmptyState.Error -> {
                bindErrorState(emptyState.cause)
            }
            else -> {
                boardRv.isVisible = true
                boardErrorEsv.isGone = true
            }
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        issueEditorFocusHandler.onRestoreInstanceState(savedInstanceState)
        // A missing key or a value of another type leaves trackingAttributes null.
        trackingAttributes =
            savedInstanceState.getSerializable(TRANSITION_KEY) as? BoardViewModelInterface.Event.TransitionIssue.TransitionAttributeMeta
    }

    fun onSaveInstanceState(outState: Bundle) {
        issueEditorFocusHandler.onSaveInstanceState(outState)
        outState.putSerializable(TRANSITION_KEY, trackingAttributes)
    }

    /**
     * Highlighting happens only on tablets or dual-screen devices; on other devices a selection
     * changes nothing here.
     */
    fun onIssueSelected(issueId: Long?) {
        val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
        val packageManager = fragment.requireContext().packageManager
        val isDual = packageManager.isDualScreenDevice()
        if (isTablet || isDual) {
            highlightCurrentSelectedIssue(issueId)
        }
    }

    private fun openIssue(issueIdOrKey: IssueIdOrKey) {
        if (!isResumed) return
        boardViewModel.trackIssueOpened(issueIdOrKey)
        fetchIssue.prefetch(issueIdOrKey)
        delegate.openIssue(ViewIssueParams(issueIdOrKey = issueIdOrKey, stackTrace = analyticStackTrace))
    }

    /**
     * Finds the adapter positions of the columns that hold the old and new selected issue; a null
     * issueId matches no column.
     */
    private fun highlightCurrentSelectedIssue(issueId: Long?) {
        val currentIssues = adapter.currentList

        val oldIndex = currentIssues.indexOfFirst { row ->
            row is ColumnModel.ColumnContentModel &&
                row.columnState.column.issues.containsAny { it.id == currentSelectedIssue.value }
        }

        val newIndex = currentIssues.indexOfFirst { row ->
            row is ColumnModel.ColumnContentModel &&
                row.columnState.column.issues.containsAny { issueId != null && it.id == issueId }
        }

        // For example, moving the selection from an issue in column 0 to one in column 2 clears
        // the value and rebinds column 0, then sets the new id and rebinds column 2; within one
        // column only that column rebinds.
        if (oldIndex != newIndex) {
            currentSelectedIssue.value = null
            adapter.notifyItemChanged(oldIndex)
        }

        currentSelectedIssue.value = issueId
        adapter.notifyItemChanged(newIndex)
    }

    /**
     * A result without a transition id counts as cancelled; otherwise the issue id (or -1 if
     * absent), the rank and the stored attributes are tracked. The board is reloaded in both
     * cases.
     */
    fun onTransitionResult(result: Bundle) {
        if (result.containsKey("transition.transition_id").not()) {
            dragAndDropViewModel.trackEventOnIssueTransitionCancelled()
        } else {
            result.run {
                val issueId = getLong("transition.issue_id", -1)
                val rank = getSerializable("rank") as? Rank
                dragAndDropViewModel.trackEventOnIssueTransition(
                    issueId,
                    rank,
                    trackingAttributes
                )
            }
        }
        reloadBoard()
    }

    fun reloadBoard() {
        boardViewModel.loadBoard()
    }

    /**
     * Drops view-scoped references so this board-scoped controller does not hold the destroyed
     * view; the adapter and its list are kept.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onViewDestroyed() {
        binding = null
        lifecycle = null
        dragManager = null
        // Detached last, after the references it shares with the view are gone.
        issueEditorFocusHandler.detach()
    }

    /**
     * Every resume reloads the board and tracks a screen view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        boardViewModel.loadBoard()
        boardViewModel.trackScreen()
    }

    /**
     * Commits the drop only if the drag state was accepted and the board is still in an active
     * drag; otherwise it cancels and scrolls back to the source column.
     */
    internal fun onDragEnded(event: OnDragEvent) {
        val localState = event.localState
        val dragLocalState = localState as? DragLocalState
        val currentState = boardViewModel.boardState.value
        val inDragAndDrop = currentState?.dragAndDropState is BoardDndState.Active

        if (dragLocalState?.isAccepted == true && inDragAndDrop) {
            // toColumn is an adapter position; a position past the list or on the create-column
            // tile yields null.
            val toColumn =
                adapter.currentList.getOrNull(dragLocalState.toColumn) as? ColumnModel.ColumnContentModel
            if (toColumn != null) {
                boardRv.smoothScrollToPosition(dragLocalState.toColumn)

                dragAndDropViewModel.issueDropped(toColumn.columnState.location, dragLocalState.rank)
            } else {
                // Breadcrumbs record the board state, the drag state and the adapter list before
                // the error is logged, so the mismatch can be traced.
                boardViewModel.boardState.value?.let { boardState ->
                    ErrorEventLogger.recordBreadcrumb(boardState.toString())
                    ErrorEventLogger.recordBreadcrumb(event.localState.toString())
                    ErrorEventLogger.recordBreadcrumb(adapter.currentList.toString())
                    ErrorEventLogger.logError(IllegalStateException("Board drag and drop column not found"))
                }
                dragAndDropViewModel.cancelDragAndDrop()
            }
        } else {
            dragAndDropViewModel.cancelDragAndDrop()
            dragLocalState?.let { boardRv.smoothScrollToPosition(it.fromColumn) }
        }
    }

    /**
     * Throws if the board state has no value yet; drags are allowed only when the drag state is
     * Inactive and the screen is resumed.
     */
    private fun canStartDragAndDrop(): Boolean {
        val currentState = requireValue(boardViewModel.boardState).dragAndDropState

        return currentState == BoardDndState.Inactive && isResumed
    }

    private fun handleEvents(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.onEvent(boardViewModel.events) { event ->
            when (event) {
                is BoardViewModelInterface.Event.NavigateUp -> upNavigationManager.navigateUp()
                is BoardViewModelInterface.Event.MoveToColumn -> pendingMoveToColumn = event
                is BoardViewModelInterface.Event.BoardLoadError -> handleBoardLoadError(event.cause)
                is BoardViewModelInterface.Event.CreateIssue -> {
                    delegate.openCreateIssue(event.parameters, analyticStackTrace = analyticStackTrace)
                }
                is BoardViewModelInterface.Event.TransitionIssue -> {
                    // Saved before navigating, so onTransitionResult can attach these attributes
                    // when the result returns.
                    trackingAttributes = event.trackingInformation
                    delegate.transitionIssue(
                        event.issueId,
                        event.transitionId,
                        analyticsStackTrace = analyticStackTrace,
                        rank = event.rank
                    )
                }
                is BoardViewModelInterface.Event.FailedToCreateIssue -> {
                    // requireContext throws if the view is already detached.
                    Toast.makeText(requireContext(), R.string.boards_inline_create_failed, Toast.LENGTH_SHORT).show()
                }
                is BoardViewModelInterface.Event.SelectTransition -> {
                    delegate.showTransitionOptionsDialog()
                }
                is BoardViewModelInterface.Event.AutoTransitionFailed -> {
                    // Throws with "view not attached" if the event arrives after the view is
                    // destroyed; a null event message falls back to the generic transition-failed
                    // text.
                    val view = requireNotNull(binding?.root) { "view not attached" }
                    val errorMessage = event.message
                        ?: view.resources.getString(R.string.board_drag_and_drop_transition_failed_message)
                    JiraViewUtils.makeSnackbar(view, errorMessage, Snackbar.LENGTH_SHORT).show()
                }
                is BoardViewModelInterface.Event.AddColumn -> CreateColumnDialogFragment().show(fragment.childFragmentManager, "CREATE_COLUMN")
                is BoardViewModelInterface.Event.OnboardingScrollToSecondColumn -> boardRv.smoothScrollToPosition(1)
                is BoardViewModelInterface.Event.ShowMediaPicker -> showMediaPicker(event.createIssueParameters)
            }
        }
    }

    /**
     * Errors that fall to the catch-all handler are only logged to New Relic; other non-HTTP
     * errors go to the error delegate; HTTP errors do nothing here because the error state view
     * shows them.
     */
    private fun handleBoardLoadError(throwable: Throwable) {
        val errorHandler = errorDelegate.findHandler(throwable)
        when {
            errorHandler is CatchAllErrorHandler -> newRelicLogger.logException(throwable, NewRelicLoggingDomain.BOARD)
            throwable !is HttpException -> errorDelegate.handleError(throwable)
            // http exceptions handled using bindErrorState
        }
    }

    /**
     * Apdex is tracked on every emission that has a board or an empty state, not just the first
     * one.
     */
    private fun handleApex(state: BoardState) {
        if (state.board != null || state.emptyState != null) {
            boardViewModel.trackBoardViewApdex()
        }
    }

    private fun showMediaPicker(createIssueParameters: CreateIssueParameters) {
        CreateIssueFromMediaBottomSheet.show(
            fragmentManager = fragment.childFragmentManager,
            analyticsStackTrace = analyticStackTrace,
            createIssueParameters = createIssueParameters
        )
    }

    /**
     * Throws if called while no view is attached.
     */
    private fun requireContext(): Context = requireNotNull(binding?.root).context

    /**
     * On a spanned device in landscape, each column gets a right inset equal to the hinge width,
     * so content is not placed under the hinge.
     */
    private inner class HorizontalInset : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            if (duoHelper.isSpanned() && view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Throws if the device reports itself as spanned but gives no hinge rect.
                val hingeRect = requireNotNull(duoHelper.hingeRect)
                outRect.set(0, 0, hingeRect.width(), 0)
            }
        }
    }

    /**
     * Property delegate that reads thisRef.binding on every access and throws an
     * IllegalStateException naming the property when no view is attached.
     */
    private fun <ItemView : View> itemView(getItemView: FragmentBoardBinding.() -> ItemView) = object : ReadOnlyProperty<BoardController, ItemView> {
        override fun getValue(thisRef: BoardController, property: KProperty<*>): ItemView {
            val binding = thisRef.binding
            return binding?.let { getItemView(it) }
                ?: throw IllegalStateException("cannot get ${property.name} when view not attached")
        }
    }

    /**
     * Implemented by the host to carry out navigation that this controller requests.
     */
    interface Delegate {
        fun openIssue(viewIssueParams: ViewIssueParams)
        fun openCreateIssue(
            createIssueParams: CreateIssueParameters,
            analyticStackTrace: AnalyticStackTrace
        )

        fun showTransitionOptionsDialog()
        /**
         * The rank supplied with the TransitionIssue event is passed through here unchanged.
         */
        fun transitionIssue(
            issueId: Long,
            transitionId: Long,
            analyticsStackTrace: AnalyticStackTrace,
            rank: Rank?
        )
    }
}
