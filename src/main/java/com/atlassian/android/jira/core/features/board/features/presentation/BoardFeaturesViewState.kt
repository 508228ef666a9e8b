/*
 * Mirrors the loading states for the view; Features carries adapter rows, which render submits to
 * the list.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

sealed class BoardFeaturesViewState {
    object Loading : BoardFeaturesViewState()
    object FetchError : BoardFeaturesViewState()
    data class Features(val features: List<BoardFeatureItem>) : BoardFeaturesViewState()
}
