/*
 * Models board drag-and-drop: Inactive when nothing is dragged, and Active while an issue is
 * dragged from a column, carrying its loadable transition options per target column plus an
 * optional target column and rank.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.view.transition.Transition

sealed class BoardDndState {
    object Inactive : BoardDndState()

    data class Active(
        val issue: BoardIssue,
        val fromColumn: ColumnLocation,
        val transitionOptions: Lce<Map<ColumnLocation, List<Transition>>>,
        val toColumn: ColumnLocation?,
        val rank: Rank?
    ) : BoardDndState()
}
