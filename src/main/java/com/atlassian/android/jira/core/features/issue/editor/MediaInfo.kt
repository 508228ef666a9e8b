/*
 * Groups a client id, token and endpoint URL into one immutable value.
 */
package com.atlassian.android.jira.core.features.issue.editor

data class MediaInfo(
    val clientId: String,
    val token: String,
    val endpointUrl: String
)
