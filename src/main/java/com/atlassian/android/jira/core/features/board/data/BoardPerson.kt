/*
 * Plain value holding a board person's account id, name and avatar URL.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardPerson(
    val accountId: String,
    val displayName: String,
    val avatarUrl: String
)
