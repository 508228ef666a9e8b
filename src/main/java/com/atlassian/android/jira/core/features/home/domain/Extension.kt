/*
 * Wraps an issue key as a single required, non-null string.
 */
package com.atlassian.android.jira.core.features.home.domain

data class Extension(
    val issueKey: String
)
