package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Represents a container for suggestions
 */
interface MultiSelectSuggestionContainer {
    /**
     * Sets the suggestions for a given query in this container.
     *
     * @param query the query that the suggestions are displaying for
     * @param result suggestions displayed in the multi select view
     */
    fun setSuggestions(query: String, result: MultiSelectQueryResult)
}
