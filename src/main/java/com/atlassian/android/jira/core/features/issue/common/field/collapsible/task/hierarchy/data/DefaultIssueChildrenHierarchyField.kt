/*
 * Builds the child-issues section of an issue view as a list of line items: a collapsible header
 * with a count and progress, one row per child, an inline-create row or editor, and a footer. When
 * a new parent issue arrives, it starts Rx loads of the children and of the project's hierarchy
 * levels on the io scheduler and observes them on the main scheduler. Every result goes through
 * updateState, which replaces the immutable state and pushes a freshly rendered list to
 * onStateChanged. Completing the inline editor fetches create metadata, then either creates the
 * child in a coroutine or hands off to the full create screen. After clear, all Rx subscriptions
 * and the coroutine scope are cancelled, so later loads and creates do not run.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeOnError
import com.atlassian.android.jira.core.common.internal.util.rx.observable.combineLatestOnScheduler
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadChildrenHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateSubTaskEditorModel
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.IssueAction
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.searchInfo
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SearchInfoContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.InlineTask
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.CreateSubTaskContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data.createChildTaskField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.ParentField
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.HierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevel
import com.atlassian.android.jira.core.features.issue.common.data.project.issueTypesDirectlyBelow
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.mobilekit.javaextensions.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import rx.Scheduler
import rx.subscriptions.CompositeSubscription
import com.atlassian.android.jira.core.common.internal.data.ProgressItem

/**
 * Renders and drives the children section for one parent issue. openTask is passed to every child
 * row, createIssueInFull receives the parameters for the full create screen, and fieldEditListener
 * is attached only to the search-info row.
 */
