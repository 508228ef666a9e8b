/*
 * Converts attachments between the REST, database and domain Attachment forms. Each REST or
 * database overload builds the domain model, and toDbAttachments maps back for storage. Creation
 * dates are written to the database as strings and parsed back into DateTime on read.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser
import com.atlassian.android.jira.core.features.issue.common.data.local.DbAttachment
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.Attachment
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.remote.RestAttachment
import java.net.URI
import org.joda.time.DateTime

object AttachmentTransformer {

    fun from(restAttachment: RestAttachment, issueId: Long): Attachment {
        val author: RestUser? = restAttachment.author
        val contentUri: URI? = restAttachment.contentUri
        // A missing content URI or author becomes null in the domain model rather than failing.
        return Attachment(issueId, contentUri?.toString(), restAttachment.filename, author?.displayName, restAttachment.creationDate)
    }

    fun from(dbAttachment: DbAttachment): Attachment = with(dbAttachment) {
        // The stored creation date string is parsed back here, pairing with the toString written
        // by toDbAttachment.
        Attachment(issueId, contentUri, filename, author, creationDate = DateTime.parse(creationDate))
    }

    fun from(restAttachments: Iterable<RestAttachment>?, issueId: Long): List<Attachment> {
        val attachments = mutableListOf<Attachment>()
        // A null input gives an empty mutable list instead of null.
        if (restAttachments == null) return attachments

        for (attachment in restAttachments) {
            attachments.add(from(attachment, issueId))
        }
        return attachments
    }

    fun from(dbAttachments: List<DbAttachment>): List<Attachment> = dbAttachments.map(::from)

    fun toDbAttachments(dbAttachments: List<Attachment>): List<DbAttachment> = dbAttachments.map(::toDbAttachment)

    private fun toDbAttachment(attachment: Attachment): DbAttachment = with(attachment) {
        // contentUri is asserted non-null, so converting an attachment without a content URI
        // throws NullPointerException. Every converted row gets id -1L.
        DbAttachment(
                id = -1L,
                issueId = issueId,
                contentUri = contentUri!!,
                filename = filename,
                author = author,
                creationDate = creationDate.toString()
        )
    }
}
