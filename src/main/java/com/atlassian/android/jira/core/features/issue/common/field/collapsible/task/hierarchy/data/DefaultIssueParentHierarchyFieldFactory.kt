/*
 * Creates DefaultIssueParentHierarchyField instances for dependency injection. It holds the shared
 * schedulers, use cases, error delegate, analytics tracker and screen state, and combines them
 * with the two callbacks each caller supplies. Each create call returns a new field with its own
 * state, subscriptions and coroutine scope, while every field it creates shares the same injected
 * dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadParentHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import javax.inject.Inject
import rx.Scheduler

internal class DefaultIssueParentHierarchyFieldFactory @Inject constructor(
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val fetchIssueHierarchyUseCase: FetchIssueHierarchyUseCase,
    private val loadParentHierarchyUseCase: LoadParentHierarchyUseCase,
    private val updateIssueParentUseCase: UpdateIssueParent,
    private val removeIssueParent: RemoveIssueParent,
    private val setIssueParentTask: SetIssueParentTask,
    private val errorDelegate: ErrorDelegate,
    private val analytics: JiraUserEventTracker,
    private val issueScreenState: IssueScreenState,
) : IssueParentHierarchyField.Factory {

    /**
     * openTask goes to the parent task row and changeParent to its change-parent menu entry; both
     * stay fixed for the lifetime of the created field.
     */
    override fun create(
        openTask: (TaskItem) -> Unit,
        changeParent: (TaskItem) -> Unit
    ): IssueParentHierarchyField =
        DefaultIssueParentHierarchyField(
            ioScheduler = ioScheduler,
            mainScheduler = mainScheduler,
            fetchIssueHierarchyUseCase = fetchIssueHierarchyUseCase,
            loadParentHierarchyUseCase = loadParentHierarchyUseCase,
            updateIssueParentUseCase = updateIssueParentUseCase,
            removeIssueParent = removeIssueParent,
            setIssueParentTask = setIssueParentTask,
            errorDelegate = errorDelegate,
            analytics = analytics,
            issueScreenState = issueScreenState,
            openTask = openTask,
            changeParent = changeParent
        )
}
