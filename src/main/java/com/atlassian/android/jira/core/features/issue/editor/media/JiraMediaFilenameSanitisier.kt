/*
 * Rewrites the name of every media item that passes through the uploader's transform step,
 * replacing backslash, slash, quote, colon, question mark, asterisk, angle brackets and pipe with
 * an underscore; the same item is changed and returned.
 */
package com.atlassian.android.jira.core.features.issue.editor.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer

private const val SAFE_CHAR = '_'

object JiraMediaFilenameSanitisier : MediaUploadItemTransformer {
    private val invalidChars = listOf('\\', '/', '"', ':', '?', '*', '<', '|', '>')

    override fun transform(mediaUploadItem: MediaUploadItem): MediaUploadItem {
        return mediaUploadItem.sanitiseName()
    }

    // Replaces every character that is not allowed in a file name with SAFE_CHAR.
    private fun MediaUploadItem.sanitiseName(): MediaUploadItem = also { item ->
        var name = item.name
        // A null name stays null; each pass replaces all occurrences of one character.
        invalidChars.forEach { name = name?.replace(it, SAFE_CHAR) }
        item.name = name
    }
}
