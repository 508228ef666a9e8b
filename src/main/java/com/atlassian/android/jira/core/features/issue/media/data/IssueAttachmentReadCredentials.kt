/*
 * Read credentials for issue attachments; the derived views use only the first token group and are
 * empty when there is none.
 */
package com.atlassian.android.jira.core.features.issue.media.data

/**
 * Domain model
 */
data class IssueAttachmentReadCredentials(
    val tokenLifespanInSeconds: Long,
    val tokensWithFiles: List<IssueAttachmentTokensWithFiles>,
    val endpointUrl: String,
    val clientId: String
) {

    /**
     * Ordered by attachmentId descending, so attachment ids 3, 7, 5 give their media ids in the
     * order 7, 5, 3.
     */
    val attachments: List<String>
        get() = tokensWithFiles.firstOrNull()?.files
            ?.sortedByDescending { it.attachmentId }
            ?.map { it.attachmentMediaApiId } ?: emptyList()

    val mediaIdToAttachmentId: Map<String, Long>
        get() = tokensWithFiles.firstOrNull()?.files?.associate { it.attachmentMediaApiId to it.attachmentId }
            ?: emptyMap()
}
