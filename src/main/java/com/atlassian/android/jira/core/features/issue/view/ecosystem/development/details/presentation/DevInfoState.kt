/*
 * Represents a fetch of development info as loading, failed, or succeeded with its data.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

sealed class DevInfoState<out T> {
    /**
     * Extending DevInfoState<Nothing> with covariant T lets this state stand in for any
     * DevInfoState type.
     */
    data class Loading(val isRefreshing: Boolean) : DevInfoState<Nothing>()

    data class Error(val throwable: Throwable, val isRefreshing: Boolean) : DevInfoState<Nothing>()

    data class Success<T>(val data: T) : DevInfoState<T>()
}
