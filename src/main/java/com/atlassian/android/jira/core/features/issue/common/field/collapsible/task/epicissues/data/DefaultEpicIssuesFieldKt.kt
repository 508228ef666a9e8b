/*
 * Key shared by the epic issues header, task rows and footer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

internal const val KEY = "epic_issues"
