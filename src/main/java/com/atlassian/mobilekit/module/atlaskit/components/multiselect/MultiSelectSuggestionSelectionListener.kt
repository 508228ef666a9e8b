package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Implement to receive suggestion selection events.
 */
interface MultiSelectSuggestionSelectionListener {
    /**
     * MultiSelectItemView calls this on each click, passing the item it last bound.
     */
    fun onSuggestionSelected(item: MultiSelectItem)
}
