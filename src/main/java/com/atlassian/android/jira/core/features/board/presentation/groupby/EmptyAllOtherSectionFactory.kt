/*
 * Supplies a do-nothing version of the other-section step that hands back the incoming sections
 * untouched.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.SectionState

/**
 * Holds no state, so one shared object serves every caller.
 */
internal object EmptyAllOtherSectionFactory : AllOtherSectionFactory {
    /**
     * Ignores issues, collapse state, strategy and column index, and returns the very list passed
     * in, so no extra section is added.
     */
    override fun appendOtherSection(
        allSections: List<SectionState>,
        issues: List<BoardIssueState>,
        isCollapsed: Boolean,
        swimlaneStrategyId: SwimlaneStrategyId,
        columnIndex: Int
    ) = allSections
}
