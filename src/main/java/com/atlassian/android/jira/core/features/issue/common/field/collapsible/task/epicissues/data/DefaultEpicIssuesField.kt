/*
 * Shows the tasks of an epic as a collapsible block of line items: a header with the task count,
 * one row per task while expanded, and a footer. When updateIssue accepts a new key, it starts two
 * streams on ioScheduler whose results arrive on mainScheduler: load, whose emissions replace the
 * stored tasks, and update, whose result is never read. Every state change goes through
 * updateState, which pushes freshly built line items to onStateChanged. clear() cancels all work
 * still in flight.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeOnError
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.task
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.mobilekit.javaextensions.Optional
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription

internal class DefaultEpicIssuesField(
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val updateEpicIssues: UpdateEpicIssues,
    private val loadEpicIssues: LoadEpicIssues,
    private val errorDelegate: ErrorDelegate,
    private val openTask: (TaskItem) -> Unit
) : EpicIssuesField {

    /**
     * Receives the full item list on each state change; while null, state is still stored but
     * nobody is told.
     */
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null
    /**
     * Starts with no issue key, which keeps the block empty until updateIssue accepts an epic.
     */
    internal var state: EpicIssuesState = EpicIssuesState()

    /**
     * Holds every load and update subscription so clear() can cancel them together; in RxJava 1, a
     * composite that is already unsubscribed cancels anything added to it later.
     */
    private var allSubscriptions = CompositeSubscription()
    /**
     * Kept apart from the composite so a new load can cancel just the previous one while updates
     * keep running.
     */
    private var loadIssuesSubscription: Subscription? = null

    /**
     * Flips isCollapsed; for example, with 3 tasks the list goes from 5 items to 2 (header and
     * footer only).
     */
    private val onHeaderClicked: () -> Unit = {
        updateState { copy(isCollapsed = !this@DefaultEpicIssuesField.state.isCollapsed) }
    }

    // Notifies listeners with the new line items before storing the new state.
    private fun updateState(function: EpicIssuesState.() -> EpicIssuesState) {
        // The lambda runs with the current state as its receiver, so callers write copy(...) and
        // change only the fields they name.
        val newState = state.function()
        onStateChanged?.invoke(newState.toLineItems())
        // During the callback, state and lineItems still reflect the old value.
        state = newState
    }

    override fun clear() {
        allSubscriptions.unsubscribe()
    }

    override val lineItems: List<FieldLineItem<*>> get() = state.toLineItems()

    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        // A repeated key does nothing, and so does an issue whose maybeIsEpic is false, which
        // leaves any earlier key and its tasks in place.
        if ((state.issueKey == null || state.issueKey != issue.key)
            && issue.maybeIsEpic
        ) {
            // Stored before loading so refresh() can use it and toLineItems stops treating the
            // block as empty.
            state = state.copy(issueKey = issue.key)
            load(issue)
            update(issue.key, force = false)
        }
    }

    /**
     * Does nothing before a key is set, and re-runs only the update, with force true; the load
     * subscription is left as is.
     */
    override fun refresh() {
        state.issueKey?.also { issueKey ->
            update(issueKey = issueKey, force = true)
        }
    }

    internal fun load(issue: Issue) {
        // Prevents an earlier load from overwriting tasks after a newer one starts.
        loadIssuesSubscription?.unsubscribe()

        // Each emission replaces the whole task list. On error, the retry passed to errorDelegate
        // calls load again, which first cancels this subscription.
        val subscription = loadEpicIssues.load(issue.key)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { tasks ->
                    updateState { copy(tasks = tasks) }
                },
                { throwable ->
                    errorDelegate.handleError(throwable, { load(issue) })
                }
            )
        allSubscriptions += subscription
        loadIssuesSubscription = subscription
    }

    /**
     * Not cancelled by later calls, so several updates can overlap; on error, the retry repeats it
     * with the same key and force flag.
     */
    internal fun update(issueKey: String, force: Boolean) {
        allSubscriptions += updateEpicIssues(issueKey = issueKey, refresh = force)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeOnError { throwable ->
                errorDelegate.handleError(throwable, { update(issueKey, force) })
            }
    }

    private fun EpicIssuesState.toLineItems(): List<FieldLineItem<*>> {
        // A known key with zero tasks also yields no items, so neither a header nor a footer is
        // shown.
        return if (issueKey == null || tasks.isEmpty()) {
            emptyList()
        } else {
            val items = mutableListOf<FieldLineItem<*>>()

            // The description is the task count as text (for example "3"), shown even when
            // collapsed.
            header(
                key = KEY,
                content = HeaderContent(
                    title = HeaderContent.Title(R.string.epic_issues_field_title),
                    description = Optional.of(tasks.size.toString()),
                    isCollapsed = isCollapsed,
                    onClicked = onHeaderClicked
                )
            ).also { field ->
                items += FieldLineItem(
                    viewInfo = ViewInfo(
                        field = field,
                        fieldAccessor = SimpleCastFieldAccessor(KnownType.AppSimpleHeader, field)
                    )
                )
            }

            if (!isCollapsed) {
                // Every row shares fieldId KEY and opens its task through openTask.
                tasks.forEach { task ->
                    task(
                        fieldId = KEY,
                        fieldType = KnownType.AppTask,
                        content = TaskItem.from(task),
                        open = openTask
                    ).also { field ->
                        items += FieldLineItem(
                            viewInfo = ViewInfo(
                                field = field,
                                fieldAccessor = SimpleCastFieldAccessor(KnownType.AppTask, field)
                            )
                        )
                    }
                }
            }

            // Always added last, whether or not the block is collapsed.
            footer(key = KEY)
                .also { field ->
                    items += FieldLineItem(
                        viewInfo = ViewInfo(
                            field = field,
                            fieldAccessor = SimpleCastFieldAccessor(KnownType.AppSimpleFooter, field)
                        )
                    )
                }

            items.toList()
        }
    }
}
