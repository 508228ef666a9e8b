/*
 * Holds an issue key parsed from a link, with an optional comment id and source URL.
 */
package com.atlassian.android.jira.core.features.deeplink

data class IssueLinkDetails(
    val issueKey: String,
    val commentId: Long? = null,
    val originalURL: String? = null
)
