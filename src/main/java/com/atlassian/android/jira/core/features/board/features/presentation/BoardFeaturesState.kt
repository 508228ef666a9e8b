/*
 * Models loading feature data as in progress, failed, or a loaded list of feature states.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

sealed class BoardFeaturesState {
    object Loading : BoardFeaturesState()
    object FetchError : BoardFeaturesState()
    data class Features(val features: List<BoardFeatureState>) : BoardFeaturesState()
}
