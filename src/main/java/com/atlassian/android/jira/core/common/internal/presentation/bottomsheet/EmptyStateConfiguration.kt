/*
 * Lets a caller describe an empty state with an image, title, body and position (above the content
 * by default), or choose none.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import androidx.annotation.DrawableRes

sealed class EmptyStateConfiguration {
    data class EmptyState(
        @DrawableRes val image: Int,
        val title: CharSequence,
        val body: CharSequence,
        val position: Position = Position.ABOVE_CONTENT
    ) : EmptyStateConfiguration()

    object NoEmptyState : EmptyStateConfiguration()
}
