package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Represents an adapter that can have suggestion items set on it
 */
interface MultiSelectSuggestionsAdapter {
    /**
     * Receives the complete list of groups to display.
     */
    fun onSuggestionsUpdated(groups: List<MultiSelectGroup>)
}
