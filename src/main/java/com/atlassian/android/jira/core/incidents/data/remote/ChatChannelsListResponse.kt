/*
 * Wraps the channel list; a null channels list passes through toModel as null.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class ChatChannelsListResponse(
    val channels: List<ChatChannelResponse>?
)
