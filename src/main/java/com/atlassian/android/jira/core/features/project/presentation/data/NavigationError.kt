/*
 * Sorts navigation failures by kind, and every case carries the underlying Throwable, so handlers
 * can match on the kind and still report the cause.
 */
package com.atlassian.android.jira.core.features.project.presentation.data

sealed class NavigationError {
    abstract val error: Throwable
    data class GeneralError(override val error: Throwable) : NavigationError()
    data class BoardError(override val error: Throwable) : NavigationError()
    data class ProjectError(override val error: Throwable) : NavigationError()
    data class FetchFailed(override val error: Throwable) : NavigationError()
    data class ProjectNotFound(override val error: Throwable) : NavigationError()
}
