/*
 * Supplies a stateless mapper that turns the five issue column values into a DbIssue.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue

internal object GetDbIssueRowMapper : (
    _id: Long,
    is_local: Boolean,
    `key`: String,
    receivedDate: String,
    has_display_fields: Long?
) -> DbIssue {
    /**
     * Values are forwarded positionally without conversion, so this order must match the DbIssue
     * constructor and the cursor mapper's column order.
     */
    override fun invoke(
        _id: Long,
        is_local: Boolean,
        `key`: String,
        receivedDate: String,
        has_display_fields: Long?
    ): DbIssue = DbIssue(_id, is_local, `key`, receivedDate, has_display_fields)
}
