package com.atlassian.android.jira.core.common.internal.presentation

/**
 * The space, in pixels, that the app's bars take at each edge of a view.
 */
data class Insets(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
