/*
 * Declares the Rx-based media operations for issues: getting upload and read credentials,
 * attaching uploaded media to an issue or a transition screen, and deleting attachments.
 */
package com.atlassian.android.jira.core.features.issue.media.data

import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import rx.Completable
import rx.Observable
import rx.Single

interface MediaStore {
    fun getAttachmentUploadCredentials(
        usageType: JiraMediaServicesUsageType
    ): Single<AttachmentUploadCredentials>

    fun getIssueReadCredentials(issueIdOrKey: String): Single<IssueAttachmentReadCredentials>
    /**
     * Being a Completable, it returns no credentials, so any fetched result reaches callers only
     * through the other read-credential methods.
     */
    fun fetchIssueReadCredentials(issueIdOrKey: String): Completable
    fun getIssueReadCredentialsStream(issueIdOrKey: String): Observable<IssueAttachmentReadCredentials>
    fun addAttachmentToIssue(issueIdOrKey: String, attachmentId: String): Completable
    fun addAttachmentToIssueOnTransitionScreen(projectIdOrKey: String, attachmentId: String): Completable
    fun deleteAttachment(attachmentId: String): Completable
}
