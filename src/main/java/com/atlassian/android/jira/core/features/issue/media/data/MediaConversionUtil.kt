/*
 * Maps remote and database media credential types into domain models, and remote types into
 * database types, copying each field unchanged. Nested token groups and their files are converted
 * element by element with list order kept. Read credentials are mapped through a chain of toModel
 * or toDb calls, from the top object to its token groups and then to each file. Upload credentials
 * carry the same five fields in each direction.
 */
package com.atlassian.android.jira.core.features.issue.media.data

import com.atlassian.android.jira.core.features.issue.media.data.local.DbAttachmentUploadCredentials
import com.atlassian.android.jira.core.features.issue.media.data.local.DbIssueAttachmentReadCredentials
import com.atlassian.android.jira.core.features.issue.media.data.local.DbIssueAttachmentTokenFile
import com.atlassian.android.jira.core.features.issue.media.data.local.DbIssueAttachmentTokensWithFiles
import com.atlassian.android.jira.core.features.issue.media.data.remote.RestAttachmentDetails
import com.atlassian.android.jira.core.features.issue.media.data.remote.RestAttachmentUploadCredentials
import com.atlassian.android.jira.core.features.issue.media.data.remote.RestIssueAttachmentReadCredentials
import com.atlassian.android.jira.core.features.issue.media.data.remote.RestIssueAttachmentTokenFile
import com.atlassian.android.jira.core.features.issue.media.data.remote.RestIssueAttachmentTokensWithFiles

/**
 * Token group order from the server is kept, which matters because the attachments and
 * mediaIdToAttachmentId views read only the first group.
 */
fun RestIssueAttachmentReadCredentials.toModel() =
    IssueAttachmentReadCredentials(
        tokenLifespanInSeconds,
        this.tokensWithFiles.map { it.toModel() },
        endpointUrl,
        clientId
    )

fun RestIssueAttachmentTokensWithFiles.toModel() =
    IssueAttachmentTokensWithFiles(token, files.map { it.toModel() })

fun RestIssueAttachmentTokenFile.toModel() =
    IssueAttachmentTokenFile(attachmentId, attachmentMediaApiId, issueId)

/**
 * Arguments are positional, so reordering constructor parameters that share a type would swap
 * values without a compile error.
 */
fun RestAttachmentUploadCredentials.toModel() = AttachmentUploadCredentials(
    endpointUrl,
    clientId,
    targetCollection,
    token,
    tokenDurationInMins
)

/**
 * Converts the remote attachment details into the domain AttachmentDetails, passing id, filename
 * and thumbnail by position.
 */
fun RestAttachmentDetails.toModel() =
    AttachmentDetails(
        id,
        filename,
        thumbnail
    )


/**
 * Mirrors the remote mapping, so credentials read back from the database produce the same domain
 * shape as fresh ones.
 */
fun DbIssueAttachmentReadCredentials.toModel() =
    IssueAttachmentReadCredentials(
        tokenLifespanInSeconds,
        tokensWithFiles.map { it.toModel() },
        endpointUrl,
        clientId
    )

fun DbIssueAttachmentTokensWithFiles.toModel() =
    IssueAttachmentTokensWithFiles(token, files.map { it.toModel() })

fun DbIssueAttachmentTokenFile.toModel() =
    IssueAttachmentTokenFile(attachmentId, attachmentMediaApiId, issueId)

/**
 * Field order must match the AttachmentUploadCredentials constructor for the same reason as the
 * remote mapping.
 */
fun DbAttachmentUploadCredentials.toModel() = AttachmentUploadCredentials(
    endpointUrl,
    clientId,
    targetCollection,
    token,
    tokenDurationInMins
)

/*
 * REMOTE TO DB
 */
fun RestIssueAttachmentReadCredentials.toDb() =
    DbIssueAttachmentReadCredentials(
        tokenLifespanInSeconds,
        this.tokensWithFiles.map { it.toDb() },
        endpointUrl,
        clientId
    )

/**
 * Used on the remote-to-database path so stored token groups have the same structure that the Db
 * toModel mappers read back.
 */
fun RestIssueAttachmentTokensWithFiles.toDb() =
    DbIssueAttachmentTokensWithFiles(token, files.map { it.toDb() })

fun RestIssueAttachmentTokenFile.toDb() =
    DbIssueAttachmentTokenFile(attachmentId, attachmentMediaApiId, issueId)

fun RestAttachmentUploadCredentials.toDb() = DbAttachmentUploadCredentials(
    endpointUrl,
    clientId,
    targetCollection,
    token,
    tokenDurationInMins
)
