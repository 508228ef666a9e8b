/*
 * Holds the callback to run when the user asks to add a worklog.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

data class CreateWorklogContent(val createWorklog: () -> Unit)
