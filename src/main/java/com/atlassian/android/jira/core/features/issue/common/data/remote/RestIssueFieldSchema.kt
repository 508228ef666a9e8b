/*
 * Carries a field schema as a required type string and four optional strings that default to null.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

data class RestIssueFieldSchema(
    val type: String,
    val items: String? = null,
    val custom: String? = null,
    val customId: String? = null,
    val system: String? = null
)