internal class DefaultIssueChildrenHierarchyField(
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val fetchIssueHierarchyUseCase: FetchIssueHierarchyUseCase,
    private val loadIssueHierarchy: LoadChildrenHierarchyUseCase,
    private val fetchProjectHierarchyLevels: FetchProjectHierarchyLevels,
    private val loadProjectHierarchyLevel: LoadProjectIssueTypeHierarchyLevels,
    private val projectIssueRepository: ProjectIssueRepository,
    private val getCreateMetaUseCase: GetCreateMetaUseCase,
    private val issueProvider: IssueProvider,
    private val errorDelegate: ErrorDelegate,
    private val analytics: JiraUserEventTracker,
    private val openTask: (TaskItem) -> Unit,
    private val createIssueInFull: (CreateIssueParameters) -> Unit,
    private val fieldEditListener: ViewInfo.FieldEditListener,
    private val viewIssueFeatureFlagConfig: ViewIssueFeatureFlagConfig
) : IssueChildrenHierarchyField {

    /**
     * Host callbacks; each stays null until the host sets it, and a null callback is skipped
     * through the safe call.
     */
    override var onIncompleteEdit: ((ViewInfo<*>, Boolean) -> Unit)? = null
    override var onEditStateChange: ((Boolean) -> Unit)? = null
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null

    /**
     * Main.immediate runs the create coroutine on the main thread without a redispatch when
     * already there, so it reads and writes state on the same thread as the Rx callbacks;
     * SupervisorJob keeps one failed launch from cancelling the scope.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * Single source of truth for rendering; it is replaced with copies and never mutated in place.
     */
    private var state: ChildrenHierarchyState = ChildrenHierarchyState()

    /**
     * Toggles collapse; a collapsed section still shows its header, and in the full branch of
     * toLineItems also the footer.
     */
    private val onHeaderClicked: () -> Unit = {
        updateState {
            copy(isCollapsed = !isCollapsed)
        }
    }

    /**
     * Listener for the inline editor and loading rows; cancelling is handled by the field's
     * onCancel callback instead of onCancelEdit.
     */
    private val editListener = object : ViewInfo.FieldEditListener {
        override fun onIncompleteEdit(info: ViewInfo<*>, requiresRedraw: Boolean) {
            onIncompleteEdit?.invoke(info, requiresRedraw)
        }

        // Returns silently unless the editor model has a non-empty summary and a selected issue
        // type. The requireNotNull calls throw if updateIssue has not yet set the project and
        // parent.
        override fun onCompleteEdit(info: ViewInfo<*>) {
            val model = info.request?.getRequestAs(CreateSubTaskEditorModel::class.java)
                ?.takeIf { model -> model.canCreate() } ?: return
            val summary = model.summary
            val issueType = requireNotNull(model.selectedIssueType)
            val projectId = requireNotNull(state.projectId)
            val parentIssueId = requireNotNull(state.parentIssue?.id)
            val issueInput = createIssueInput(
                projectId = projectId,
                issueTypeId = issueType.id,
                summary = summary,
                parentIssueId = parentIssueId
            )
            // Clearing isEditing and setting isCreating makes toLineItems render the row in the
            // LOADING state while create metadata is fetched.
            updateState {
                copy(
                    inlineTask = inlineTask?.copy(
                        summary = summary,
                        isEditing = false,
                        isCreating = true,
                        issueType = issueType
                    )
                )
            }
            // Create metadata is always fetched from the network. If any required field has no
            // default, the full create screen opens with the typed summary; otherwise the child is
            // created inline. A failed fetch goes to createSubIssueErrorHandler, which reopens the
            // editor with the error.
            allSubscriptions += getCreateMetaUseCase
                .execute(projectId, issueType.id, parentIssueId, ResultSource.NETWORK_ONLY)
                .toSingle()
                .map(::hasRequiredFieldsWithNoDefaults)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { isRequiredFieldsEmpty ->
                        if (isRequiredFieldsEmpty) {
                            openCreateFull(summary, issueType)
                        } else {
                            createSubIssue(issueInput)
                        }
                    },
                    ::createSubIssueErrorHandler
                )
        }

        override fun onCancelEdit(info: ViewInfo<*>) {
            // do nothing
        }
    }

    /**
     * State is assigned before the callback runs, so the callback and any read of lineItems see
     * the new state; each call re-renders the whole list.
     */
    private inline fun updateState(transform: ChildrenHierarchyState.() -> ChildrenHierarchyState) {
        state = state.transform()
        onStateChanged?.invoke(toLineItems(state))
    }

    /**
     * Rebuilt from the current state on every access, so no rendered list is cached.
     */
    override val lineItems: List<FieldLineItem<*>> get() = toLineItems(state)

    /**
     * Holds every Rx subscription started here so that clear can cancel them together.
     */
    private var allSubscriptions = CompositeSubscription()

    override fun clear() {
        allSubscriptions.unsubscribe()
        viewModelScope.cancel()
    }

    /**
     * Work starts only when the parent id changes; receiving the same issue again does nothing.
     * State is copied directly instead of through updateState, so nothing is rendered until the
     * loads deliver data.
     */
    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        if (state.parentIssue?.id != issue.id) {
            val issueId = issue.id
            val projectId = issue.requireBasicProject().id
            val issueTypeId = issue.getMandatoryFieldContent(KnownType.IssueType).id

            state = state.copy(
                parentIssue = issue,
                projectId = projectId,
                issueTypeId = issueTypeId
            )

            // force is false here, so cached data may be used on first load.
            update(issueId, projectId, issueTypeId, force = false)
            loadChildIssues(issue.id)
        }
    }

    /**
     * Forces a network reload of the hierarchy; the project-level reload also needs projectId and
     * issueTypeId, which are set only once updateIssue has run.
     */
    override fun refresh() {
        refreshIssueHierarchy()

        val projectId = state.projectId
        val issueTypeId = state.issueTypeId
        if (projectId != null && issueTypeId != null) {
            updateProjectLevelHierarchy(projectId, issueTypeId, force = true)
        }
    }

    /**
     * Opens the editor and expands the section; when no child issue types are known,
     * onClickInlineCreate returns early but the section is still expanded.
     */
    override fun showInlineCreate() {
        onClickInlineCreate()
        updateState { copy(isCollapsed = false) }
    }

    /**
     * On DELETE the child with the matching id is removed from the list at once, then a forced
     * refetch runs. Other actions are ignored.
     */
    override fun handleAction(action: IssueAction) {
        if (action.action == IssueAction.Action.DELETE) {
            updateState {
                copy(tasks = tasks.filter { task -> task.id != action.id })
            }
            refreshIssueHierarchy()
        }
    }

    /**
     * Does nothing until a parent issue is known.
     */
    private fun refreshIssueHierarchy() {
        val issueId = state.parentIssue?.id ?: return
        updateIssueHierarchy(issueId, force = true)
    }

    /**
     * The !! throws if no project is set; the only caller sets projectId just before. Each
     * emission replaces both tasks and searchJql, and the retry passed to errorDelegate subscribes
     * again with the same issue id.
     */
    private fun loadChildIssues(issueId: Long) {
        val projectId = state.projectId!!
        allSubscriptions += loadIssueHierarchy.loadChildrenForIssue(issueId, projectId)
            .asObservable()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { issueHierarchy ->
                    updateState {
                        // The whole child list is replaced, so a child removed locally in
                        // handleAction stays removed only until the next emission.
                        copy(tasks = issueHierarchy.children, searchJql = issueHierarchy.searchJql)
                    }
                },
                { error ->
                    errorDelegate.handleError(error) {
                        loadChildIssues(issueId)
                    }
                }
            )
    }

    /**
     * Both hierarchy fetches share the same force flag.
     */
    private fun update(issueId: Long, projectId: Long, issueTypeId: Long, force: Boolean) {
        updateIssueHierarchy(issueId, force)
        updateProjectLevelHierarchy(projectId, issueTypeId, force)
    }

    /**
     * Unconfined runs the suspend call on the thread the completable is subscribed on, which
     * subscribeOn makes the io scheduler. This method only triggers the fetch and never writes
     * state. On error the retry repeats the call with the same force value.
     */
    private fun updateIssueHierarchy(issueId: Long, force: Boolean) {
        allSubscriptions += rxCompletable(Dispatchers.Unconfined) {
            fetchIssueHierarchyUseCase.fetchIssueHierarchy(issueId, force)
        }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeOnError { error ->
                errorDelegate.handleError(error) {
                    updateIssueHierarchy(issueId, force)
                }
            }
    }

    private fun updateProjectLevelHierarchy(
        projectId: Long,
        issueTypeId: Long,
        force: Boolean
    ) {
        // Fire-and-forget query: the result and any error are discarded, and it is not observed on
        // the main scheduler.
        allSubscriptions += fetchProjectHierarchyLevels.executeGiraQuery(projectId, force)
            .asObservable()
            .subscribeOn(ioScheduler)
            .subscribe({
                // result is not used and errors are ignored
            }, {})

        // combineLatest emits once both sources have produced a value, and again whenever either
        // emits. force chooses network-only over the cache-unless-expired policy for the project.
        allSubscriptions += projectIssueRepository.getProject(
            projectId,
            if (force) ResultSource.NETWORK_ONLY else ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED
        ).asObservable()
            .combineLatestOnScheduler(
                loadProjectHierarchyLevel.execute(projectId),
                { project, projectHierarchyLevel ->
                    project to projectHierarchyLevel
                },
                ioScheduler
            )
            .observeOn(mainScheduler)
            .subscribe(
                { (project, projectHierarchyLevel) ->
                    val availableIssueTypes = projectHierarchyLevel.issueTypesDirectlyBelow(issueTypeId).orEmpty()
                    // State changes only when there are issue types directly below the parent and
                    // the project lists issue types; otherwise inline create stays unsupported and
                    // the create row is never shown.
                    if (availableIssueTypes.isNotEmpty() && project.issueTypes.isNotEmpty()) {
                        // The subtask flag is read from the first type below the parent and
                        // applied to every mapped type; for example, a SUBTASK level first marks
                        // all of them as subtasks.
                        val isSubtaskList = availableIssueTypes.first().hierarchyLevel == HierarchyLevels.SUBTASK
                        updateState {
                            copy(
                                issueTypes = availableIssueTypes.map { issueType ->
                                    mapIssueTypeHierarchyToIssueType(
                                        issueType = issueType,
                                        isSubtask = isSubtaskList,
                                        issueTypes = project.issueTypes
                                    )
                                },
                                isInlineCreateSupported = true
                            )
                        }
                    }
                },
                { error ->
                    errorDelegate.handleError(error) {
                        updateProjectLevelHierarchy(projectId, issueTypeId, force)
                    }
                }
            )
    }

    /**
     * Name, description and level come from the hierarchy entry. The icon is taken from the
     * project issue type with the same id and is null when no such type is found.
     */
    private fun mapIssueTypeHierarchyToIssueType(
        issueType: ProjectIssueTypeHierarchyLevel,
        isSubtask: Boolean,
        issueTypes: List<IssueType>
    ) = IssueType(
        issueType.id,
        issueType.name,
        isSubtask,
        issueType.description,
        issueTypes.find { it.id == issueType.id }?.icon,
        issueType.hierarchyLevel.level
    )

    /**
     * Logs the error and sends the inline task back to editing with the error shown; if there is
     * no inline task, it stays null.
     */
    private fun createSubIssueErrorHandler(error: Throwable) {
        ErrorEventLogger.logError(error)
        updateState {
            copy(inlineTask = inlineTask?.copy(isEditing = true, isCreating = false, error = error))
        }
    }

    /**
     * Drops the inline task and tells the host that editing ended.
     */
    private fun onCancelInlineCreate() {
        analytics.trackEvent("issue.hierarchy.child.inline.create.canceled")
        updateState { copy(inlineTask = null) }
        onEditStateChange?.invoke(false)
    }

    /**
     * Without known issue types there is nothing to pick, so the click is ignored; the editor
     * starts with the first type selected.
     */
    private fun onClickInlineCreate() {
        if (state.issueTypes.isEmpty()) return

        analytics.trackEvent("issue.hierarchy.child.inline.create.selected")
        updateState {
            copy(inlineTask = InlineTask(isEditing = true, issueType = issueTypes[0]))
        }
    }

    /**
     * The full create screen gets a fixed project and type, the summary, and the parent key and
     * id, with the id as a string. The inline task is cleared before navigating, so the section
     * shows its create row again.
     */
    private fun openCreateFull(summary: String, issueType: IssueType) {
        val parentId = requireNotNull(state.parentIssue?.id)
        val parentKey = requireNotNull(state.parentIssue?.key)
        val parameters = CreateIssueParameters(
            projectAndIssueType = ProjectAndIssueTypeParameters.FixedSubtask(requireNotNull(state.projectId), issueType.id),
            summary = summary,
            parent = ParentField(
                parentIssueKey = parentKey,
                parentId = parentId.toString()
            )
        )

        updateState { copy(inlineTask = null) }

        createIssueInFull(parameters)
    }

    /**
     * The description is the child count as text, or null when there are none; for example, three
     * children show "3". The progress bar appears only when there are children.
     */
    private fun getHeaderView(tasks: List<Task>, isCollapsed: Boolean): FieldLineItem<HeaderContent> {
        val headerViewContent = HeaderContent(
            title = HeaderContent.Title(R.string.child_issues_field_title),
            description = Optional.of(
                if (tasks.isEmpty()) null else tasks.size.toString()
            ),
            isCollapsed = isCollapsed,
            progressItem = if (tasks.isNotEmpty()) tasks.toProgressItem() else null,
            onClicked = onHeaderClicked
        )

        val field = header("issue_children_hierarchy", headerViewContent)
        return FieldLineItem(
            ViewInfo(
                field,
                ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(KnownType.AppSimpleHeader, field)
            )
        )
    }

    /**
     * A create row whose click opens the inline editor.
     */
    private fun getCreateLineItem(): FieldLineItem<CreateSubTaskContent> {
        val field = createChildTaskField(this::onClickInlineCreate)
        return FieldLineItem(
            ViewInfo(
                field,
                ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(KnownType.AppCreateChildTask, field)
            )
        )
    }

    /**
     * Nothing is rendered without a parent issue. Otherwise there are three cases: nothing to
     * show; no children but a search query; or the full list.
     */
    private fun toLineItems(state: ChildrenHierarchyState): List<FieldLineItem<*>> {

        if (state.parentIssue == null) return emptyList()

        return when {
            // No children, no inline task and no search query means the section is hidden
            // entirely.
            state.tasks.isEmpty() && state.inlineTask == null && state.searchJql.isNullOrEmpty() -> {
                emptyList()
            }
            // No children are loaded but a search query exists. Behind the feature flag this shows
            // a header with a blank count and, when expanded, a create row and a search-info row
            // built from the query. Without the flag the section is hidden, and this branch never
            // adds a footer.
            state.tasks.isEmpty() && state.inlineTask == null && state.searchJql.isNotNullOrEmpty() -> {
                if (viewIssueFeatureFlagConfig.openSearchOn500ChildIssues) {
                    mutableListOf<FieldLineItem<*>>().apply {
                        add(getHeaderView(state.tasks, state.isCollapsed))
                        if (!state.isCollapsed) {
                            add(getCreateLineItem())
                            val field = searchInfo(
                                "issue_children_hierarchy",
                                SearchInfoContent(state.searchJql.orEmpty())
                            )
                            add(
                                FieldLineItem(
                                    ViewInfo(
                                        field,
                                        ViewInfo.State.VIEWING,
                                        editListener = fieldEditListener,
                                        fieldAccessor = FieldAccessor(KnownType.AppSearchInfo, field)
                                    )
                                )
                            )
                        }
                    }.toList()
                } else {
                    emptyList()
                }
            }
            else -> {
                // Reached whenever there are children or an inline task exists, even if the
                // children list is empty.
                mutableListOf<FieldLineItem<*>>().apply {
                    add(getHeaderView(state.tasks, state.isCollapsed))
                    if (!state.isCollapsed) {
                        state.tasks.forEach { task ->
                            val field = task("issue_children_hierarchy", KnownType.AppTask, TaskItem.from(task, null), openTask)
                            add(
                                FieldLineItem(
                                    ViewInfo(
                                        field,
                                        ViewInfo.State.VIEWING,
                                        fieldAccessor = FieldAccessor(KnownType.AppTask, field)
                                    )
                                )
                            )
                        }
                        // With no inline task, the create row appears only once project levels
                        // have marked inline create as supported. An editing task shows the editor
                        // and a creating task shows a loading row. A task that is neither adds no
                        // row.
                        with(state.inlineTask) {
                            when {
                                this == null -> {
                                    if (state.isInlineCreateSupported) {
                                        add(getCreateLineItem())
                                    }
                                }
                                isEditing -> {
                                    // The editor uses the ERROR state whenever the inline task
                                    // carries an error, and falls back to the first issue type
                                    // when none is selected.
                                    val field = createChildTaskField(onCancel = this@DefaultIssueChildrenHierarchyField::onCancelInlineCreate)
                                    add(
                                        FieldLineItem(
                                            ViewInfo(
                                                field,
                                                if (error == null) ViewInfo.State.EDITING else ViewInfo.State.ERROR,
                                                request = EditRequest(
                                                    editType = EditRequest.EditType.UPDATE,
                                                    fieldKey = field.key,
                                                    request = CreateSubTaskEditorModel(
                                                        summary = summary,
                                                        selectedIssueType = issueType ?: state.issueTypes[0],
                                                        issueTypes = state.issueTypes
                                                    ),
                                                    isUpdatingContent = true
                                                ),
                                                error = error,
                                                editListener = editListener,
                                                fieldAccessor = FieldAccessor(KnownType.AppCreateChildTask, field)
                                            )
                                        )
                                    )
                                    // Called on every render while the editor is shown, not only
                                    // when editing begins, so the host may receive true
                                    // repeatedly.
                                    onEditStateChange?.invoke(true)
                                }
                                isCreating -> {
                                    val field = createChildTaskField()
                                    add(
                                        FieldLineItem(
                                            ViewInfo(
                                                field,
                                                ViewInfo.State.LOADING,
                                                request = EditRequest(
                                                    editType = EditRequest.EditType.UPDATE,
                                                    fieldKey = field.key,
                                                    request = CreateSubTaskEditorModel(
                                                        summary = summary,
                                                        selectedIssueType = issueType
                                                    ),
                                                    isUpdatingContent = true
                                                ),
                                                editListener = editListener,
                                                fieldAccessor = FieldAccessor(KnownType.AppCreateChildTask, field)
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // The footer is added even when the section is collapsed.
                    val footerField = footer("issue_children_hierarchy")
                    add(
                        FieldLineItem(
                            ViewInfo(
                                footerField,
                                ViewInfo.State.VIEWING,
                                fieldAccessor = FieldAccessor(KnownType.AppSimpleFooter, footerField)
                            )
                        )
                    )
                }.toList()
            }
        }
    }

    /**
     * True when at least one field is required, has no default or displayable default, and is not
     * summary, project, issue type or parent. createIssueInput fills those four, so only another
     * required field without a default makes this true and forces the full create screen.
     */
    private fun hasRequiredFieldsWithNoDefaults(createMeta: CreateMeta): Boolean {
        val filterOutDefaultCreateFields = listOf(KnownType.Summary, KnownType.Project, KnownType.IssueType)
        return createMeta.issueFields.values.any { field ->
            field.requireEditMeta().isRequired &&
                !field.requireEditMeta().hasDefaultOrDisplayableDefaultValue &&
                !filterOutDefaultCreateFields.contains(field.fieldType) &&
                field.key != IssueFieldId.PARENT.id
        }
    }

    /**
     * Runs on the main scope. Creating the issue and the forced parent hierarchy fetch must both
     * succeed for a success result. nonFatalOrThrow decides which caught errors are rethrown
     * rather than reported.
     */
    private fun createSubIssue(issueInput: CreateIssueInput) {
        viewModelScope.launch {
            val result = try {
                issueProvider.createIssue(issueInput)
                val parentId = requireNotNull(state.parentIssue?.id)
                fetchIssueHierarchyUseCase.fetchIssueHierarchy(parentId, refresh = true)
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
            // On success the editor is removed and the host is told editing ended; on failure the
            // shared handler reopens the editor with the error.
            result.onSuccess {
                analytics.trackEvent("issue.hierarchy.child.inline.create")
                updateState { copy(inlineTask = null) }
                onEditStateChange?.invoke(false)
            }.onFailure { error ->
                createSubIssueErrorHandler(error)
            }
        }
    }

    /**
     * Every value is sent as a string; project, issue type and parent are sent as identifiable
     * fields keyed by IssueFieldId.
     */
    private fun createIssueInput(
        projectId: Long,
        issueTypeId: Long,
        summary: String,
        parentIssueId: Long?
    ): CreateIssueInput =
        CreateIssueInput.newInput {
            identifiableField(IssueFieldId.PROJECT, projectId.toString())
            identifiableField(IssueFieldId.ISSUE_TYPE, issueTypeId.toString())
            field(IssueFieldId.SUMMARY, summary)
            identifiableField(IssueFieldId.PARENT, parentIssueId.toString())
        }
}

/**
 * Same text as the key literal passed to the header, task, search-info and footer fields above.
 */
internal const val CHILDREN_HIERARCHY_KEY = "issue_children_hierarchy"

/**
 * An editor model can create only with a non-empty summary and a selected issue type;
 * onCompleteEdit ignores the edit otherwise.
 */
private fun CreateSubTaskEditorModel.canCreate(): Boolean =
    summary.isNotEmpty() && selectedIssueType != null

// Counts tasks per status category: done, in progress ("indeterminate") and new.
private fun List<Task>.toProgressItem(): ProgressItem =
    ProgressItem(
        count { it.status.category.key == "done" },
        count { it.status.category.key == "indeterminate" },
        count { it.status.category.key == "new" },
        0
    )
