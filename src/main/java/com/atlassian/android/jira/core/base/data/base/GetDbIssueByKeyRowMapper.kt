/*
 * Supplies a stateless mapper that builds a DbIssue from the five issue-by-key column values.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue

internal object GetDbIssueByKeyRowMapper : (
    _id: Long,
    is_local: Boolean,
    key_: String,
    receivedDate: String,
    has_display_fields: Long?
) -> DbIssue {
    /**
     * Arguments reach DbIssue in the same order and unchanged, so a null has_display_fields stays
     * null rather than becoming zero.
     */
    override fun invoke(
        _id: Long,
        is_local: Boolean,
        key_: String,
        receivedDate: String,
        has_display_fields: Long?
    ): DbIssue = DbIssue(_id, is_local, key_, receivedDate, has_display_fields)
}
