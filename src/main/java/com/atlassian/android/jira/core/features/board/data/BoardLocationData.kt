/*
 * Carries a board location's display name and optional avatar URL, alongside either a user account
 * id or a project id.
 */
package com.atlassian.android.jira.core.features.board.data

sealed class BoardLocationData {

    abstract val name: String
    abstract val avatarUrl: String?

    data class User(
        val accountId: String,
        override val name: String,
        override val avatarUrl: String?
    ) : BoardLocationData()

    data class Project(
        val projectId: Long,
        override val name: String,
        override val avatarUrl: String?
    ) : BoardLocationData()
}
