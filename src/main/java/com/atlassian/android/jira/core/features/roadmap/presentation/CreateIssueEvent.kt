/*
 * Issue-creation event carrying a project id and an issue type id; either may be null.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

data class CreateIssueEvent(val projectId: Long?, val issueTypeId: Long?)
