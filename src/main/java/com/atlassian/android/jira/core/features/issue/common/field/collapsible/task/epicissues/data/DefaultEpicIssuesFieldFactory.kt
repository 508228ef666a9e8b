/*
 * Builds DefaultEpicIssuesField instances. The schedulers, loaders and error delegate are injected
 * once and shared by every field it makes, while the action that opens a task is supplied
 * separately on each create call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import rx.Scheduler

internal class DefaultEpicIssuesFieldFactory(
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val updateEpicIssues: UpdateEpicIssues,
    private val loadEpicIssues: LoadEpicIssues,
    private val errorDelegate: ErrorDelegate
) : EpicIssuesField.Factory {

    /**
     * Each call returns a new field with its own state and subscriptions.
     */
    override fun create(openTask: (TaskItem) -> Unit): EpicIssuesField =
        DefaultEpicIssuesField(
            ioScheduler = ioScheduler,
            mainScheduler = mainScheduler,
            updateEpicIssues = updateEpicIssues,
            loadEpicIssues = loadEpicIssues,
            errorDelegate = errorDelegate,
            openTask = openTask
        )
}
