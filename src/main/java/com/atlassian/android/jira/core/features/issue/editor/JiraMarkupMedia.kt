package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.android.jira.core.features.issue.media.data.MediaAttachmentDetails

/**
 * Jira markup format for inserting media into an issue: thumbnails for files that have one,
 * attachment links otherwise.
 */
fun List<MediaAttachmentDetails>.toSimpleJiraMarkup(): String {
    // An empty list gives "" rather than a lone space. Otherwise every item gets a leading space,
    // e.g. " !a.png|thumbnail! [^b.pdf]".
    return if (isNotEmpty()) {
        map { details ->
            val fileName = details.attachmentDetails.filename
            if (details.attachmentDetails.thumbnail != null) {
                "!$fileName|thumbnail!"
            } else {
                "[^$fileName]"
            }
        }.joinToString(prefix = " ", separator = " ")
    } else {
        ""
    }
}
