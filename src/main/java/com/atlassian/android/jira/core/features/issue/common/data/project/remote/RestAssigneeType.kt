/*
 * Lists the four assignee rules that a project's REST data can carry.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

enum class RestAssigneeType {
    PROJECT_DEFAULT,
    COMPONENT_LEAD,
    PROJECT_LEAD,
    UNASSIGNED
}
