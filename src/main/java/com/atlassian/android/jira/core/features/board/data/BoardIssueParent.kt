/*
 * Holds a parent issue's id, key, summary and colour, with "purple" as the default colour
 * constant.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardIssueParent(val id: Long, val key: String, val summary: String, val color: String) {
    companion object {
        const val DEFAULT_COLOR = "purple"
    }
}
