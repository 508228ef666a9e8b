/*
 * Defines one step that takes a column's already built sections and returns the section list to
 * show, given that column's issues, collapse flag, strategy and index.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.SectionState

interface AllOtherSectionFactory {
    /**
     * EmptyAllOtherSectionFactory returns allSections unchanged; other implementations may use the
     * remaining arguments to add to it.
     */
    fun appendOtherSection(
        allSections: List<SectionState>,
        issues: List<BoardIssueState>,
        isCollapsed: Boolean,
        swimlaneStrategyId: SwimlaneStrategyId,
        columnIndex: Int
    ): List<SectionState>
}
