/*
 * Pairs a swimlane strategy id with an optional display name.
 */
package com.atlassian.android.jira.core.features.board.data

data class SwimlaneStrategy(val id: SwimlaneStrategyId, val name: String?)
