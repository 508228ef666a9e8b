package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Represents an adapter that can have suggestion items set on it
 */
interface MultiSelectSuggestionsAdapter {
    /**
     * Receives the complete list of groups to display.
     */
    fun onSuggestionsUpdated(groups: List<MultiSelectGroup>)

    /**
     * Receives the listener to tell when one of the suggestions is selected.
     */
    fun setSelectionListener(listener: MultiSelectSuggestionSelectionListener)
}
