/*
 * Fetches the issue's attachment upload credentials and hands their target collection to the media
 * client's Response callback. The repository call runs as a coroutine wrapped in an Rx Single and
 * is subscribed on the I/O scheduler.
 */
package com.atlassian.android.jira.core.features.issue.editor.media

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType
import com.atlassian.android.jira.core.features.issue.media.data.AttachmentUploadCredentials
import com.atlassian.jira.feature.issue.media.domain.MediaRepository
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import kotlinx.coroutines.Dispatchers
import rx.Scheduler

class IssueMediaCollectionRequest(
    private val issueIdOrKey: IdOrKey.IssueIdOrKey,
    private val mediaRepository: MediaRepository,
    private val ioScheduler: Scheduler
) : MediaCollectionRequest {

    override fun collectionRequest(response: MediaCollectionRequest.Response) {
        // With Unconfined the coroutine starts on the subscribing thread, which subscribeOn makes
        // a thread of the I/O scheduler.
        rxSingle<AttachmentUploadCredentials>(Dispatchers.Unconfined) {
            mediaRepository.getAttachmentUploadCredentials(ViewIssueUsageType(issueIdOrKey))
        }.subscribeOn(ioScheduler)
            .subscribe(
                {
                    // Only targetCollection from the credentials is passed on.
                    response.onSuccess(collection = MediaCollection(it.targetCollection))
                },
                {
                    // Any error from the fetch ends in onFailed, and the throwable is not passed
                    // on.
                    response.onFailed()
                }
            )
    }
}
