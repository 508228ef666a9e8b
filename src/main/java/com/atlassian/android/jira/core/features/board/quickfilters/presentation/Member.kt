/*
 * Sealed member type with an optional avatar; Unassigned has no avatar.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

sealed class Member {
    abstract val userAvatar: String?

    object Unassigned : Member() {
        override val userAvatar: String? = null
    }
}
