/*
 * Holds the list of menu entries offered for a task item.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

data class TaskMenuConfiguration(val items: List<TaskMenuItem>)
