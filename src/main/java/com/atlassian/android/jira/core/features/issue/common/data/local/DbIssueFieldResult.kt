/*
 * Wraps a possibly missing DbIssueField: callers check isEmpty first, since reading issueField on
 * a null row throws EntryNotFound.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound

data class DbIssueFieldResult(
    private val nullableIssueField: DbIssueField?
) {

    val isEmpty: Boolean = nullableIssueField == null

    val issueField: DbIssueField
        get() = nullableIssueField ?: throw EntryNotFound()
}
