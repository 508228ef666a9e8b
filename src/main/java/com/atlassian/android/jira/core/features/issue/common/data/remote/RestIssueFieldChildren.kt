/*
 * Pairs an id with a text value, used as one entry of RestIssueFieldValue.children.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

data class RestIssueFieldChildren(
    val id: String,
    val value: String
)
