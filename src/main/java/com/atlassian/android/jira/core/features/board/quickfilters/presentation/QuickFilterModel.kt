/*
 * Describes the kinds of board quick filter shown in the list, each with its display data and a
 * click callback that reports the user's choice. The subclasses are plain classes, so == on them
 * compares references. A rebuilt filter with equal fields therefore counts as changed content when
 * the filter models are compared.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

sealed class QuickFilterModel {
    class Toggeable(
        val title: String,
        val toggled: Boolean = false,
        val onClick: (toggled: Boolean) -> Unit
    ) : QuickFilterModel()

    class SingleSelect(
        val title: String,
        val items: List<QuickFilterItem>,
        val selectedId: String?,
        val onClick: (items: List<QuickFilterItem>, selectedId: String?) -> Unit
    ) : QuickFilterModel()

    class MultiSelect(
        val title: String,
        val items: List<QuickFilterItem>,
        val selectedIds: Set<String>,
        val onClick: (items: List<QuickFilterItem>, currentSelectedIds: Set<String>?) -> Unit
    ) : QuickFilterModel()

    class QuickFilter(
        val item: QuickFilterItem,
        val toggled: Boolean = false,
        val onClick: (selectedItem: QuickFilterItem, selected: Boolean) -> Unit
    ) : QuickFilterModel()
}
