/*
 * Holds the default-assignee options to offer and whether to show them, hidden by default.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

data class DefaultAssigneePicker(
    val show: Boolean = false,
    val defaultAssigneeOptions: List<DefaultAssignee>
)
