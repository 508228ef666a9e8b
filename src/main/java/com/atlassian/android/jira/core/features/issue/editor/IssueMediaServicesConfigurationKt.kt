/*
 * Checks whether the first read token's file list contains the auth context's single item or any
 * of its item IDs.
 */
package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.android.jira.core.features.issue.media.data.IssueAttachmentReadCredentials
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext

internal fun IssueAttachmentReadCredentials.hasTokenForMedia(mediaAuthContext: MediaAuthContext): Boolean {
    val itemId = mediaAuthContext.itemId?.value
    val itemIds = mediaAuthContext.itemIds?.map { it.value } ?: emptyList()
    // Only the first token group is searched. With no token groups the result is false.
    return tokensWithFiles.firstOrNull()?.files?.firstOrNull {
        it.attachmentMediaApiId == itemId ||
                itemIds.contains(it.attachmentMediaApiId)
    } != null
}
