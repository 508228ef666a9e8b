/*
 * Drives inline issue creation on a backlog as a reducer stream. model turns UI callbacks and
 * sprint-list updates into state-changing functions and folds them with scan into a State. Each
 * create request either starts a one-shot hand-off to the full create screen or adds an inline
 * editor item. Editor events then cancel that item, dismiss the tooltip, or create the issue,
 * which first checks the create metadata for required fields. State.transform merges pending items
 * and a create button into each sprint or board list.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import kotlinx.coroutines.flow.map
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.backlog.presentation.projectId
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.data.project.HierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters.EditableDefaults
import com.atlassian.android.jira.core.features.issue.create.SprintField
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.sprintId
import java.util.concurrent.atomic.AtomicLong
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subjects.PublishSubject
import javax.inject.Inject

/**
 * Default implementation of [BacklogInlineCreate]
 *
 * @param boardMeta The [BoardMeta] associated with the sprints
 */
class DefaultBacklogInlineCreate @Inject constructor(
    private val projectProvider: ProjectIssueRepository,
    private val loadProjectHierarchy: LoadProjectIssueTypeHierarchyLevels,
    private val issueProvider: IssueProvider,
    private val createIssueInBacklog: CreateIssueInBacklog,
    private val moveIssueToSprint: MoveIssueToSprint,
    private val appInteractionRepository: AppInteractionRepository,
    @Io private val ioScheduler: Scheduler,
    private val analytics: JiraUserEventTracker,
    internal val boardMeta: BoardMeta,
    private val backlogRepository: BacklogRepository
) : BacklogInlineCreate {

    /**
     * Shared counter for edit and creating item ids, so each item added by this instance gets a
     * distinct number. removeItem drops items by equality, so distinct ids keep one pending item
     * from matching another.
     */
    private val nextId = AtomicLong(0)

    /**
     * Lazy because sprintCustomField is declared further down. An eager initializer would run
     * before that property is assigned and would read null. The set holds the field ids
     * createInline can fill itself, and hasUnsupportedRequiredFields reads it.
     */
    private val supportedFields: Set<String> by lazy {
        val platformFields = setOf(
            com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.ISSUE_TYPE.id,
            com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.PROJECT.id,
            com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.SUMMARY.id
        )

        // Yields four ids when the board has a sprint custom field, otherwise only the three
        // platform ids.
        sprintCustomField?.let { platformFields + it } ?: platformFields
    }

    private val projectId = boardMeta.projectId

    internal val sprintCustomField = boardMeta.sprintCustomField

    /**
     * Each call builds its own event subject and initial state, so separate subscribers get
     * separate pending items. Observable.merge flattens the per-event streams, so several creates
     * can run at once. scan emits initialState first, then one new state per applied change.
     */
    override fun model(sprints: Observable<List<Sprint>>): Observable<out BacklogInlineCreate.State> {

        // The callbacks in initialState push here. As a PublishSubject, it drops any event pushed
        // while the returned stream has no subscriber.
        val events = PublishSubject.create<CreateIssueEvent>()

        val initialState =
            State(
                fields = emptyMap(),
                sprintIds = emptyList(),
                createIssue = { sprint -> events.onNext(CreateIssueEvent(sprint, false, null)) },
                createIssueFromBoard = { boardId -> events.onNext(CreateIssueEvent(null, false, boardId)) },
                createIssueFromMedia = { sprint, boardId -> events.onNext(CreateIssueEvent(sprint, true, boardId)) }
            )

        return Observable.merge(events.map { onCreateIssue(it) })
            .mergeWith(sprints.map { onSprintsChanged(it) })
            .scan(initialState) { state, change -> change(state) }
    }

    /**
     * Only sprintIds is replaced. Pending items in fields stay under their keys even if their
     * sprint is no longer listed.
     */
    private fun onSprintsChanged(sprints: List<Sprint>): (State) -> State = { state ->
        state.copy(sprintIds = sprints.map { it.sprintId })
    }

    /**
     * Cases are checked in order: a media request always goes to full create, then a missing
     * project id, then the non-agility sprint case, and otherwise inline editing.
     */
    private fun onCreateIssue(event: CreateIssueEvent): Observable<(State) -> State> {
        val sprint = event.sprint
        return when {
            event.fromMedia -> {
                val createIssueProperties = CreateIssueParameters(
                    projectAndIssueType = EditableDefaults.CREATOR.create(projectId),
                    sprint = if (sprintCustomField != null && sprint != null) {
                        SprintField(sprintCustomField, sprint)
                    } else {
                        null
                    }
                )
                onFullCreate(createIssueProperties, true)
            }
            // Without a project id nothing is prefilled, so the full screen opens with default
            // parameters.
            projectId == null -> onFullCreate(CreateIssueParameters(), true)
            /**
             * Without a sprint custom field the sprint can't be set inline on boards that
             * are not agility boards, so the full create screen is used instead.
             * */
            sprintCustomField == null && sprint != null && !boardMeta.isAgility -> {
                onFullCreate(
                    CreateIssueParameters(
                        projectAndIssueType = EditableDefaults.CREATOR.create(projectId)
                    ),
                    false
                )
            }
            else -> {
                // These are the types offered in the editor: the project's non-subtask types minus
                // those at epic hierarchy level, matched by id. For example, Story, Task and Epic
                // become Story and Task. The list is recomputed whenever either source emits.
                val issueTypeChoices = Observable.combineLatest(
                    issueTypes(projectId),
                    topLevelIssueTypes(projectId)
                ) { issueTypes, topLevelIssueTypes ->
                    issueTypes.filter { issueType -> !topLevelIssueTypes.containsAny { it.id == issueType.id } }
                }

                // The tooltip is shown only while the prompt is not yet marked as seen. The
                // repository read runs as a coroutine wrapped in a Single.
                rxSingle { appInteractionRepository
                    .hasInteractionPromptBeenSeen(InteractionPrompt.INLINE_CREATE_ISSUE_TYPE_TOOLTIP) }
                    .map { hasSeenTooltip -> IssueInlineCreator(issueTypeChoices, !hasSeenTooltip) }
                    .flatMapObservable {

                        // The edit item is added before any editor event is handled. If anything
                        // below fails, including an error rethrown by createInline, the edit item
                        // is removed and the error is set. A second change then clears the error,
                        // so only one state carries it.
                        val item = BacklogItem.IssueEditItem(
                            EditItemId(nextId.getAndIncrement()),
                            it.model
                        )
                        // publish shares one subscription to the editor events among the three
                        // filtered streams built in onEditorEvent.
                        it.events.publish {
                            onEditorEvent(
                                event = it,
                                projectId = projectId,
                                sprint = sprint,
                                item = item,
                                boardId = event.boardId
                            )
                        }
                            .startWith(addItem(sprint, item, event.boardId))
                            .onErrorResumeNext { t ->
                                Observable.just(
                                    updateState(removeItem(sprint, item, event.boardId), setError(t)),
                                    setError(null)
                                )
                            }
                    }
            }
        }
    }

    /**
     * Uses the cached project unless it has expired, and drops subtask types because they are not
     * offered inline.
     */
    private fun issueTypes(projectId: Long) =
        projectProvider.getProject(projectId, ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED).asObservable()
            .map {
                it.issueTypes.filter { !it.isSubtask }
            }

    private fun topLevelIssueTypes(projectId: Long) =
        loadProjectHierarchy.execute(projectId)
            .map { hierarchyLevels ->
                hierarchyLevels.issueTypes.filter { it.hierarchyLevel == HierarchyLevels.EPIC }
            }

    /**
     * Splits one editor event stream into three reactions by event kind. Each reaction emits state
     * changes into the same merged output.
     */
    private fun onEditorEvent(event: Observable<IssueInlineEditor.Event>, projectId: Long, sprint: Sprint?, item: BacklogItem.IssueEditItem, boardId: Long?): Observable<(State) -> State> {

        return Observable.merge(
            event.filter { it is IssueInlineEditor.Event.Edit }
                .cast(IssueInlineEditor.Event.Edit::class.java)
                .flatMap {
                    // flatMap starts a separate creation for every Edit event, so repeated
                    // submissions each create an issue.
                    createIssue(it.issueType, it.summary, projectId, sprint, boardId)
                },
            event.filter { it == IssueInlineEditor.Event.Cancel }.map { removeItem(sprint, item, boardId) },
            event.filter { it == IssueInlineEditor.Event.TooltipDismissed }.map { tooltipDismissed() }
        )
    }

    /**
     * Fire-and-forget: the completable is subscribed on the IO scheduler and its result is
     * ignored.
     */
    private fun markInlineCreateIssueTypeTooltipAsSeen() {
        rxCompletable { appInteractionRepository
            .markInteractionPromptAsSeen(InteractionPrompt.INLINE_CREATE_ISSUE_TYPE_TOOLTIP) }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribe()
    }

    private fun tooltipDismissed(): (State) -> State {
        return {
            // This side effect runs when scan applies the function, once per dismissal. copy()
            // returns an equal state so the stream still emits.
            markInlineCreateIssueTypeTooltipAsSeen()
            it.copy()
        }
    }

    private fun createIssue(issueType: IssueType, summary: String, projectId: Long, sprint: Sprint?, boardId: Long?): Observable<(State) -> State> {
        // canCreate is true only when no required field without a default lies outside
        // supportedFields. In that case the issue is created inline. Otherwise the full screen
        // opens prefilled with the chosen type and summary.
        return canCreate(projectId, issueType.id)
            .flatMapObservable { canCreate ->
                when {
                    canCreate -> createInline(issueType, projectId, summary, sprint, boardId)
                    else -> createFull(issueType.id, summary, sprint)
                }
            }
    }

    private fun createFull(issueTypeId: Long, summary: String, sprint: Sprint?): Observable<(State) -> State> {

        val properties = CreateIssueParameters(
            projectAndIssueType = EditableDefaults.CREATOR.create(projectId, issueTypeId),
            summary = summary,
            sprint = SprintField.CREATOR.create(sprintCustomField, sprint)
        )

        // The first change hands the parameters to the observer and the second clears them, so
        // only one emitted state carries them.
        return Observable.just(
            { state: State -> state.copy(createParameters = properties) },
            { state: State -> state.copy(createParameters = null) }
        )
    }

    private fun createInline(
        issueType: IssueType,
        projectId: Long,
        summary: String,
        sprint: Sprint?,
        boardId: Long?
    ): Observable<(State) -> State> {

        // The summary is a plain value, while issue type and project are sent as id references in
        // string form.
        val parameters = CreateIssueInput.newInput {
            field(IssueFieldId.SUMMARY.id, summary)
            identifiableField(IssueFieldId.ISSUE_TYPE.id, issueType.id.toString())
            identifiableField(IssueFieldId.PROJECT.id, projectId.toString())
            // On agility boards without a sprint field, the sprint is set afterwards by the move
            // step instead.
            if (sprint != null && sprintCustomField != null) {
                field(sprintCustomField, sprint.sprintId)
            }
        }

        // This placeholder is shown while the request runs. Its id comes from the same counter as
        // edit items.
        val item = BacklogItem.IssueCreatingItem(
            CreatingItemId(nextId.getAndIncrement()),
            issueType,
            summary
        )

        // A sprint wins over a board, and a board wins over the board's own backlog. For example,
        // a null sprint with boardId 7 gives Board(7).
        val location = when {
            sprint != null -> CreateIssueInBacklog.Location.Sprint(sprint.id)
            boardId != null -> CreateIssueInBacklog.Location.Board(boardId)
            else -> CreateIssueInBacklog.Location.Backlog(boardMeta.boardInfo.id)
        }

        // startWith shows the placeholder first. On failure the placeholder is removed and the
        // error is rethrown, so the handler in onCreateIssue also removes the edit item and
        // reports the error. subscribeOn runs the whole chain on the IO scheduler.
        return createIssueInBacklog.execute(parameters, location, null)
            .flatMap {
                // On agility boards the new issue has to be moved into the sprint explicitly
                if (sprint != null && boardMeta.isAgility) {
                    // The created issue is passed on only after the move completes, so a failed
                    // move fails the whole create.
                    moveIssueToSprint.execute(
                        boardMeta.boardInfo.id,
                        sprint.sprintId,
                        it.id
                    ).andThen(Single.just(it))
                } else if (boardId != null) {
                    // With a board id and no sprint, the issue is created at the board location
                    // and then moved to that board.
                    backlogRepository.moveToBoard(it.id, boardId).andThen(Single.just(it))
                } else {
                    Single.just(it)
                }
            }
            .flatMapObservable {
                // The first change removes the placeholder and installs the backlog transform
                // together, so no state shows both or neither. The second resets the transform to
                // identity, so later states do not add the issue again.
                Observable.just(
                    updateState(
                        removeItem(sprint, item, boardId),
                        { state: State -> state.copy(transformBacklog = addIssueToBacklog(sprint, it, boardId)) }
                    ),
                    { state: State -> state.copy(transformBacklog = { backlog -> backlog }) }
                )
            }
            .doOnCompleted {
                // Runs after both changes have been emitted, so success is tracked only once
                // creation and any move have finished.
                analytics.trackEvent(
                    screen = AnalyticsScreenTypes.Backlog,
                    action = AnalyticAction.Created(AnalyticSubject.ISSUE)
                )
            }
            .doOnError {
                // Runs before the error handler below, so every failure is tracked, including a
                // failed move.
                analytics.trackOperationalEvent(
                    screen = AnalyticsScreenTypes.Backlog,
                    action = AnalyticAction.Created(
                        AnalyticSubject.ISSUE,
                        error = it.analyticErrorType()
                    )
                )
            }
            .startWith(addItem(sprint, item, boardId))
            .onErrorResumeNext { t ->
                Observable.just(removeItem(sprint, item, boardId))
                    .concatWith(Observable.error<(State) -> State>(t))
            }
            .subscribeOn(ioScheduler)
    }

    /**
     * getCreateMeta may emit more than once, for example cached and then network data. last()
     * waits for the final value, and the Single fails if nothing is emitted.
     */
    private fun canCreate(projectId: Long, issueTypeId: Long): Single<Boolean> =
        issueProvider.getCreateMeta(projectId, issueTypeId, null, ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED)
            .map { hasUnsupportedRequiredFields(it) }
            .asObservable()
            .last()
            .toSingle()

    private fun hasUnsupportedRequiredFields(createMeta: CreateMeta): Boolean {

        // Returns true when no field is at once required, without a default, and outside
        // supportedFields. One required field with no default and an id outside that set makes it
        // false, which sends creation to the full screen.
        return !createMeta.issueFields.any {
            it.value.requireEditMeta().isRequired
                    && !it.value.requireEditMeta().hasDefaultOrDisplayableDefaultValue
                    && !supportedFields.contains(it.key)
        }
    }

    /**
     * The create parameters and media flag are set for one state and then reset, so the hand-off
     * happens once per request.
     */
    private fun onFullCreate(createIssueProperties: CreateIssueParameters, fromMedia: Boolean): Observable<(State) -> State> {
        return Observable.just(
            { state: State -> state.copy(createParameters = createIssueProperties, createWithMedia = fromMedia) },
            { state: State -> state.copy(createParameters = null, createWithMedia = false) }
        )
    }

    /**
     * setError(null) is used to clear an error after it has been emitted once.
     */
    private fun setError(error: Throwable?): (State) -> State = { state -> state.copy(error = error) }

    /**
     * The board id takes precedence over the sprint id as the key; no sprint is the backlog's
     * sprint id, as transform reads it. Board and sprint ids share one map.
     */
    private fun addItem(sprint: Sprint?, item: BacklogItem, boardId: Long?): (State) -> State = { state ->
        val key = boardId ?: sprint.sprintId
        if (key == null) state else state.copy(fields = state.fields + (key to (state.fields[key].orEmpty() + item)))
    }

    /**
     * Mirrors addItem. Minus on a list removes the first equal element. The key's entry stays as
     * an empty list after its last item is removed, and a null key leaves the state unchanged.
     */
    private fun removeItem(sprint: Sprint?, item: BacklogItem, boardId: Long?): (State) -> State = { state ->
        val key = boardId ?: sprint.sprintId
        if (key == null) state else state.copy(fields = state.fields + (key to (state.fields[key].orEmpty() - item)))
    }

    /**
     * Applies the functions left to right as a single change. For example,
     * updateState(removeItem(...), setError(t)) removes the item first and then sets the error.
     */
    private fun updateState(vararg functions: (State) -> State): (State) -> State = { state ->
        functions.fold(state) { current, function -> function(current) }
    }

    /**
     * The issue goes to the board when boardId is set, else to the sprint, or to the backlog when
     * there is no sprint.
     */
    fun addIssueToBacklog(sprint: Sprint?, issue: BacklogIssue, boardId: Long?): (Backlog) -> Backlog =
        DefaultBacklogInlineCreateAddIssueToBacklog(boardId, issue, sprint, this)

    /**
     * Only the sprint with a matching id gets the issue appended. If no sprint matches, the list
     * is returned unchanged.
     */
    private fun addToSprint(list: List<SprintIssues>, sprint: Sprint, issue: BacklogIssue) = list.map {
        if (it.sprint.id == sprint.id) it.copy(issues = it.issues + issue) else it
    }

    /**
     * Both future and active sprint lists are searched, since the target sprint may be in either
     * one.
     */
    fun addIssueToSprint(backlog: Backlog, sprint: Sprint, issue: BacklogIssue): Backlog {
        return backlog.copy(
            futureSprints = addToSprint(backlog.futureSprints, sprint, issue),
            activeSprints = addToSprint(backlog.activeSprints, sprint, issue)
        )
    }

    /**
     * sprint and boardId pick where pending items are keyed and where the issue goes; fromMedia
     * forces the full create screen.
     */
    data class CreateIssueEvent(val sprint: Sprint?, val fromMedia: Boolean,  val boardId: Long?)

    /**
     * Separate id types mean an edit item, a creating item and a create button with the same
     * number are never equal.
     */
    private data class CreatingItemId(val id: Long) : BacklogItem.Id

    private data class EditItemId(val id: Long) : BacklogItem.Id

    /**
     * Built from the sprint or board id rather than nextId, so each list's create button keeps the
     * same id across states.
     */
    private data class CreateItemId(val id: Long) : BacklogItem.Id

    /**
     * [State] with support for inline creating issues
     */
    data class State(
        val fields: Map<Long, List<BacklogItem>>,
        val sprintIds: List<Long>,
        val transformBacklog: (Backlog) -> Backlog = { it },
        val createIssue: (Sprint?) -> Unit,
        val createIssueFromBoard: (Long) -> Unit,
        val createIssueFromMedia: (Sprint?, Long?) -> Unit,
        override val error: Throwable? = null,
        override val createParameters: CreateIssueParameters? = null,
        override val createWithMedia: Boolean = false
    ) : BacklogInlineCreate.State {
        /**
         * Adds issue creation items to the backlog for the [sprint] by transforming [items]
         * then returning those items with creation items appended to the end.
         *
         * If there are currently items being edited for any sprint then no creation items
         * will be returned.
         */
        override fun transform(sprint: Sprint?, items: List<BacklogItem>): List<BacklogItem> {

            // If there are any edit items no creation items can be added
            val noEditMode = fields.values.flatten().none { it is BacklogItem.IssueEditItem }

            // Looks up pending items under the same key addItem derives when no board id is given.
            val creatingItems = fields[sprint.sprintId] ?: emptyList()
            // Works on a copy so the caller's list is untouched. Pending items are placed after
            // the given items.
            val sprintItems = items.toMutableList()
            sprintItems.addAll(creatingItems)

            // One edit item pending in any list hides the create button in every sprint and board
            // list.
            if (noEditMode) {
                // Tapping the button, or its media action, calls back into the event subject built
                // in model.
                sprintItems.add(
                    BacklogItem.CreateIssueItem(
                        CreateItemId(sprint.sprintId),
                        { createIssue(sprint) },
                        { createIssueFromMedia(sprint, null) }
                    )
                )
            }
            // Returns a read-only copy of the merged list.
            return sprintItems.toList()
        }

        override fun transform(boardId: Long, items: List<BacklogItem>): List<BacklogItem> {
            // If there are any edit items no creation items can be added
            val noEditMode = fields.values.flatten().none { it is BacklogItem.IssueEditItem }

            // Board pending items are keyed directly by board id, as addItem does when a board id
            // is given.
            val creatingItems = fields[boardId] ?: emptyList()
            val boardItems = items.toMutableList()
            boardItems.addAll(creatingItems)

            // As for sprints, the button is added only while no list has an edit item.
            if (noEditMode) {
                boardItems.add(
                    BacklogItem.CreateIssueItem(
                        CreateItemId(boardId),
                        { createIssueFromBoard(boardId) },
                        { createIssueFromMedia(null, boardId) }
                    )
                )
            }
            return boardItems.toList()
        }

        // Applies the latest transformBacklog. It is identity except in the one state emitted
        // right after an inline create succeeds.
        override fun transform(backlog: Backlog): Backlog = transformBacklog(backlog)
    }
}
