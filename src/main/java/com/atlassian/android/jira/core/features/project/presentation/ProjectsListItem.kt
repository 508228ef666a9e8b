/*
 * Lets a list row view bind one specific kind of projects row.
 */
package com.atlassian.android.jira.core.features.project.presentation

interface ProjectsListItem<LineItem : ProjectsLineItem> {
    fun bind(data: LineItem)
}
