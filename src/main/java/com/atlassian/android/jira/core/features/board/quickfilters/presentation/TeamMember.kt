/*
 * Models board team members, split into the current user and others, and orders them by account ID
 * alone so sorting ignores names and avatars.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import com.atlassian.android.jira.core.features.board.data.BoardPerson

sealed class TeamMember : Member(), Comparable<TeamMember> {
    abstract val accountId: String

    data class Me(override val accountId: String, override val userAvatar: String? = null) : TeamMember()
    data class Other(
        override val accountId: String,
        val userName: String,
        override val userAvatar: String? = null
    ) : TeamMember() {

        companion object {
            /**
             * Copies the board person's account ID, display name and avatar URL.
             */
            fun from(boardPerson: BoardPerson) = with(boardPerson) { Other(accountId, displayName, avatarUrl) }
        }
    }

    override fun compareTo(other: TeamMember) = accountId.compareTo(other.accountId)
}
