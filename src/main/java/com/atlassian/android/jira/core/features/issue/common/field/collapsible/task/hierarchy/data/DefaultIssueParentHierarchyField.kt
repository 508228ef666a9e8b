/*
 * Builds the collapsible parent-issue section of an issue screen and runs its change-parent and
 * remove-parent actions. updateIssue starts work only for a new issue id. load subscribes to the
 * parent stream, and its emissions are the only place the parent task is set. update requests a
 * hierarchy fetch whose success changes no state here. Every change made through updateState is
 * rendered by toLineItems and pushed to onStateChanged. Rx results are observed on mainScheduler,
 * coroutines run in a MainScope, and clear() ends both.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeOnError
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadParentHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentUpdateParams
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskMenuConfiguration
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskMenuItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.mobilekit.javaextensions.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Same value as the key given to the header, task and footer line items built in toLineItems.
 */
internal const val PARENT_HIERARCHY_KEY = "issue_parent_hierarchy"

@Suppress("LongParameterList")
class DefaultIssueParentHierarchyField(
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val fetchIssueHierarchyUseCase: FetchIssueHierarchyUseCase,
    private val loadParentHierarchyUseCase: LoadParentHierarchyUseCase,
    private val updateIssueParentUseCase: UpdateIssueParent,
    private val removeIssueParent: RemoveIssueParent,
    private val setIssueParentTask: SetIssueParentTask,
    private val errorDelegate: ErrorDelegate,
    private val analytics: JiraUserEventTracker,
    private val issueScreenState: IssueScreenState,
    private val openTask: (TaskItem) -> Unit,
    private val changeParent: (TaskItem) -> Unit
) : IssueParentHierarchyField {

    /**
     * Latest hierarchy fetch and parent stream; update and load keep them so they can cancel the
     * previous one before starting another, while subscriptions also holds them so clear() can end
     * them.
     */
    private var fetchIssueHierarchySubscription: Subscription? = null
    private var loadParentHierarchySubscription: Subscription? = null

    /**
     * Receives the rebuilt line items after each updateState call; the direct state assignment in
     * updateIssue does not call it.
     */
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null
    private var state: ParentHierarchyState = ParentHierarchyState()

    private var subscriptions = CompositeSubscription()

    /**
     * The state is assigned before the listener is called, so a listener that reads parentId or
     * getLineItems() during the callback sees the new state.
     */
    private fun updateState(function: (state: ParentHierarchyState) -> ParentHierarchyState) {
        val newState = state.let { function(it) }

        state = newState
        onStateChanged?.invoke(newState.toLineItems())
    }

    /**
     * Null until the parent stream emits a parent, and null again when it emits none.
     */
    override fun getParentId(): Long? =
        state.task?.id

    /**
     * MainScope runs launched work on the main dispatcher under a SupervisorJob, so one failing
     * launch does not cancel the others.
     */
    private val fieldScope = MainScope()

    override val lineItems get() = state.toLineItems()

    /**
     * Neither part is recreated. Later subscriptions added to the unsubscribed composite are
     * unsubscribed at once, and launches in the cancelled scope do not run, so the field does
     * nothing after this.
     */
    override fun clear() {
        subscriptions.unsubscribe()
        fieldScope.cancel()
    }

    /**
     * Does nothing until updateIssue has set an issue id. Forces a network fetch but does not
     * resubscribe the parent stream, which remains the only path for new data into state.
     */
    override fun refresh() {
        val issueId = state.issueId
        if (issueId != null) {
            update(issueId, true)
        }
    }

    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        // Acts only when the issue id changes; passing the same issue again neither resubscribes
        // nor refetches.
        when {
            state.issueId != issue.id -> {
                // Assigned without notifying the listener. task, canRemoveParent and isCollapsed
                // carry over from the previous issue until the parent stream emits for the new
                // one.
                state = state.copy(
                    issueId = issue.id,
                    projectId = issue.requireBasicProject().id,
                    isDeleting = false
                )
                load(issue)
                update(issue.id, forceRefresh = false)
            }
        }
    }

    override fun updateIssueParent(params: IssueParentUpdateParams) {
        // Takes the issue id from issueScreenState, not from state.issueId, and a null
        // params.parent sends a null parent id. On success refresh() forces a refetch. On failure
        // the error delegate gets a retry that repeats the call with the same params.
        fieldScope.launch {
            val result: Result<Unit> = try {
                updateIssueParentUseCase.execute(
                    params.projectId,
                    issueScreenState.requireIssueId,
                    params.parent?.id
                )
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
            result.onFailure {
                errorDelegate.handleError(it) { updateIssueParent(params) }
            }.onSuccess {
                refresh()
            }
        }
    }

    /**
     * The previous subscription is cancelled first, so only the latest issue's stream updates
     * state. Each emission writes the parent to setIssueParentTask before updating state and
     * clears isDeleting. A null emission sets task to null and canRemoveParent to false, which
     * hides the section.
     */
    private fun load(issue: Issue) {
        loadParentHierarchySubscription?.unsubscribe()

        subscriptions += loadParentHierarchyUseCase.loadParentHierarchy(issue.id)
            .asObservable()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ parentIssue ->
                setIssueParentTask.value = parentIssue?.parent
                updateState {
                    it.copy(
                        task = parentIssue?.parent,
                        canRemoveParent = parentIssue?.canRemove ?: false,
                        isDeleting = false
                    )
                }
            }, {
                errorDelegate.handleError(it) { load(issue) }
            }).also { loadParentHierarchySubscription = it }
    }

    /**
     * Unconfined starts the suspending fetch on the subscribing thread, here one from ioScheduler.
     * Only errors are handled, with a retry that uses the same arguments.
     */
    private fun update(issueId: Long, forceRefresh: Boolean) {
        fetchIssueHierarchySubscription?.unsubscribe()

        subscriptions += rxCompletable(Dispatchers.Unconfined) {
            fetchIssueHierarchyUseCase.fetchIssueHierarchy(issueId, forceRefresh)
        }.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeOnError {
                errorDelegate.handleError(it) { update(issueId, forceRefresh) }
            }.also { fetchIssueHierarchySubscription = it }
    }

    /**
     * Returns no items while deleting, before an issue is set, or when there is no parent, which
     * hides the section. Otherwise the header and footer are always present and the task row
     * appears only when expanded, so collapsed gives 2 items and expanded gives 3. task!! holds
     * because the first branch already returned for a null task.
     */
    private fun ParentHierarchyState.toLineItems(): List<FieldLineItem<*>> = when {
        isDeleting || issueId == null || task == null -> emptyList()
        else -> mutableListOf<FieldLineItem<*>>().apply {
            add(header(
                "issue_parent_hierarchy",
                HeaderContent(
                    HeaderContent.Title(R.string.parent_issue_field_title),
                    Optional.Empty,
                    isCollapsed,
                    onClicked = onHeaderClicked
                )
            ).run {
                FieldLineItem(ViewInfo(this, ViewInfo.State.VIEWING, fieldAccessor = FieldAccessor(KnownType.AppSimpleHeader, this)))
            })
            if (!isCollapsed) {
                add(task("issue_parent_hierarchy", KnownType.AppTask, task!!.toTaskItem(canRemoveParent), openTask).run {
                    FieldLineItem(ViewInfo(this, ViewInfo.State.VIEWING, fieldAccessor = FieldAccessor(KnownType.AppTask, this)))
                })
            }

            add(footer("issue_parent_hierarchy", KnownType.AppSimpleFooter).run {
                FieldLineItem(ViewInfo(this, ViewInfo.State.VIEWING, fieldAccessor = FieldAccessor(KnownType.AppSimpleFooter, this)))
            })
        }.toList()
    }

    /**
     * Change parent is always offered, and remove is added second only when canRemove is true;
     * with canRemove false the menu has one item.
     */
    private fun Task.toTaskItem(canRemove: Boolean): TaskItem {
        val menuOptions = when {
            canRemove -> listOf(
                TaskMenuItem(R.string.change_parent_link, changeParent),
                TaskMenuItem(R.string.remove_parent_link, ::deleteIssueParent)
            )
            else -> listOf(TaskMenuItem(R.string.change_parent_link, changeParent))
        }
        return TaskItem.from(this, TaskMenuConfiguration(menuOptions))
    }

    /**
     * One lambda instance is reused by every header built; it toggles isCollapsed and notifies
     * through updateState.
     */
    private val onHeaderClicked = {
        updateState { it.copy(isCollapsed = !it.isCollapsed) }
    }

    /**
     * isDeleting is set before the server call, which hides the section at once, and a forced
     * fetch follows the removal in the same coroutine. A missing issue id (requireNotNull) or
     * projectId (!!) throws inside the try and takes the failure path, which restores isDeleting
     * and offers a retry with the same taskItem. After success isDeleting stays true until the
     * parent stream emits again, and the analytics event is sent only on success.
     */
    private fun deleteIssueParent(taskItem: TaskItem) {
        fieldScope.launch {
            val result: Result<Unit> = try {
                val issueId = state.issueId
                requireNotNull(issueId)
                updateState { it.copy(isDeleting = true) }
                removeIssueParent.execute(state.projectId!!, issueId)
                fetchIssueHierarchyUseCase.fetchIssueHierarchy(issueId, true)
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
            result.onFailure {
                updateState { it.copy(isDeleting = false) }
                errorDelegate.handleError(it) { deleteIssueParent(taskItem) }
            }.onSuccess {
                analytics.trackEvent("issue.hierarchy.parent.remove")
            }
        }
    }
}
