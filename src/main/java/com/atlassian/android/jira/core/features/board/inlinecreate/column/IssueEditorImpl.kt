/*
 * Runs inline issue creation inside a board column. IssueEditorState holds the form, and the
 * shared board State is both observed, to rebuild the assignee list, and updated, to show pending
 * issues. start must run first because it fills in the project, location, statuses and issue types
 * that the create methods require. Creating adds a pending placeholder to State, runs CreateIssue
 * off the main thread and then handles the result: success marks the placeholder done and reloads
 * the board; failure, required fields or a transition screen remove the placeholder and dispatch
 * an Event. onCleared ends open subscriptions and detaches the State observer.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.common.internal.util.`object`.toSentenceCase
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.BoardProjectTransition
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.data.BoardStatus
import com.atlassian.android.jira.core.features.board.data.hasSprintsEnabled
import com.atlassian.android.jira.core.features.board.data.isAgilityWithBacklogEnabled
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.IssueParentSelection
import com.atlassian.android.jira.core.features.board.domain.CreateIssue
import com.atlassian.android.jira.core.features.board.domain.CreateIssueRequest
import com.atlassian.android.jira.core.features.board.domain.CreateIssueResult
import com.atlassian.android.jira.core.features.board.domain.LoadBoard
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.domain.removePendingIssue
import com.atlassian.android.jira.core.features.board.domain.update
import com.atlassian.android.jira.core.features.board.domain.updatePendingItem
import com.atlassian.mobilekit.javaextensions.getOrThrow
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface.Event
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.features.issue.create.SprintField
import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription
import java.util.UUID

/**
 * The injected state is the board's shared State LiveData: this class reads displayBoard and
 * boardInfo from it and writes pending issues and board reload results into it.
 */
