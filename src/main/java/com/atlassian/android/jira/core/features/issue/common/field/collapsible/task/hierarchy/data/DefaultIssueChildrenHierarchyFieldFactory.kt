/*
 * Builds hierarchy field instances by combining dependencies that are injected once with
 * per-screen callbacks supplied at creation time. The constructor receives IO and main RxJava
 * schedulers plus use cases, repositories, error handling, analytics and feature-flag config.
 * create forwards all of these, together with its three callbacks, to a new
 * DefaultIssueChildrenHierarchyField. No state is kept between calls, so each create call returns
 * a fresh field object, though every such field shares the same injected dependency instances.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadChildrenHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import javax.inject.Inject
import rx.Scheduler

/**
 * The Io and Main qualifiers decide which Scheduler binding fills each of the two same-typed
 * parameters, so swapping the annotations would send work to the wrong scheduler. Every dependency
 * is held only to be passed on to the field.
 */
internal class DefaultIssueChildrenHierarchyFieldFactory @Inject constructor(
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val fetchIssueHierarchyUseCase: FetchIssueHierarchyUseCase,
    private val loadIssueHierarchy: LoadChildrenHierarchyUseCase,
    private val fetchProjectHierarchyLevels: FetchProjectHierarchyLevels,
    private val loadProjectHierarchyLevel: LoadProjectIssueTypeHierarchyLevels,
    private val projectIssueRepository: ProjectIssueRepository,
    private val issueProvider: IssueProvider,
    private val getCreateMetaUseCase: GetCreateMetaUseCase,
    private val errorDelegate: ErrorDelegate,
    private val analytics: JiraUserEventTracker,
    private val viewIssueFeatureFlagConfig: ViewIssueFeatureFlagConfig
) : IssueChildrenHierarchyField.Factory {
    /**
     * Arguments are passed by position, and the order differs from the constructor's:
     * getCreateMetaUseCase comes before issueProvider, and viewIssueFeatureFlagConfig goes last,
     * after the callbacks. Because the two schedulers share one type, any reordering must match
     * DefaultIssueChildrenHierarchyField's parameter list exactly.
     */
    override fun create(
        openTask: (TaskItem) -> Unit,
        createIssueInFull: (CreateIssueParameters) -> Unit,
        fieldEditListener: ViewInfo.FieldEditListener
    ): IssueChildrenHierarchyField =
        DefaultIssueChildrenHierarchyField(
            ioScheduler, mainScheduler, fetchIssueHierarchyUseCase, loadIssueHierarchy, fetchProjectHierarchyLevels,
            loadProjectHierarchyLevel, projectIssueRepository, getCreateMetaUseCase, issueProvider, errorDelegate,
            analytics, openTask, createIssueInFull, fieldEditListener, viewIssueFeatureFlagConfig
        )
}
