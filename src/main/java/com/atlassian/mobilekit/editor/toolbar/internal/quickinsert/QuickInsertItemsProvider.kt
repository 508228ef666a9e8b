package com.atlassian.mobilekit.editor.toolbar.internal.quickinsert

/**
 * Supplies the entries that the quick insert typeahead filters.
 */
interface QuickInsertItemsProvider {
    val quickInsertItems: List<QuickInsertItem>?
}
