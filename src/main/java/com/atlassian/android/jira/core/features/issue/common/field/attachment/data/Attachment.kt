/*
 * Models an issue attachment and converts it from REST responses and database rows, and back to
 * database rows. Equality and hashing use the content URI, filename, author and creation instant,
 * but leave out issueId. Ordering goes by creation date, so a sorted list runs oldest first.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.data

import com.atlassian.android.jira.core.common.internal.util.`object`.ConversionUtils
import com.atlassian.android.jira.core.common.internal.util.`object`.UriUtils
import com.atlassian.android.jira.core.features.issue.common.data.local.DbAttachment
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.remote.RestAttachment
import org.joda.time.DateTime

data class Attachment(

        val issueId: Long,

        val contentUri: String?,

        val filename: String,

        val author: String?,

        val creationDate: DateTime) : Comparable<Attachment?> {

    /**
     * A null other always sorts after this one, because -1 is returned; otherwise the two creation
     * dates decide the order.
     */
    override fun compareTo(other: Attachment?): Int = other?.let{ creationDate.compareTo(other.creationDate)} ?: -1

    override fun hashCode(): Int {
        var result = contentUri?.hashCode() ?: 0
        result = 31 * result + filename.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        // Hashes the epoch millis rather than the DateTime, which matches isEqual below. Two
        // values for the same instant in different time zones therefore compare equal and hash
        // alike.
        result = 31 * result + creationDate.millis.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Attachment

        if (contentUri != other.contentUri) return false
        if (filename != other.filename) return false
        if (author != other.author) return false
        if (!creationDate.isEqual(other.creationDate)) return false

        return true
    }

    companion object {

        fun from(restAttachment: RestAttachment, issueId: Long): Attachment {
            return restAttachment.let {
                Attachment(
                    issueId,
                    UriUtils.uriToString(it.contentUri),
                    it.filename,
                    it.author?.displayName,
                    it.creationDate
                )
            }
        }

        fun from(dbAttachment: DbAttachment): Attachment {
            return dbAttachment.let {
                Attachment(
                    it.issueId,
                    it.contentUri,
                    it.filename,
                    it.author,
                    DateTime.parse(it.creationDate)
                )
            }
        }

        fun from(restAttachments: Iterable<RestAttachment>?, issueId: Long): List<Attachment> {
            val output = mutableListOf<Attachment>()

            // A null input yields an empty list rather than failing.
            restAttachments ?: return output
            for (attachment in restAttachments) {
                output.add(Attachment.from(attachment, issueId))
            }

            return output
        }

        fun from(dbAttachments: List<DbAttachment>): List<Attachment> {
            return ConversionUtils.convert(dbAttachments) { dbAttachment: DbAttachment -> Attachment.from(dbAttachment) }
        }

        fun toDbAttachments(dbAttachments: List<Attachment>): List<DbAttachment> {
            return ConversionUtils.convert(dbAttachments) { attachment: Attachment -> Attachment.toDbAttachment(attachment) }
        }

        private fun toDbAttachment(attachment: Attachment): DbAttachment {

            return DbAttachment(
                id = -1,
                issueId = attachment.issueId,
                contentUri = attachment.contentUri!!,
                filename = attachment.filename,
                author = attachment.author,
                creationDate = attachment.creationDate.toString()
            )
        }

    }

    override fun toString(): String {
        return "Attachment(issueId=$issueId, contentUri=$contentUri, filename=$filename, author=$author, creationDate=$creationDate)"
    }
}
