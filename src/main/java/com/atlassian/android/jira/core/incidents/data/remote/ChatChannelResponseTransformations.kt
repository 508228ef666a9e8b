/*
 * Turns remote chat channel responses into domain ChatChannel objects, stamping each with the
 * caller's timestamp. The list conversion delegates to the single conversion for each element.
 * Both are member extensions, so they can only be called with a ChatChannelResponseTransformations
 * instance in scope.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import org.joda.time.DateTime

class ChatChannelResponseTransformations {

    /**
     * A null channels list gives null, not an empty list, and an empty list gives an empty list.
     */
    fun ChatChannelsListResponse.toModel(timestamp: DateTime): List<ChatChannel>? {
        return channels?.map { it.toModel(timestamp) }
    }

    /**
     * The timestamp comes only from the argument, so every channel converted from one list gets
     * the same value.
     */
    fun ChatChannelResponse.toModel(timestamp: DateTime): ChatChannel {
        return ChatChannel(
            connectionId = connectionId,
            workspaceId = workspaceId,
            issuerId = issuerId,
            externalChannelId = externalChannelId,
            name = name,
            active = active,
            chatType = chatType,
            description = description,
            channelLink = channelLink,
            timestamp = timestamp
        )
    }
}
