/*
 * Models the rows of a board filter list as a sealed set of variants. Each variant passes a layout
 * resource up as viewType, so a list adapter can choose a row's view from that value alone. Toggle
 * and QuickFilter share the toggle layout, and SingleSelect and MultiSelect share the select
 * layout.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation

import androidx.annotation.LayoutRes
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.QuickFilterItem

sealed class FilterLineItem(@LayoutRes val viewType: Int) {

    data class Toggle(
        val title: String,
        val isSelected: Boolean,
        val onCustomFilterSelected: ((Boolean) -> Unit)? = null
    ) : FilterLineItem(R.layout.view_board_filter_toggle)

    /**
     * The callback defaults to null, so a row can be built without a handler.
     */
    data class QuickFilter(
        val item: QuickFilterItem,
        val isSelected: Boolean,
        val onCustomFilterSelected: ((QuickFilterItem, Boolean) -> Unit)? = null
    ) : FilterLineItem(R.layout.view_board_filter_toggle)

    /**
     * onClick receives the whole item list plus the current selection; selectedId may be null when
     * nothing is chosen.
     */
    data class SingleSelect(
        val title: String,
        val items: List<QuickFilterItem>,
        val selectedId: String?,
        val onClick: (List<QuickFilterItem>, String) -> Unit
    ) : FilterLineItem(R.layout.view_board_filter_select)

    data class MultiSelect(
        val title: String,
        val items: List<QuickFilterItem>,
        val selectedIds: Set<String>,
        val onClick: (List<QuickFilterItem>, Set<String>) -> Unit
    ) : FilterLineItem(R.layout.view_board_filter_select)
}
