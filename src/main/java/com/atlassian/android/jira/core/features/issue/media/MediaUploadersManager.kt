package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.features.issue.view.AnalyticAttributeMetaWithIssue
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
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
}
