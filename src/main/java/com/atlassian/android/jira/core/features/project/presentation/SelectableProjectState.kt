/*
 * Pairs a project id with a flag for whether it is selected.
 */
package com.atlassian.android.jira.core.features.project.presentation

data class SelectableProjectState(val projectId: String, val isSelected: Boolean)
