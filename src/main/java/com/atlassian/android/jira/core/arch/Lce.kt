package com.atlassian.android.jira.core.arch

/**
 * The state of something that loads: not started, loading, loaded with its content, or failed.
 */
sealed class Lce<out T> {

    /**
     * The loaded content, or null while uninitialized, loading or failed.
     */
    open val value: T? get() = null

    object Uninitialized : Lce<Nothing>()

    object Loading : Lce<Nothing>()

    data class Content<out T>(override val value: T) : Lce<T>()

    data class Error(val cause: Throwable) : Lce<Nothing>()
}
