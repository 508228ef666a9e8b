/*
 * Pairs a type label with an id for the issue and board analytics subjects.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

sealed class AnalyticObject private constructor(val type: String, val id: String) {
    data class Issue(val issueId: String) : AnalyticObject("issue", issueId)
    data class Board(val boardId: String) : AnalyticObject("board", boardId)
}
