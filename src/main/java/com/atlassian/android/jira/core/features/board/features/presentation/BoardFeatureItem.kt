/*
 * List rows for board features: one shared header object plus one data row per feature, each with
 * a view type and an id.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

// viewType: 0 for the web-only header, 1 for a feature row
sealed class BoardFeatureItem(val viewType: Int) {
    object WebOnlyFeaturesHeader : BoardFeatureItem(0) {
        override val id = "WebOnlyFeaturesHeader"
    }

    data class FeatureItem(val boardFeatureState: BoardFeatureState) : BoardFeatureItem(1) {
        /**
         * The prefix keeps feature ids apart from the header's id.
         */
        override val id = "feature_" + boardFeatureState.boardFeature.feature
    }

    abstract val id: String
}
