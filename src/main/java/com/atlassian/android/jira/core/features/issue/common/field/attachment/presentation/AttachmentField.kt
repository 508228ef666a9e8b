/*
 * Builds the issue field that shows attachments, under a fixed key and the app attachment field
 * type. Its content carries the callback for adding attachments and the media view manager.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.android.jira.core.features.issue.media.MediaViewManager

object AttachmentField {

    const val KEY = "com.atlassian.android.jira.core.base:attachment"

    fun from(
        callback: AttachmentContent.AttachmentCallback,
        mediaViewManager: MediaViewManager
    ): IssueField =
        IssueField.Builder(key = KEY, fieldType = IssueFieldType.KnownType.AppAttachment)
            .setContent(content = AttachmentContent(callback = callback, mediaViewManager = mediaViewManager))
            .build()

    data class AttachmentContent(
        val callback: AttachmentCallback,
        val mediaViewManager: MediaViewManager
    ) {
        // Offers two entry points for adding an attachment: one without a type, and one naming the
        // AttachmentType to add.
        interface AttachmentCallback {
            fun onAttachmentAdd()
            fun onAttachmentAdd(attachmentType: AttachmentType)
        }
    }
}
