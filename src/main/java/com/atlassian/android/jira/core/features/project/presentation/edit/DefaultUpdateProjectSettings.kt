/*
 * Updates a project's settings through the repository and then refreshes the project from the
 * network. Only after that does it return the settings that the update produced. The work runs on
 * the IO scheduler and is exposed as a Single built with an emitter.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.project.data.ProjectSettings
import com.atlassian.android.jira.core.features.project.data.ProjectUpdateRequest
import dagger.Reusable
import javax.inject.Inject

import rx.Scheduler
import rx.Single
import rx.subscriptions.Subscriptions

@Reusable
class DefaultUpdateProjectSettings @Inject constructor(
    private val projectRepository: ProjectRepository,
    @Io private val ioScheduler: Scheduler
) : UpdateProjectSettings {

    override fun execute(id: Long, request: ProjectUpdateRequest): Single<ProjectSettings> {
        return Single.fromEmitter { emitter ->
            val subscription = Subscriptions.empty()
            updateProjectSettings(id, request)
                .subscribeOn(ioScheduler)
                .subscribe({ projectSettings ->
                    if (!subscription.isUnsubscribed) {
                        emitter.onSuccess(projectSettings)
                    }
                }, { throwable ->
                    if (!subscription.isUnsubscribed) {
                        emitter.onError(throwable)
                    }
                })

            // After the subscriber unsubscribes, this placeholder subscription reports
            // isUnsubscribed. The callbacks above then drop any late success or error instead of
            // emitting it.
            emitter.setSubscription(subscription)
        }
    }

    /**
     * The result is the settings from the update call itself. It is emitted only after the refresh
     * completes, because andThen enforces that order.
     */
    private fun updateProjectSettings(id: Long, projectUpdateRequest: ProjectUpdateRequest): Single<ProjectSettings> =
        projectRepository.updateProjectSettings(id, projectUpdateRequest)
            .flatMap { projectSettings ->
                // refresh the project from the network so the repository holds the latest data;
                // the response itself is ignored
                projectRepository.getProjectById(id, ResultSource.NETWORK_ONLY)
                    .toCompletable()
                    .andThen(Single.just(projectSettings))
            }
}
