/*
 * Lists the two default-assignee choices for a new component: unassigned or the project lead.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

enum class AssigneeType {
    UNASSIGNED, PROJECT_LEAD
}
