/*
 * Implements the media upload interface by passing every call unchanged to a
 * MediaUploadersManager. It adds no state, logic or threading of its own.
 */
package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.AnalyticAttributeMetaWithIssue
import rx.Completable
import rx.Single

internal class DefaultMediaUploadManager(private val mediaUploadersManager: MediaUploadersManager) : MediaUploadManager {

    /**
     * The returned Completable is the manager's own, so when and on which thread the uploader
     * set-up runs depends entirely on it.
     */
    override fun initIssueUploader(issueIdOrKey: IdOrKey.IssueIdOrKey): Completable {
        return mediaUploadersManager.initIssueUploader(issueIdOrKey)
    }

    /**
     * Unlike initIssueUploader, this takes the issue id or key as a plain String and forwards it
     * unchanged.
     */
    override fun updateTrackAttributes(issueIdOrKey: String, analyticAttributeMetaWithIssue: AnalyticAttributeMetaWithIssue) {
        mediaUploadersManager.updateTrackAttributes(issueIdOrKey, analyticAttributeMetaWithIssue)
    }

    override fun initProjectUploader(projectIdOrKey: String): Single<String> {
        return mediaUploadersManager.initProjectUploader(projectIdOrKey)
    }

    override fun resetProjectUploader(projectIssueDraftTempId: String) {
        mediaUploadersManager.resetProjectUploader(projectIssueDraftTempId)
    }

    /**
     * Both ids pass straight through, so any checks on them, such as an unknown draft id, happen
     * in the uploaders manager.
     */
    override fun mapProjectIssueDraftTempIdToIssue(projectIssueDraftTempId: String, issueIdOrKey: String) {
        mediaUploadersManager.mapProjectIssueDraftTempIdToIssue(projectIssueDraftTempId, issueIdOrKey)
    }
}
