/*
 * Pairs a display label with its text for an extra board issue field.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardIssueExtraField(val label: String, val text: String)
