/*
 * Immutable record of one chat channel's remote fields, all non-null, which
 * ChatChannelResponse.toModel copies field for field into ChatChannel.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class ChatChannelResponse(
    val connectionId: String,
    val workspaceId: String,
    val issuerId: String,
    val externalChannelId: String,
    val name: String,
    val active: Boolean,
    val chatType: String,
    val description: String,
    val channelLink: String
)
