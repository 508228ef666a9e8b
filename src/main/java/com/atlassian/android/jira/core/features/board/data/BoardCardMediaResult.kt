/*
 * Holds an attachment's media identifiers, endpoint, token and whether the user hid it.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.mobilekit.ari.Ari

data class BoardCardMediaResult(
    val attachmentId: Long,
    val attachmentMediaApiId: Ari,
    val clientId: String,
    val endpointUrl: String,
    val hiddenByUser: Boolean,
    val token: String
)
