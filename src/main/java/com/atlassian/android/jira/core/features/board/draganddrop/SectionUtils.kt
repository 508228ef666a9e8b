package com.atlassian.android.jira.core.features.board.draganddrop

import com.atlassian.android.jira.core.features.board.presentation.RowModel
import kotlin.ranges.IntRange

/**
 * Determine the range of rows belonging to the section with the given ID.
 */
internal fun getSectionFor(rows: List<RowModel>, sectionId: String?): IntRange = if (sectionId != null) {
    val start: Int = rows.indexOfFirst { it is RowModel.SectionHeader && it.id == sectionId }
    // Example: header at 2, issues at 3 and 4, next header at 5 gives 2..5. The range ends at the
    // first later row that is neither an issue nor a drop target.
    val end: Int = rows.subList(start + 1, rows.size).indexOfFirst { it !is RowModel.IssueModel && it !is RowModel.IssueDropTarget }.let { if (it == -1) rows.size else it + start + 1 }
    IntRange(start, end)

} else {
    IntRange(0, rows.size)
}

/**
 * [getSectionFor] on these rows.
 */
@JvmName("getSectionForExtension")
internal fun List<RowModel>.getSectionFor(sectionId: String?): IntRange = getSectionFor(this, sectionId)
