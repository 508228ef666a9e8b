/*
 * Holds one issue field with no content, built once from a fixed key and the
 * AppAllActivityEmptyFilter type.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.filter

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object ActivityEmptyFilterField {
    const val KEY = "com.atlassian.android.jira.core.base:activity.all.filter.empty"
    val issueField = IssueField.Builder(KEY, KnownType.AppAllActivityEmptyFilter).build()
}
