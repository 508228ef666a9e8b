/*
 * Pairs the assignee search text with the projects that limit which users it covers.
 */
package com.atlassian.android.jira.core.features.search.assignee.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

internal data class AssigneeQuery(val text: String, val projects: List<BasicProject>)
