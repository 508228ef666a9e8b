/*
 * Runs one drag of a board issue from pick-up to drop, holding its progress in the shared State
 * live data as a BoardDndState that is Inactive or Active. startDragAndDrop records the origin
 * column and loads, off the main thread, the transitions each target column allows. issueDropped
 * then either cancels, asks the UI to choose among several transitions (finished by
 * selectTransitionOption), or hands the single transition and rank to transitionIssue. That step
 * either sends a TransitionIssue event so a transition screen can open, or records a pending
 * transition and applies the state changes the request emits. Analytics events are sent at each
 * step, and the owner must call onCleared.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticsProperties
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.Environment
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.jira.infrastructure.model.error.toErrorString
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.findIssue
import com.atlassian.android.jira.core.features.board.data.isAgility
import com.atlassian.android.jira.core.features.board.domain.BoardIssueTransition
import com.atlassian.android.jira.core.features.board.domain.GetTransitionOptions
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.TransitionIssue
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.board.presentation.toProjectType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.view.sendNotSupportedFieldsAnalytics
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.canAutoTransition
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Subscription
import rx.Scheduler
import rx.subscriptions.Subscriptions

/**
 * View model that handles dragging and dropping issues on the board.
 *
 * This isn't a normal android view model; its owner has to call [onCleared].
 */
