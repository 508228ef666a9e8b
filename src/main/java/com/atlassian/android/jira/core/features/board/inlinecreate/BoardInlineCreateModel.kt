/*
 * Pairs an inline-create spot with the way it should currently be shown.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate

data class BoardInlineCreateModel(
    val location: InlineCreateLocation,
    val viewState: BoardInlineCreateViewState
)
