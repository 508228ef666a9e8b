/*
 * Builds a field with no content, keyed by KEY and typed AppWorklogEmpty; every call to from
 * returns a new field carrying that same key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.empty

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object WorklogEmptyField {
    const val KEY = "com.atlassian.android.jira.core.base:worklog.empty"

    fun from() = IssueField.Builder(KEY, KnownType.AppWorklogEmpty).build()
}
