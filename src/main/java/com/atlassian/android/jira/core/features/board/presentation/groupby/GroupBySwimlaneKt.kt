/*
 * Reports whether any column of a swimlane lists the given issue id among its card ids.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.features.board.data.BoardSwimlane

internal fun BoardSwimlane.hasIssue(id: Long): Boolean =
    columnsInSwimlane.any { column -> column.cardIds.any { cardId -> cardId == id } }