class IssueEditorImpl @Inject constructor(
    account: Account,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val events: EventLiveData<Event>,
    private val createIssue: CreateIssue,
    private val loadBoard: LoadBoard,
    private val state: MutableLiveData<State>,
    private val tracker: BoardTracker,
    private val newRelicLogger: NewRelicLogger
) : IssueEditor {

    /**
     * Set by start and invoked to close the editor on cancel, on media create and when required
     * fields force the full create screen; while it is null those calls do nothing.
     */
    private var onCancelListener: (() -> Unit)? = null

    /**
     * The signed-in user. buildAssignees removes this account from the board's people and puts it
     * back first in the list.
     */
    private val me = TeamMember.Me(account.accountId, account.profilePicture)
    private val subscriptions = CompositeSubscription()
    /**
     * Held as a field so onCleared can remove this exact instance; an observeForever registration
     * is not tied to a lifecycle and stays attached until removed.
     */
    private val stateChangeObserver = Observer<State> { state -> onStateChanged(state) }

    override val editorState: MutableLiveData<IssueEditorState> = MutableLiveData()

    init {
        // Seeded before the observer is attached, because observeForever delivers the current
        // State straight away and onStateChanged then copies from editorState's value.
        editorState.value = IssueEditorState.Empty

        state.observeForever(stateChangeObserver)
    }

    override fun setSprint(sprint: BoardSprint) = editorState.update { copy(sprint = sprint) }

    /**
     * Rejects a status outside the offered statuses with IllegalArgumentException.
     */
    override fun setStatus(status: BoardStatus) {
        require(editorState.requireValue().statuses.contains(status)) {
            "invalid status selected"
        }

        editorState.update {
            // Recomputes the issue types that can reach the new status and resets issueType to the
            // first of them, so an earlier choice that cannot reach it is dropped. For example, if
            // only Story has a transition into the chosen status, then availableIssueTypes becomes
            // [Story] and issueType becomes Story.
            val issueTypes = getAvailableIssueTypes(issueTypes, transitions, status)
            require(issueTypes.isNotEmpty()) { "no issue type available for selected status" }

            copy(status = status, issueType = issueTypes.first(), availableIssueTypes = issueTypes)
        }
    }

    override fun setAssignee(assignee: Member) = editorState.update { copy(assignee = assignee) }
    override fun setIssueType(issueType: BoardIssueType) = editorState.update { copy(issueType = issueType) }
    override fun setIssueParent(issueParent: IssueParentSelection) = editorState.update { copy(issueParent = issueParent) }
    override fun setSummary(summary: CharSequence) = editorState.update { copy(summary = summary) }

    /**
     * The extra assignee-cancel event is sent only when the editor was in assignee selection at
     * the moment of cancelling.
     */
    override fun cancelCreate() {
        tracker.trackEvent("board.issue.create.inline.cancel")
        if (editorState.requireValue().editorAction == EditorAction.SelectAssignee) {
            tracker.trackEvent("board.issue.create.inline.assignee.cancel")
        }
        onCancelListener?.invoke()
    }

    override fun createIssue() {
        // The current state object is passed on before the summary is cleared, so the pending item
        // and the request still carry the typed text while the form is empty for the next issue.
        createIssue(editorState.requireValue())
        // clear summary for the next issue
        editorState.update { copy(summary = "") }
    }

    override fun trackAssigneePickerDismissed() {
        tracker.trackEvent("board.issue.create.inline.assignee.dismissed")
    }

    override fun trackAssigneePickerClicked() {
        tracker.trackEvent("board.issue.create.inline.assignee.avatar.clicked")
    }

    /**
     * Copies the column's create options into the editor. A status or sprint is preselected only
     * when it is the only option. Fails with IllegalArgumentException on an empty status list or a
     * None column location.
     */
    fun start(
        inlineCreateState: BoardLocationCreateState.Inline,
        location: InlineCreateLocation,
        attachMedia: Boolean = false,
        onCancelListener: () -> Unit
    ) {
        require(inlineCreateState.statuses.isNotEmpty()) { "statuses cannot be empty " }
        require(location.columnLocation != ColumnLocation.None) { "cannot create issues in column location none" }

        this.onCancelListener = onCancelListener

        editorState.update {
            val status = inlineCreateState.statuses.first()
            // With statuses [To Do], To Do is preselected and its issue types are computed. With
            // [To Do, In Progress], status and issueType stay null and availableIssueTypes stays
            // empty until setStatus is called.
            val singleStatus = if (inlineCreateState.statuses.size == 1) status else null
            val issueTypes = singleStatus?.let { status ->
                getAvailableIssueTypes(
                    issueTypes = inlineCreateState.issueTypes,
                    transitions = inlineCreateState.transitions,
                    status = status
                )
            }.orEmpty()
            // The emptiness check runs only when a status was preselected, because the list is
            // empty by design when there are several statuses.
            if (singleStatus != null) {
                require(issueTypes.isNotEmpty()) { "no issue types for selected status" }
            }

            copy(
                sprint = inlineCreateState.sprints.firstOrNull()?.takeIf { inlineCreateState.sprints.size == 1 },
                sprints = inlineCreateState.sprints,
                issueType = issueTypes.firstOrNull(),
                status = singleStatus,
                statuses = inlineCreateState.statuses,
                assignee = inlineCreateState.assignee,
                availableIssueTypes = issueTypes,
                issueTypes = inlineCreateState.issueTypes,
                transitions = inlineCreateState.transitions,
                issueParent = inlineCreateState.issueParent,
                location = location,
                project = inlineCreateState.project,
                attachMedia = attachMedia,
                labels = inlineCreateState.labels,
                flagged = inlineCreateState.flagged,
                issueParents = inlineCreateState.issueParents
            )
        }
    }

    /**
     * Must be called when the owner goes away; otherwise create and reload streams keep running
     * and the forever observer keeps State from releasing this editor.
     */
    fun onCleared() {
        subscriptions.unsubscribe()
        state.removeObserver(stateChangeObserver)
    }

    private fun onStateChanged(state: State) {
        // A State without a displayBoard leaves the previous assignee list unchanged.
        if (state.displayBoard != null) {
            // update assignee list based on user's filters
            editorState.update { copy(assignees = buildAssignees(state.displayBoard)) }
        }
    }

    private fun createIssue(editorState: IssueEditorState) {
        // A fresh id ties the pending placeholder to the result callbacks, which remove it or
        // attach the created issue by this id.
        val createId = UUID.randomUUID().toString()
        // add pending issue to the board
        state.update { copy(pendingIssues = pendingIssues + createPendingItem(createId, editorState)) }

        createIssue(createId, editorState)
    }

    /**
     * Closes the inline editor first, then hands the built parameters to the media picker. No
     * pending item is added here, and nothing is dispatched when State has no displayBoard.
     */
    override fun createIssueWithMedia() {
        onCancelListener?.invoke()

        state.requireValue().displayBoard?.let {
            // createIssueRequest throws if project, issue type or status is still unset.
            val createIssueParams = createIssueParameters(createIssueRequest(editorState.requireValue(), it))
            events.dispatch(Event.ShowMediaPicker(createIssueParams))
        }
    }

    /**
     * Builds the placeholder shown in the column while the request runs. It throws if there is no
     * displayBoard, issue type or project. Board id and module key come from the unfiltered board,
     * and issue stays null until onCreated fills it in.
     */
    private fun createPendingItem(createId: String, editorState: IssueEditorState): BoardIssueState.PendingIssueState {
        val board = requireNotNull(state.requireValue().displayBoard).unfilteredBoard
        val location = editorState.location.columnLocation
        val assignee = editorState.assignee
        val issueType = requireNotNull(editorState.issueType)
        return BoardIssueState.PendingIssueState(
            summary = editorState.summary.toString(),
            issueType = issueType,
            issueParent = editorState.issueParent?.orNull,
            epic = editorState.epic,
            projectId = requireNotNull(editorState.project).id.toString(),
            subTaskParent = null,
            labels = editorState.labels,
            flagged = editorState.flagged,
            column = location,
            createId = createId,
            boardId = board.id,
            moduleKey = board.moduleKey,
            assignee = assignee,
            issue = null
        )
    }

    /**
     * The request is built from the current displayBoard. The result is delivered on the main
     * scheduler so the State updates in the handlers happen on the main thread.
     */
    private fun createIssue(creationId: String, editorState: IssueEditorState) {
        val displayBoard = State.displayBoard.invoke(state.requireValue()).map { board ->
            val createIssueRequest = createIssueRequest(editorState, board)
            if (createIssueRequest.assignee != null) {
                tracker.trackEvent("board.issue.create.inline.assignee.set")
            }

            createIssue.execute(createIssueRequest)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { result -> onCreateIssueResult(creationId, createIssueRequest, result) }
        }

        // getOrThrow unwraps the subscription from the mapped value so it joins subscriptions and
        // is cancelled by onCleared.
        subscriptions += displayBoard.getOrThrow()
    }

    private fun onCreateIssueResult(
        creationId: String,
        createRequest: CreateIssueRequest,
        result: CreateIssueResult
    ) {
        // Each result branch decides what happens to the pending placeholder: Created keeps it and
        // attaches the issue, and the other three remove it.
        when (result) {
            is CreateIssueResult.HasRequiredFields -> onHasRequiredFields(creationId, createRequest)

            is CreateIssueResult.TransitionRequired -> onTransitionRequired(creationId, result, createRequest)

            is CreateIssueResult.Created -> onCreated(
                request = createRequest,
                result = result,
                creationId = creationId
            )

            is CreateIssueResult.Failed -> onCreateFailed(result, creationId)
        }
    }

    /**
     * Sends the failure to New Relic with its cause, records both a UI event and an operational
     * event classified by the error type, then removes the placeholder and passes the cause on for
     * display.
     */
    private fun onCreateFailed(result: CreateIssueResult.Failed, creationId: String) {
        newRelicLogger.logEvent("board_inline_create_failed")
        newRelicLogger.logException(result.cause, NewRelicLoggingDomain.BOARD)

        // track that issue creation failed
        tracker.trackEvent("board.issue.create.inline.error")
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.Board,
            action = AnalyticAction.Created(AnalyticSubject.ISSUE, analyticErrorType(result.cause))
        )

        // remove pending item
        state.update { removePendingIssue(creationId) }
        events.dispatch(Event.FailedToCreateIssue(result.cause))
    }

    private fun onCreated(
        request: CreateIssueRequest,
        result: CreateIssueResult.Created,
        creationId: String
    ) {
        // Analytics attributes: ids are sent as strings and the board type is turned into sentence
        // case.
        val params = mapOf(
            "issueTypeId" to request.issueType.id.toString(),
            "boardId" to request.board.id.toString(),
            "boardType" to request.board.type.toString().toSentenceCase(),
            "namespaces" to "projects"
        )

        // track that issue was created
        tracker.apply {
            // Two separate records are kept: a plain event name and a structured Created event
            // keyed by the new issue id and project container.
            trackEvent("board.issue.create.inline.success")
            trackEvent(
                screen = AnalyticsScreenTypes.Board,
                action = AnalyticAction.Created(AnalyticSubject.ISSUE),
                analyticObject = AnalyticObject.Issue(result.issue.issueId.toString()),
                container = AnalyticContainer.Project(request.project.id.toString()),
                attributes = params
            )
        }

        // mark as complete
        state.update { updatePendingItem(creationId) { it.copy(issue = result.issue) } }

        // fetch updated board
        subscriptions += loadBoard.execute(
            state.requireValue().boardInfo,
            refresh = true
        )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithNoErrorHandling { action -> state.update { action(this) } }
    }

    /**
     * The issue exists already (result.issue), but its create transition has a screen. The
     * placeholder is dropped and a TransitionIssue event carries the issue id and the same
     * transition id to the screen that handles it.
     */
    private fun onTransitionRequired(
        creationId: String,
        result: CreateIssueResult.TransitionRequired,
        request: CreateIssueRequest
    ) {
        tracker.trackEvent("board.issue.create.inline.transition_has_screen")

        // remove pending item
        state.update { removePendingIssue(creationId) }

        events.dispatch(Event.TransitionIssue(result.issue.issueId, request.transition.transitionId, null, null))
    }

    /**
     * The project needs fields the inline form cannot fill, so the placeholder is removed, the
     * inline editor is closed and the request is handed over as full-create parameters.
     */
    private fun onHasRequiredFields(
        creationId: String,
        createRequest: CreateIssueRequest
    ) {
        tracker.trackEvent("board.issue.create.inline.full_create.required_fields")

        // remove from pending state
        state.update { removePendingIssue(creationId) }
        onCancelListener?.invoke()

        events.dispatch(Event.CreateIssue(createIssueParameters(createRequest)))
    }

    /**
     * Converts a request into full-create parameters: project and issue type as editable defaults,
     * the summary, the create transition and whether it has a screen, and a sprint field only when
     * the request has a sprint custom field.
     */
    private fun createIssueParameters(createRequest: CreateIssueRequest): CreateIssueParameters {
        val defaults = ProjectAndIssueTypeParameters.EditableDefaults.create(
            projectId = createRequest.project.id,
            issueTypeId = createRequest.issueType.id
        )
        val sprintsField = buildSprintField(createRequest.sprintCustomField, createRequest)
        return CreateIssueParameters(
            projectAndIssueType = defaults,
            summary = createRequest.summary,
            transitionId = createRequest.transition.transitionId,
            isInteractiveTransition = createRequest.transition.hasScreen,
            sprint = sprintsField
        )
    }

    /**
     * Turns the editor state into a CreateIssueRequest. Project, issue type and status must be
     * set, and the project must list transitions for the issue type's id; each missing piece
     * throws IllegalArgumentException.
     */
    private fun createIssueRequest(
        editorState: IssueEditorState,
        displayBoard: DisplayBoard
    ): CreateIssueRequest {
        val project = requireNotNull(editorState.project) {
            "project cannot be null"
        }
        val issueType = requireNotNull(editorState.issueType) {
            "issue type cannot be null"
        }
        val status = requireNotNull(editorState.status) {
            "status cannot be null"
        }

        val issueTypeTransitions = requireNotNull(
            project.transitionsPerIssueType[issueType.id.toString()]
        )

        // the create transition leads from no status into the selected one
        val transition = issueTypeTransitions
            .first { it.fromStatusId.isNullOrEmpty() && it.toStatusId == status.id.toString() && !it.isInitial }
        // On boards without sprints, both sprint and sprintCustomField are sent as null whatever
        // the editor holds.
        val sprintsEnabled = displayBoard.unfilteredBoard.hasSprintsEnabled()

        // Only a TeamMember supplies an accountId as assignee; Member.Unassigned and any other
        // Member give null.
        return CreateIssueRequest(
            board = displayBoard.unfilteredBoard,
            summary = editorState.summary.toString(),
            issueType = issueType,
            project = project,
            transition = transition,
            sprint = if (sprintsEnabled) editorState.sprint else null,
            sprintCustomField = if (sprintsEnabled) displayBoard.unfilteredBoard.sprintCustomField else null,
            assignee = (editorState.assignee as? TeamMember)?.accountId,
            issueParent = editorState.issueParent?.orNull,
            labels = editorState.labels,
            flagged = editorState.flagged,
            isAgilityWithBacklogEnabled = displayBoard.unfilteredBoard.isAgilityWithBacklogEnabled()
        )
    }

    private fun buildSprintField(
        sprintCustomFieldId: String?,
        request: CreateIssueRequest
    ): SprintField? {
        // With no custom field id the result is null. Otherwise the field is keyed by that id and
        // its sprint may still be null.
        return sprintCustomFieldId?.let {
            SprintField(
                key = sprintCustomFieldId,
                sprint = request.sprint
            )
        }
    }

    /**
     * Lists the user first and the other board people after, keeps only accounts in the selected
     * user filters, and always appends Unassigned. People {me, A, B} with filter {A} give [A,
     * Unassigned]; filter {me, B} gives [me, B, Unassigned]; an empty filter set gives
     * [Unassigned].
     */
    private fun buildAssignees(displayBoard: DisplayBoard): List<Member> {
        return displayBoard.unfilteredBoard.people.values
            .asSequence()
            .filter { it.accountId != me.accountId }
            .map { teammate ->
                TeamMember.Other(teammate.accountId, teammate.displayName, teammate.avatarUrl)
            }
            .toList()
            .let { teammates ->
                listOf(me) + teammates
            }
            .asSequence()
            .filter { user ->
                user.accountId in displayBoard.selectedFilters.userAccountIds
            }
            .toList() + Member.Unassigned
    }

    /**
     * Keeps, in their original order, the issue types whose transitions (looked up by the type id
     * as a string) include at least one that ends in the given status. A type with no entry in the
     * map is dropped, and callers pick the first survivor as the default type.
     */
    fun getAvailableIssueTypes(
        issueTypes: List<BoardIssueType>,
        transitions: Map<String, List<BoardProjectTransition>>,
        status: BoardStatus
    ): List<BoardIssueType> {
        return issueTypes.asSequence()
            .map { type ->
                type to type.id.toString()
            }
            .filter { (_, id) ->
                val boardTransitions = transitions[id] ?: emptyList()
                boardTransitions.any { it.toStatusId == status.id.toString() }
            }.map { it.first }
            .toList()
    }
}
