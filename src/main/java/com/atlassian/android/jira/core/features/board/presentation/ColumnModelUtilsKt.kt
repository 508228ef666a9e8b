/*
 * Flattens a column content model into the rows shown inside that column. The empty-create and
 * empty-sprint placeholders come first and replace all items. Otherwise an issue column maps each
 * issue to a row. A sectioned column emits a header per section, followed, when the section is
 * expanded, by its issues and an inline-create row. Issue rows carry the selected label filter and
 * a cover image looked up by issue id.
 */
@file:JvmName("ColumnModelUtilsKt")

package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateModel
import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateViewState
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnItems
import com.atlassian.android.jira.core.features.board.presentation.state.SectionState

/**
 * The order of the branches matters: showEmptyCreate wins over showEmptySprint, and either one
 * yields a single placeholder row instead of the column's items.
 */
fun ColumnModel.ColumnContentModel.toRows(): List<RowModel> {
    return when {
        showEmptyCreate -> listOf(RowModel.EmptyCreate(inlineCreateEditingState))
        showEmptySprint -> listOf(RowModel.EmptySprint(inlineCreateEditingState, isBacklogEnabled))
        else -> columnState.items.toRows(this)
    }
}

/**
 * Issue columns produce no headers or inline-create rows; sectioned columns join their sections'
 * rows in section order.
 */
private fun ColumnItems.toRows(columnModel: ColumnModel.ColumnContentModel): List<RowModel> {
    return when (this) {
        is ColumnItems.Issues -> items.map { it.toRowModel(columnModel.selectedLabels, columnModel.columnState.boardMedia) }
        is ColumnItems.Sections -> items.flatMap {
            // Sections render no rows while the board shows its empty state
            if (columnModel.isBoardEmpty == true) {
                emptyList()
            } else {
                sectionRows(
                    columnModel = columnModel,
                    it
                )
            }
        }
    }
}

/**
 * Example: a collapsed section holding 3 issues gives 1 row (its header, showing count 3).
 * Expanded, it gives 5 rows: the header, 3 issue rows and the inline-create row. An expanded empty
 * section still gets its header and inline-create row.
 */
private fun sectionRows(columnModel: ColumnModel.ColumnContentModel, section: SectionState): List<RowModel> {
    val sectionHeader = sectionHeader(section)
    val sectionRows = if (section.isCollapsed) {
        emptyList()
    } else {
        section.items.map { it.toRowModel(columnModel.selectedLabels, columnModel.columnState.boardMedia) } +
            sectionInlineCreateItem(columnModel, section)
    }

    // The header always comes first and is emitted even when the section is collapsed.
    return sectionHeader + sectionRows
}

/**
 * Wrapped in a list so it can be joined to the section's rows with +.
 */
private fun sectionHeader(section: SectionState): List<RowModel.SectionHeader> = when (section) {
    is SectionState.Grouping<*> -> section.toSectionHeaderRowModel()
    is SectionState.DefaultSection -> section.toSectionHeaderRowModel()
}.let { listOf(it) }

/**
 * Ties the inline-create row to this column's location and section. Its view state combines the
 * section's own create state with the editing state shared by the column.
 */
private fun sectionInlineCreateItem(
    columnModel: ColumnModel.ColumnContentModel,
    section: SectionState
) = RowModel.InlineCreate(
    inlineCreateModel = BoardInlineCreateModel(
        location = InlineCreateLocation(columnModel.columnState.location, section),
        viewState = BoardInlineCreateViewState.from(
            createState = section.createState,
            editingState = columnModel.inlineCreateEditingState,
            columnLocation = columnModel.columnState.location,
            sectionState = section
        )
    )
)

private fun <T> SectionState.Grouping<T>.toSectionHeaderRowModel() =
    RowModel.SectionHeader.Section(
        id = id,
        icon = sectionIcon,
        name = sectionName,
        issueCount = items.size,
        isCollapsed = isCollapsed,
        strategyId = swimlaneStrategyId,
        groupingObject = groupingObject
    )

private fun SectionState.DefaultSection.toSectionHeaderRowModel() =
    RowModel.SectionHeader.AllOther(
        id = id,
        issueCount = items.size,
        isCollapsed = isCollapsed
    )

/**
 * Pending issues become pending-create rows without the label filter or a cover image. Full issues
 * get the image stored under their issue id, or null when the media map has none.
 */
private fun BoardIssueState.toRowModel(filteredLabels: List<String>, media: Map<Long, CoverImage>): RowModel =
    when (this) {
        is BoardIssueState.PendingIssueState -> toModel()
        is BoardIssueState.FullIssueState -> RowModel.IssueModel(
            issue = issue,
            filteredLabels = filteredLabels,
            coverImage = media[this.issue.id]
        )
    }

private fun BoardIssueState.PendingIssueState.toModel() =
    RowModel.PendingCreateIssueModel(
        id = this.createId,
        summary = this.summary,
        issueType = this.issueType,
        assignee = this.assignee,
        issueParent = this.issueParent,
        issue = this.issue,
        labels = this.labels,
        flagged = this.flagged
    )
