/*
 * Loads a project's settings and its avatars from the repository and merges the two streams into a
 * single ProjectSettingsAndAvatars value. The combining step is handed the injected IO scheduler.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.internal.util.rx.observable.combineLatestOnScheduler
import com.atlassian.android.jira.core.features.project.data.ProjectRepository

import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class DefaultGetProjectSettingsAndAvatars @Inject constructor(
    private val projectRepository: ProjectRepository,
    @Io private val ioScheduler: Scheduler
) : GetProjectSettingsAndAvatars {

    override fun execute(id: Long): Observable<ProjectSettingsAndAvatars> {
        val projectSettingsObservable = projectRepository
            .getProjectSettings(id, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)

        // Avatars are fetched under a different ResultSource policy than the settings above, so
        // the two may be served from cache and network on different terms.
        val projectAvatarsObservable = projectRepository
            .getProjectAvatars(id, ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED)

        // The combiner keeps only the data of each result and drops everything else the results
        // carry.
        return combineLatestOnScheduler(
            projectSettingsObservable,
            projectAvatarsObservable,
            { projectSettingsResult, projectAvatarsResult ->
                ProjectSettingsAndAvatars(
                    projectSettingsResult.data,
                    projectAvatarsResult.data
                )
            },
            ioScheduler
        )
    }
}
