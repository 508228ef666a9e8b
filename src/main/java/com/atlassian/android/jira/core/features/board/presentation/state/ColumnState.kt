/*
 * Bundles one board column with its position, cover images, items, drag-and-drop state and column
 * management config, which together describe how to render that column.
 */
package com.atlassian.android.jira.core.features.board.presentation.state

import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.media.CoverImage

data class ColumnState(
    val column: BoardColumn,
    val boardMedia: Map<Long, CoverImage>,
    val index: Int,
    val items: ColumnItems,
    val dragAndDropState: ColumnDndState,
    val columnManagementFeatureConfig: ColumnManagementFeatureConfig
) {
    /**
     * Computed once, on first access, through ColumnLocation.from. Because it is declared in the
     * body, it is not part of the data class equals, hashCode or copy.
     */
    val location: ColumnLocation by lazy { ColumnLocation.from(this) }
}
