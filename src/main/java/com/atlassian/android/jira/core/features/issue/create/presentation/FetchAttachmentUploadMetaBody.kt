/*
 * Fetches an uploader draft temp id and an attachment size limit, then combines them into
 * AttachmentUploadMeta. On success it stores that metadata, binds the media view and uploader to a
 * usage type keyed by the draft id, prepares the picker, uploads pending media and lets the view
 * handle a send-media intent. A 403 instead marks attachments as not permitted.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.common.IssueItemListPresenter
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssuePresenter.AttachmentMeta.AttachmentUploadMeta
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssuePresenter.AttachmentMeta.NoAttachmentPermission
import com.atlassian.android.jira.core.features.issue.IdOrKey.ProjectIdOrKey
import com.atlassian.android.jira.core.common.external.mobilekit.media.CreateIssueUsageType
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.coroutine.runParallel
import com.atlassian.kotlinx.coroutines.rx1.await
import retrofit2.HttpException

internal suspend fun CreateIssuePresenter.fetchAttachmentUploads(projectId: Long) {
    val result: Result<AttachmentUploadMeta> = try {
        Result.success(
            runParallel(
                {
                    // This call is keyed by the project id. Its awaited result becomes draftTempId
                    // below.
                    mediaUploadManager.initUploader(CreateIssueUsageType(ProjectIdOrKey(projectId.toString()))).await()
                },
                {
                    mobileConfigProvider.getAttachmentUploadLimitOrDefault(IssueItemListPresenter.MAX_FILE_SIZE)
                },
                { draftTempId, attachmentLimit ->
                    AttachmentUploadMeta(projectId, draftTempId, attachmentLimit)
                }
            )
        )
    } catch (throwable: Throwable) {
        // The failure is wrapped so the 403 check below can run. Any other failure only skips the
        // success steps and leaves attachmentMeta as it was.
        Result.failure(throwable.nonFatalOrThrow())
    }
    result.onSuccess { attachmentMeta ->
        this.attachmentMeta = attachmentMeta

        // This uses the draft temp id rather than the project id, so the media view and the
        // uploader work under the draft.
        val usageType = CreateIssueUsageType(ProjectIdOrKey(attachmentMeta.projectIssueDraftTempId))
        mediaViewManager.attach(usageType)
        mediaUploader = mediaUploadManager.getMediaUploader(usageType)
        observeMediaOnAttachErrors()

        prepareMediaPicker(attachmentMeta)
        if (createIssueProperties.mediaItems.isNotEmpty()) {
            mediaUploadManager.upload(usageType, createIssueProperties.mediaItems, attachmentMeta.attachmentUploadLimit)
        }

        view.handleSendMediaActionIntent()
    }.onFailure { throwable ->
        // A 403 means the user may not add attachments in this project
        if (throwable is HttpException && throwable.code() == 403) {
            attachmentMeta = NoAttachmentPermission()
        }
    }
}
