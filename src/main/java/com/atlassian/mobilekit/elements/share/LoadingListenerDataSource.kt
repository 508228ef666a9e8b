/*
 * Wraps a suggestion data source so that a loading callback reports true when a non-blank query
 * starts and false whenever results arrive. On each request the caller's container is put into one
 * reusable forwarding container. That container passes the results on and then signals that
 * loading has ended.
 */
package com.atlassian.mobilekit.elements.share

import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectQueryResult
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionContainer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView

/**
 * This class is used to intercept the MultiSuggestionContainer.setSuggestions callback to report
 * through loadingListener that the data for a particular query has loaded.
 */
internal class LoadingListenerDataSource(
    private val loadingListener: (isLoading: Boolean) -> Unit,
    private val delegateDataSource: MultiSelectView.SuggestionDataSource
) : MultiSelectView.SuggestionDataSource {

    /**
     * One forwarding container is reused for every query, so its delegate is always the container
     * from the latest request, and late results from an earlier query go there too.
     */
    private val delegateSuggestionContainer = object : MultiSelectSuggestionContainer {
        private var delegate: MultiSelectSuggestionContainer? = null
        fun setDelegate(delegate: MultiSelectSuggestionContainer) {
            this.delegate = delegate
        }
        override fun setSuggestions(queryText: String, multiSelectQueryResult: MultiSelectQueryResult) {
            delegate?.setSuggestions(queryText, multiSelectQueryResult)
            loadingListener(false)
        }
    }

    override fun provideSuggestionsForText(
        text: String,
        suggestionContainer: MultiSelectSuggestionContainer
    ) {
        // blank queries do not report LOADING
        if (text.isNotBlank()) {
            loadingListener(true)
        }
        delegateSuggestionContainer.setDelegate(suggestionContainer)
        delegateDataSource.provideSuggestionsForText(text, delegateSuggestionContainer)
    }
}
