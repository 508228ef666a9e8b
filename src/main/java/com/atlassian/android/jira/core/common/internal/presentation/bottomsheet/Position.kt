package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

/**
 * Where a bottom sheet shows a state row next to its items.
 */
enum class Position {
    ABOVE_CONTENT,
    BELOW_CONTENT
}
