/*
 * Holds the key string that names the Slack chat type.
 */
package com.atlassian.android.jira.core.incidents.data

const val CHAT_TYPE_KEY_SLACK: String = "slack"
