/*
 * Supplies a stateless row mapper that builds a DbAttachment from the six attachment column
 * values.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbAttachment

internal object GetAttachmentsRowMapper : (
    _id: Long,
    issue_id: Long,
    contentUri: String,
    filename: String,
    size: String?,
    creationDate: String
) -> DbAttachment {
    /**
     * Arguments go to DbAttachment in the same order and unchanged, so a null size stays null and
     * swapping parameters here would silently mislabel fields.
     */
    override fun invoke(
        _id: Long,
        issue_id: Long,
        contentUri: String,
        filename: String,
        size: String?,
        creationDate: String
    ): DbAttachment = DbAttachment(_id, issue_id, contentUri, filename, size, creationDate)
}
