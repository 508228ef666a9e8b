/*
 * Selects either no loading indicator or one at a Position, which defaults to below the content.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

sealed class LoadingConfiguration {
    object NoLoading : LoadingConfiguration()
    data class Loading(
        val position: Position = Position.BELOW_CONTENT
    ) : LoadingConfiguration()
}
