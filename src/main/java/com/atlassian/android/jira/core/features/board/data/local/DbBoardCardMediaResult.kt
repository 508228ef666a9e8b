/*
 * Holds one attachment's media ids together with the client id, endpoint, token and a user-hidden
 * flag.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardCardMediaResult(
    val attachmentId: Long,
    val attachmentMediaApiId: String,
    val clientId: String,
    val endpointUrl: String,
    val hiddenByUser: Boolean,
    val token: String
)
