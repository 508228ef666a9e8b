/*
 * Holds one chat channel's identifiers, display fields and active flag.
 */
package com.atlassian.android.jira.core.incidents.domain

import org.joda.time.DateTime

/**
 * Equality covers all ten properties, timestamp included; only description is nullable.
 */
data class ChatChannel(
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
