/*
 * Holds the chat channel to display and the numeric id of the issue it belongs to.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.domain.ChatChannel

data class ChatChannelFieldContent(
    val chatChannel: ChatChannel,
    val issueId: Long
)
