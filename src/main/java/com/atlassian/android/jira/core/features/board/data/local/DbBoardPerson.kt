/*
 * Holds a board person as account id, display name and avatar URL.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardPerson(
    val accountId: String,
    val displayName: String,
    val avatarUrl: String
)
