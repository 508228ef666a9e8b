/*
 * Describes one input on a transition screen: its key and display type, whether it is required,
 * any allowed values or autocomplete source, and its position.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

data class TransitionField(
    val key: String,
    val name: String,
    val required: Boolean = false,
    val fieldType: IssueFieldType<*>,
    val allowedValues: List<IssueFieldValue>? = null,
    val autoCompleteUrl: String? = null,
    val order: Long
)
