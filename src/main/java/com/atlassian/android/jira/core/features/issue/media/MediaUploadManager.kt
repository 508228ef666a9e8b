package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.AnalyticAttributeMetaWithIssue
import rx.Completable
import rx.Single

interface MediaUploadManager {

    /**
     * Inits an uploader for the given issue
     */
    fun initIssueUploader(issueIdOrKey: IdOrKey.IssueIdOrKey): Completable

    /**
     * The issue id or key is a plain string here, unlike initIssueUploader.
     */
    fun updateTrackAttributes(issueIdOrKey: String, analyticAttributeMetaWithIssue: AnalyticAttributeMetaWithIssue)

    /**
     * Project uploaders are later addressed by a draft temp id in the reset and map calls.
     */
    fun initProjectUploader(projectIdOrKey: String): Single<String>

    /**
     * Remove the project uploader when no longer needed
     */
    fun resetProjectUploader(projectIssueDraftTempId: String)

    /**
     * After the Issue Created mark the uploader as an Issue uploader
     */
    fun mapProjectIssueDraftTempIdToIssue(projectIssueDraftTempId: String, issueIdOrKey: String)
}
