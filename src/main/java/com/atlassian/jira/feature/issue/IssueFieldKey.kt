package com.atlassian.jira.feature.issue

/**
 * The key of an issue field, as the server names it; keys the field contents fetched by key.
 */
@JvmInline
value class IssueFieldKey(val value: String)
