/*
 * Adds one All other section to a column's list of sections, placed first or last according to
 * beforeOtherSwimlanes. Incoming issues are narrowed by filterPredicate, which keeps everything by
 * default, and the section's create state comes from inlineCreateState called with the column
 * index.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.SectionState

internal class HasAllOtherSectionFactory(
    val beforeOtherSwimlanes: Boolean = false,
    val filterPredicate: (BoardIssueState) -> Boolean = { true },
    val inlineCreateState: (Int) -> BoardLocationCreateState
) : AllOtherSectionFactory {

    // The section is added even when no issue passes the filter, giving an empty All other
    // section; for sections [A, B] with beforeOtherSwimlanes false the result is [A, B, All
    // other].
    override fun appendOtherSection(
        allSections: List<SectionState>,
        issues: List<BoardIssueState>,
        isCollapsed: Boolean,
        swimlaneStrategyId: SwimlaneStrategyId,
        columnIndex: Int
    ): List<SectionState> {
        val filteredIssues = issues.filter(filterPredicate)
        val allOtherSection = allOtherSection(filteredIssues, isCollapsed, swimlaneStrategyId, inlineCreateState(columnIndex))

        return if (beforeOtherSwimlanes) {
            listOf(allOtherSection) + allSections
        } else {
            allSections + allOtherSection
        }
    }

    // The id is the fixed string All other, so every section built here carries that same id.
    private fun allOtherSection(
        issues: List<BoardIssueState>,
        isCollapsed: Boolean,
        swimlaneStrategyId: SwimlaneStrategyId,
        createState: BoardLocationCreateState
    ): SectionState =
        SectionState.DefaultSection(
            id = "All other",
            swimlaneStrategyId = swimlaneStrategyId,
            isCollapsed = isCollapsed,
            items = issues,
            createState = createState
        )
}
