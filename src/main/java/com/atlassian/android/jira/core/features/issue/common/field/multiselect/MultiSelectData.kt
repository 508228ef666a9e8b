/*
 * Holds a multi-select dialog's title, the full option list and which options start out selected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue

data class MultiSelectData(
    val title: String,
    val selectedOptions: Set<IssueFieldValue>,
    val options: List<IssueFieldValue>
)
