package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.features.issue.view.AnalyticAttributeMetaWithIssue
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import kotlinx.coroutines.flow.Flow
import rx.Single

interface MediaUploadersManager {
    /**
     * Prepares the uploader for this usage type, and getMediaUploader returns it for the same
     * type.
     */
    fun initUploader(usageType: JiraMediaServicesUsageType): Single<String>
    fun getMediaUploader(usageType: JiraMediaServicesUsageType): MediaUploader
    fun updateTrackAttributes(
        issueIdOrKey: String,
        analyticAttributeMetaWithIssue: AnalyticAttributeMetaWithIssue
    )

    /**
     * Moves uploads made under a draft's temporary id onto the issue once that issue exists.
     */
    fun mapCreateIssueDraftTempIdToIssue(projectIssueDraftTempId: String, issueIdOrKey: String)
    fun resetCreateIssueUploader(id: String)

    /**
     * Uploads the items with the uploader of this usage type. If any item is larger than
     * uploadSizeLimit (in bytes), nothing is uploaded and AttachmentTooLargeException is thrown.
     */
    fun upload(usageType: JiraMediaServicesUsageType, mediaUploadItems: List<MediaUploadItem>, uploadSizeLimit: Long)

    /**
     * True while any uploader held here still has uploads running.
     */
    fun isMediaAttachmentInProgress(): Boolean

    /**
     * Failures to attach a finished upload to its issue, reported after the upload itself.
     */
    fun attachMediaErrorFlow(): Flow<Throwable>
}