class DragAndDropViewModel @Inject constructor(
        private val state: MutableLiveData<State>,
        private val events: EventLiveData<BoardViewModelInterface.Event>,
        private val tracker: BoardTracker,
        private val getTransitionOptions: GetTransitionOptions,
        private val transitionIssue: TransitionIssue,
        @Io private val ioScheduler: Scheduler,
        @Main private val mainScheduler: Scheduler,
        private val newRelicLogger: NewRelicLogger,
        private val environmentProvider: EnvironmentProvider
) : DragAndDropViewModelInterface {

    /**
     * Follows the shared state and exposes the options for the column the issue is currently
     * dropped on, so the UI never reads the raw options map.
     */
    override val transitionOptions: LiveData<List<Transition>> = TransitionOptionsLiveData(state)

    /**
     * Each new subscription assigned here unsubscribes the one it replaces, so starting a new drag
     * stops an older options load. The initial value is already unsubscribed, so unsubscribing
     * before any drag has started does nothing. The identity check keeps a reassignment of the
     * same instance from cancelling itself.
     */
    private var getTransitionOptionsSubscription: Subscription by Delegates.observable(Subscriptions.unsubscribed()) { _, old, new ->
        if (old !== new) {
            old.unsubscribe()
        }
    }

    /**
     * As the user started an drag interaction, this method looks up which column is currently holding the [draggedIssue]
     * and request its matching transitions.
     */
    override fun startDragAndDrop(draggedIssue: BoardIssue) {
        trackDragAndDropStarted()

        // requireValue means the state must already hold a value before a drag can start.
        val currentState = state.requireValue()

        // Only one drag may be active at a time; starting again while a drag is active throws.
        require(currentState.dragAndDropState is BoardDndState.Inactive)

        // The unfiltered board is used so the origin column is found even when filters hide the
        // issue or its column.
        val unfilteredBoard = requireNotNull(currentState.displayBoard).unfilteredBoard

        // first throws if no column holds an issue with the dragged issue's id.
        val originColumn = unfilteredBoard.columns.first { column ->
            column.issues.any { issue -> issue.id == draggedIssue.id }
        }

        // A column is located by its id when it has one, or else by its position; for example, a
        // column with a null id in third place becomes Index(2). This value is later compared with
        // the drop location, so both must be built the same way.
        val fromColumn = originColumn.id?.let { ColumnLocation.Id(it) }
                ?: ColumnLocation.Index(unfilteredBoard.columns.indexOf(originColumn))
        // The drag is active before any options arrive; transitionOptions stays Uninitialized
        // until updateTransitionOptions stores the loaded result.
        state.value = currentState.copy(
                dragAndDropState = BoardDndState.Active(
                        issue = draggedIssue,
                        fromColumn = fromColumn,
                        transitionOptions = Lce.Uninitialized,
                        toColumn = null,
                        rank = null
                )
        )

        // Assigning through the observable delegate stops any earlier load. Each emitted Lce is
        // passed to updateTransitionOptions on the main scheduler, while the two side callbacks
        // only report success or failure of the load.
        getTransitionOptionsSubscription = getTransitionOptions.execute(
                unfilteredBoard,
                draggedIssue
        )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnCompleted {
                    // Success is reported as a normal analytics event with board and issue
                    // attributes.
                    tracker.trackEvent(
                            screen = AnalyticsScreenTypes.Board,
                            attributes = unfilteredBoard.getTransitionsTrackingAttributes(
                                    draggedIssue.id,
                                    environmentProvider.environment
                            ),
                            action = AnalyticAction.Loaded(AnalyticSubject.TRANSITIONS, AnalyticErrorType.NoError)
                    )
                }
                .doOnError {
                    // Failure is reported as an operational event with the error type taken from
                    // the throwable.
                    tracker.trackOperationalEvent(
                            screen = AnalyticsScreenTypes.Board,
                            attributes = unfilteredBoard.getTransitionsTrackingAttributes(
                                    draggedIssue.id,
                                    environmentProvider.environment
                            ),
                            action = AnalyticAction.Loaded(AnalyticSubject.TRANSITIONS, it.analyticErrorType())
                    )
                }
                .subscribe(this::updateTransitionOptions)
    }

    /**
     * Completes a drop after the UI received SelectTransition and the user chose one option; the
     * rank stored by issueDropped is reused here.
     */
    override fun selectTransitionOption(transition: Transition) {
        val currentState = state.requireValue()

        // Throws if no drag is active, for example if the drag was cancelled before the choice was
        // made.
        require(currentState.dragAndDropState is BoardDndState.Active)
        transitionIssue(currentState.dragAndDropState.issue.id, transition, currentState.dragAndDropState.rank)
    }

    /**
     * Stopping the options load here means a result that arrives late is not delivered;
     * updateTransitionOptions also ignores results once the drag is no longer active.
     */
    override fun cancelDragAndDrop() {
        trackDragAndDropCancelled()
        tracker.trackEvent("boards.drag.without.destination")
        getTransitionOptionsSubscription.unsubscribe()
        state.update { it.copy(dragAndDropState = BoardDndState.Inactive) }
    }

    /**
     * Decides what a drop means: a new column gives a transition, a rank gives a reorder, and
     * either one, both or neither may be present.
     */
    override fun issueDropped(location: ColumnLocation, rank: Rank?) {
        val currentState = state.requireValue()

        // Throws unless a drag is active.
        val oldDragStateActive = requireNotNull(currentState.dragAndDropState as? BoardDndState.Active)

        // Drop analytics are sent before the outcome is decided, so a drop that later cancels is
        // still counted.
        trackTransition(oldDragStateActive.fromColumn, location, rank)

        // Only a drop on a different column looks up transitions. The options must already have a
        // value, and the chosen column must have at least one transition, or the call throws.
        val transitionsOfSelectedColumn = if (location != oldDragStateActive.fromColumn) {
            requireNotNull(oldDragStateActive.transitionOptions.value)[location].also {
                require(it.isNotNullOrEmpty())
            }
        } else {
            // If it had the same position, we have no transitions, even though we have a rank.
            null
        }

        // For example, dropping back on the origin column with no new rank reaches this branch.
        if (transitionsOfSelectedColumn == null && rank == null) {
            // Neither a transition nor a rank: nothing to apply.
            cancelDragAndDrop()
            return
        }

        // toColumn and rank are stored before either path below, because selectTransitionOption
        // and transitionIssue both read them from the state.
        state.value = currentState.copy(
                dragAndDropState = oldDragStateActive.copy(
                        toColumn = location,
                        rank = rank
                )
        )

        // With several transitions (say three) the user must choose, so only an event is sent and
        // the drag stays active. With exactly one, first() picks it; with none (a rank-only drop)
        // null is passed along with the rank.
        if (transitionsOfSelectedColumn != null && transitionsOfSelectedColumn.size > 1) {
            events.dispatch(BoardViewModelInterface.Event.SelectTransition)
        } else {
            transitionIssue(oldDragStateActive.issue.id, transitionsOfSelectedColumn?.first(), rank)
        }
    }

    /**
     * Stops any options load that is still running.
     */
    fun onCleared() {
        getTransitionOptionsSubscription.unsubscribe()
    }

    /**
     * Applies a transition, a rank, or both; at least one must be present.
     */
    private fun transitionIssue(issueId: Long, transition: Transition?, rank: Rank?) {
        require(transition != null || rank != null)

        // The dragged issue must still be found on the unfiltered board, or this throws.
        val source = requireNotNull(
                state.requireValue().displayBoard?.unfilteredBoard?.columns?.findIssue(issueId)?.issue
        )

        val currentState = state.requireValue()
        // These attributes are captured now, before the state is changed, so the later analytics
        // describe the issue as it was when dropped.
        val transitionAttributeMeta = requireNotNull(
                currentState.displayBoard?.unfilteredBoard?.let { board ->
                    BoardViewModelInterface.Event.TransitionIssue.TransitionAttributeMeta(
                            issueTypeId = source.issueType.id,
                            issueProjectId = source.projectId,
                            projectType = board.type.toProjectType().analyticKey,
                            issueStatusId = source.statusId,
                            transitionStatusId = transition?.statusId
                    )
                }
        )

        if (transition != null) {
            // Reports any fields on the transition that are not supported.
            sendNotSupportedFieldsAnalytics(newRelicLogger, transition)
        }

        // A transition with a screen that cannot be filled in automatically cannot be applied
        // here, so the drag ends and the UI is given the ids, rank and attributes it needs to open
        // the screen.
        if (transition?.isScreenEnabled == true && !transition.canAutoTransition()) {
            // The transition can't be applied directly, so the transition screen has to be started
            state.update { it.copy(dragAndDropState = BoardDndState.Inactive) }
            val transitionIssueEvent = BoardViewModelInterface.Event.TransitionIssue(issueId, transition.id, rank, transitionAttributeMeta)
            events.dispatch(transitionIssueEvent)
        } else {
            // The issue can be moved directly
            val currentState = state.requireValue()

            // This snapshot still holds the Active drag; the lambdas below read it after the live
            // state has already become Inactive.
            val dragAndDropState = currentState.dragAndDropState

            require(dragAndDropState is BoardDndState.Active)
            // toColumn is set by issueDropped before this point; a drop that skipped it throws
            // here.
            requireNotNull(dragAndDropState.toColumn)

            val boardIssueTransition = BoardIssueTransition(
                    boardInfo = currentState.boardInfo,
                    issueId = issueId,
                    fromColumn = dragAndDropState.fromColumn,
                    toColumn = requireNotNull(dragAndDropState.toColumn),
                    transition = transition,
                    rank = rank
            )

            // The transition is added to the pending list and the drag ends together, before the
            // request starts, so the board shows the move at once.
            state.value = currentState.copy(
                    pendingTransitions = currentState.pendingTransitions + boardIssueTransition,
                    dragAndDropState = BoardDndState.Inactive
            )

            // The request emits functions that change the state; each one is applied to the value
            // current at the time it arrives. The true flag on observeOn delays an error until the
            // items already received have been delivered.
            transitionIssue.execute(boardIssueTransition)
                    .doOnCompleted { trackDragAndDropCompleted() }
                    .doOnError { trackDragAndDropFailed(it) }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler, true)
                    .apply {
                        // There are three callbacks: each change is applied to the state, an error
                        // reports analytics and a failure event, and completion reports success
                        // analytics.
                        subscribe(
                                { change -> state.update { current -> change(current) } },
                                {
                                    // On error the same snapshot is used, with the throwable
                                    // passed so an operational event is sent instead.
                                    trackRankingOrTransitionEvent(
                                            dragAndDropState,
                                            rank,
                                            currentState,
                                            issueId,
                                            transitionAttributeMeta,
                                            it
                                    )
                                    tracker.trackEvent(
                                            "boards.drag.apifailed",
                                            AnalyticsProperties.propertyOf("error.type", it.javaClass.simpleName)
                                    )
                                    // The throwable is turned into an error collection so the UI
                                    // receives a readable message.
                                    events.dispatch(BoardViewModelInterface.Event.AutoTransitionFailed(it.toErrorCollectionException().toErrorString()))
                                },
                                {
                                    // Success analytics are sent only after every change has been
                                    // applied.
                                    trackRankingOrTransitionEvent(
                                            dragAndDropState,
                                            rank,
                                            currentState,
                                            issueId,
                                            transitionAttributeMeta
                                    )
                                }
                        )
                    }
        }
    }

    /**
     * Analytics event to be fired on drag and drop related ciritical operations
     */
    private fun trackRankingOrTransitionEvent(
            dragAndDropState: BoardDndState.Active,
            rank: Rank?,
            currentState: State,
            issueId: Long,
            transitionAttributeMeta: BoardViewModelInterface.Event.TransitionIssue.TransitionAttributeMeta,
            error: Throwable? = null
    ) {
        // A drop back on the origin column with a rank counts as a re-rank; every other case
        // counts as a transition. A same-column drop always carries a rank, because issueDropped
        // cancels it otherwise.
        if (dragAndDropState.fromColumn == dragAndDropState.toColumn && rank != null) {
            // Uses the snapshot's board so the issue is still found where it sat before the
            // change.
            trackEventOnReRanking(dragAndDropState.issue.id, currentState.displayBoard, error)
        } else {
            trackEventOnIssueTransition(
                    issueId,
                    rank,
                    transitionAttributeMeta,
                    error
            )
        }
    }

    /**
     * Replaces the old state with the newly loaded transitionOptions.
     */
    private fun updateTransitionOptions(transitionOptions: Lce<Map<ColumnLocation, List<Transition>>>) {
        // Reads the state first to check whether the drag is still running when the result
        // arrives.
        val currentState = state.requireValue()

        // When the user has canceled the drag and drop before this query succeeded, we don't want to do anything.
        if (currentState.dragAndDropState is BoardDndState.Active) {
            // The inner require matches the check just above it, and copy keeps the drag's issue,
            // columns and rank while only the options are replaced.
            state.update { oldState ->
                oldState.copy(dragAndDropState = oldState.dragAndDropState.let {
                    require(it is BoardDndState.Active)
                    it.copy(transitionOptions = transitionOptions)
                })
            }
        }
    }

    /**
     * Track the event of what happened between column groups
     */
    private fun trackTransition(fromColumn: ColumnLocation, toColumn: ColumnLocation, rank: Rank?) {
        // Different columns give "rankandtransition" or "transitiononly" depending on the rank.
        // The same column gives "rankonly" when a rank is present, and no event otherwise.
        if (fromColumn != toColumn) {
            trackTransition(rank)
        } else rank?.let {
            tracker.trackEvent("boards.drag.rankonly")
        }
    }

    private fun trackTransition(rank: Rank?) =
            tracker.trackEvent(if (rank != null) "boards.drag.rankandtransition" else "boards.drag.transitiononly")

    /**
     * Sends nothing when the attributes are null. The two branches send the same data, the first
     * as a normal event and the second as an operational event with the error type. listOfNotNull
     * adds a RANK item only when a rank is present. requireNotNull on transitionStatusId means the
     * attributes must come from a drop that carried a transition.
     */
    override fun trackEventOnIssueTransition(
            issueId: Long,
            rank: Rank?,
            transitionAttributes: BoardViewModelInterface.Event.TransitionIssue.TransitionAttributeMeta?,
            error: Throwable?
    ) {
        transitionAttributes?.let {
            if (error == null) {
                tracker.trackEvent(
                        screen = AnalyticsScreenTypes.Board,
                        action = AnalyticAction.Updated(AnalyticSubject.ISSUE),
                        analyticObject = AnalyticObject.Issue(issueId = "$issueId"),
                        container = AnalyticContainer.Project(projectId = it.issueProjectId),
                        attributes = mapOf(
                                "issueTypeId" to it.issueTypeId,
                                "projectType" to it.projectType,
                                "updatedField" to UpdatedItem.Name.STATUS
                        ),
                        updatedItems = listOfNotNull(
                                rank?.let { UpdatedItem(UpdatedItem.Name.RANK) },
                                UpdatedItem(
                                        name = UpdatedItem.Name.STATUS,
                                        oldValId = it.issueStatusId,
                                        newValId = requireNotNull(it.transitionStatusId)
                                )
                        ),
                        subjectId = issueId.toString()
                )
            } else {
                tracker.trackOperationalEvent(
                        screen = AnalyticsScreenTypes.Board,
                        action = AnalyticAction.Updated(AnalyticSubject.ISSUE, error.analyticErrorType()),
                        analyticObject = AnalyticObject.Issue(issueId = "$issueId"),
                        container = AnalyticContainer.Project(projectId = it.issueProjectId),
                        attributes = mapOf(
                                "issueTypeId" to it.issueTypeId,
                                "projectType" to it.projectType,
                                "updatedField" to UpdatedItem.Name.STATUS
                        ),
                        updatedItems = listOfNotNull(
                                rank?.let { UpdatedItem(UpdatedItem.Name.RANK) },
                                UpdatedItem(
                                        name = UpdatedItem.Name.STATUS,
                                        oldValId = it.issueStatusId,
                                        newValId = requireNotNull(it.transitionStatusId)
                                )
                        ),
                        subjectId = issueId.toString()
                )
            }
        }
    }

    /**
     * Sends the same UI cancel event that cancelDragAndDrop sends.
     */
    override fun trackEventOnIssueTransitionCancelled() {
        trackDragAndDropCancelled()
    }

    /**
     * Re-rank analytics need the issue's project id, so this returns without sending anything when
     * the board, the issue or its project id is missing. Success and error differ only in the kind
     * of event and the error type.
     */
    private fun trackEventOnReRanking(
            issueId: Long,
            displayBoard: DisplayBoard?,
            error: Throwable? = null
    ) {
        val issue = displayBoard?.unfilteredBoard?.columns?.findIssue(issueId)?.issue
        val unfilteredBoard = displayBoard?.unfilteredBoard ?: return

        if (issue?.projectId == null) {
            return
        } else {
            if (error == null) {
                tracker.trackEvent(
                        screen = AnalyticsScreenTypes.Board,
                        action = AnalyticAction.Updated(AnalyticSubject.ISSUE),
                        analyticObject = AnalyticObject.Issue(issueId = "$issueId"),
                        container = AnalyticContainer.Project(projectId = issue.projectId),
                        attributes = mapOf(
                                "issueTypeId" to issue.issueType.id,
                                "projectType" to unfilteredBoard.type.toProjectType().analyticKey,
                                "updatedField" to UpdatedItem.Name.RANK
                        ),
                        subjectId = issueId.toString()
                )
            } else {
                tracker.trackOperationalEvent(
                        screen = AnalyticsScreenTypes.Board,
                        action = AnalyticAction.Updated(AnalyticSubject.ISSUE, error.analyticErrorType()),
                        analyticObject = AnalyticObject.Issue(issueId = "$issueId"),
                        container = AnalyticContainer.Project(projectId = issue.projectId),
                        attributes = mapOf(
                                "issueTypeId" to issue.issueType.id,
                                "projectType" to unfilteredBoard.type.toProjectType().analyticKey,
                                "updatedField" to UpdatedItem.Name.RANK
                        ),
                        subjectId = issueId.toString()
                )
            }

        }
    }

    /**
     * The start of a drag and its cancellation are sent as UI events, while its completion and
     * failure below are sent as normal and operational events.
     */
    private fun trackDragAndDropStarted() =
            tracker.trackUIEvent(screen = AnalyticsScreenTypes.Board, action = AnalyticAction.DragStarted(AnalyticSubject.ISSUE))

    private fun trackDragAndDropCancelled() =
            tracker.trackUIEvent(screen = AnalyticsScreenTypes.Board, action = AnalyticAction.DragCancelled(AnalyticSubject.ISSUE))

    private fun trackDragAndDropCompleted() =
            tracker.trackEvent(
                    screen = AnalyticsScreenTypes.Board,
                    action = AnalyticAction.DragCompleted(AnalyticSubject.ISSUE, AnalyticErrorType.NoError)
            )

    /**
     * Runs from doOnError, so it is sent before the error reaches the subscriber.
     */
    private fun trackDragAndDropFailed(throwable: Throwable) =
            tracker.trackOperationalEvent(
                    screen = AnalyticsScreenTypes.Board,
                    action = AnalyticAction.DragCompleted(AnalyticSubject.ISSUE, throwable.analyticErrorType())
            )

    /**
     * boardType is the enum name lowercased with only its first letter capitalised; a name such as
     * ABC_DEF becomes Abc_def. Locale.US keeps the lowercasing the same whatever the device locale
     * is.
     */
    private fun Board.getTransitionsTrackingAttributes(
            issueId: Long,
            environment: Environment
    ): Map<String, Serializable> = mapOf(
            "boardId" to "$id",
            "boardType" to type.name.lowercase(Locale.US).replaceFirstChar { it.uppercase() },
            "issueId" to issueId,
            "isNextGen" to isAgility(),
            "env" to environment.value
    )

    /**
     * Emits the transition options of the column the dragged issue is currently dropped on.
     */
    private class TransitionOptionsLiveData(source: LiveData<State>) : MediatorLiveData<List<Transition>>() {
        // Recomputes on every state change. An inactive drag, or options that are not loaded
        // content, give an empty list. Loaded options give the entry stored for toColumn, which is
        // null until a drop sets toColumn or when the map has no entry for that column.
        init {
            addSource(source) { state ->
                when (val dragAndDropState = state.dragAndDropState) {
                    is BoardDndState.Inactive -> emptyList()
                    is BoardDndState.Active -> if (dragAndDropState.transitionOptions is Lce.Content) {
                        dragAndDropState.transitionOptions
                                .value[dragAndDropState.toColumn]
                    } else {
                        emptyList<Transition>()
                    }
                }.let { setValue(it) }
            }
        }
    }
}
