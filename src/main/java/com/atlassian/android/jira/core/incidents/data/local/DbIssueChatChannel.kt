/*
 * Room row linking an issue to a chat channel, with the channel's columns embedded in the same
 * table and keyed by issueId plus externalChannelId.
 */
package com.atlassian.android.jira.core.incidents.data.local

import androidx.room.Embedded
import androidx.room.Entity

@Entity(
    tableName = "issue_chat_channels_rel",
    primaryKeys = ["issueId", "externalChannelId"]
)
data class DbIssueChatChannel(
    val issueId: Long,
    @Embedded val chatChannel: DbChatChannel
)
