/*
 * Plain record of one chat channel kept in the local data layer.
 */
package com.atlassian.android.jira.core.incidents.data.local

import org.joda.time.DateTime

/**
 * Only description is nullable; every other field is required.
 */
data class DbChatChannel(
    val connectionId: String,
    val workspaceId: String,
    val issuerId: String,
    val externalChannelId: String,
    val name: String,
    val active: Boolean,
    val chatType: String,
    val description: String?,
    val channelLink: String,
    val timestamp: DateTime
)
