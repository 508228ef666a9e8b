/*
 * Holds the tag prefix that SprintFieldEditor joins with a field key for picker sheets.
 */
@file:JvmName("SprintFieldEditorKt")

package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

internal const val SPRINT_BOTTOM_SHEET = "SPRINT_BOTTOM_SHEET"
