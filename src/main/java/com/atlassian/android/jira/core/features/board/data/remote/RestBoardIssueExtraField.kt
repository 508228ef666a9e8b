/*
 * Holds one extra card field as an id, a label and a text that may be null.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardIssueExtraField(
        val id: String,
        val label: String,
        val text: String?
)
