/*
 * Contract for item views that each render one kind of settings line item.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

interface ProjectSettingsListItem<LineItem : ProjectSettingsLineItem> {
    fun bind(data: LineItem)
}
