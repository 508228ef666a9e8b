/*
 * Joins project lookup and project-selection notification into one type, so one object can both
 * store and return the selection.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import com.atlassian.android.jira.core.features.issue.common.data.OnProjectSelectionChanged

interface CurrentProject : GetCurrentProject, OnProjectSelectionChanged
