/*
 * Priority record that carries only an id and an icon URL.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

data class RestBacklogPriority(val id: Long, val iconUrl: String)
