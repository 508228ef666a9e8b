/*
 * Wraps a list of chat channel records, visible only within this module.
 */
package com.atlassian.android.jira.core.incidents.data.local

internal data class DbChatChannels(val chatChannels: List<DbChatChannel>)
