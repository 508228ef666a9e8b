/*
 * Models one board section as state, in one of two forms. A grouping section carries the object it
 * groups by, plus a display name and an icon. A default section carries neither. Both forms expose
 * the same id, swimlane strategy, collapsed flag, issue items and inline-create state, so callers
 * can read those through SectionState without checking the form.
 */
package com.atlassian.android.jira.core.features.board.presentation.state

import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.presentation.groupby.SectionIcon
import com.atlassian.android.jira.core.features.board.presentation.groupby.SectionName

sealed class SectionState {
    abstract val id: String
    abstract val swimlaneStrategyId: SwimlaneStrategyId
    abstract val isCollapsed: Boolean
    abstract val items: List<BoardIssueState>
    abstract val createState: BoardLocationCreateState

    /**
     * T is declared out, so a Grouping over a subtype can be passed where a Grouping over its
     * supertype is expected.
     */
    data class Grouping<out T>(
        override val id: String,
        override val swimlaneStrategyId: SwimlaneStrategyId,
        override val isCollapsed: Boolean,
        override val items: List<BoardIssueState>,
        override val createState: BoardLocationCreateState,
        val groupingObject: T,
        val sectionName: SectionName,
        val sectionIcon: SectionIcon
    ) : SectionState()

    data class DefaultSection(
        override val id: String,
        override val swimlaneStrategyId: SwimlaneStrategyId,
        override val isCollapsed: Boolean,
        override val items: List<BoardIssueState>,
        override val createState: BoardLocationCreateState
    ) : SectionState()

}
