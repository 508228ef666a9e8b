/*
 * Fixed string tags naming four dividers in the menu, shared as compile-time constants.
 */
package com.atlassian.android.jira.core.features.issue.view.menu

object TestTags {
    const val ABOVE_EDIT_DIVIDER = "above edit divider"
    const val BETWEEN_EDIT_FLAG_DIVIDER = "between edit flag divider"
    const val BOTTOM_FLAG_DIVIDER = "bottom flag divider"
    const val TOP_DELETE_DIVIDER = "top delete divider"
}
