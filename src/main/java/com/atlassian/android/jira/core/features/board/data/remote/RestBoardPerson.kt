/*
 * Describes a person by account id, display name and avatar URL, all required non-null strings.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardPerson(
        val accountId: String,
        val displayName: String,
        val avatarUrl: String
)
