/*
 * Bridges each MediaRepository suspend call to the MediaStore's Rx result through await, keeping
 * nothing of its own between calls.
 */
package com.atlassian.android.jira.core.features.issue.media.data

import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.jira.feature.issue.media.domain.MediaRepository
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject

/**
 * The media credentials as the media store keeps them.
 */
class MediaStoreRepository @Inject constructor(
    private val mediaStore: MediaStore
) : MediaRepository {

    /**
     * The caller suspends until the store's result arrives; an error from the store comes out of
     * await as an exception.
     */
    override suspend fun getIssueReadCredentials(issueIdOrKey: String): IssueAttachmentReadCredentials =
        mediaStore.getIssueReadCredentials(issueIdOrKey).await()

    override suspend fun fetchIssueReadCredentials(issueIdOrKey: String) =
        mediaStore.fetchIssueReadCredentials(issueIdOrKey).await()

    override suspend fun getAttachmentUploadCredentials(usageType: JiraMediaServicesUsageType): AttachmentUploadCredentials =
        mediaStore.getAttachmentUploadCredentials(usageType).await()
}
