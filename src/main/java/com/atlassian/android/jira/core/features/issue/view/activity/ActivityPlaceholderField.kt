/*
 * Holds one issue field, built once from a fixed key and the AppActivityPlaceholder type, with no
 * content; KEY identifies it.
 */
package com.atlassian.android.jira.core.features.issue.view.activity

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object ActivityPlaceholderField {

    const val KEY = "com.atlassian.android.jira.core.base:activity.placeholder"
    val field = IssueField.Builder(KEY, KnownType.AppActivityPlaceholder)
        .build()
}
