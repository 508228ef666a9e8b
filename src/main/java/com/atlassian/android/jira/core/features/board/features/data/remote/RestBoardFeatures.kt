/*
 * Wrapper for the features response, which holds a list of features.
 */
package com.atlassian.android.jira.core.features.board.features.data.remote

data class RestBoardFeatures(val features: List<RestBoardFeature>)
