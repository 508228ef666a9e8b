/*
 * Holds a person's display name and an optional avatar URL.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

data class Author(
    val name: String,
    val avatarUrl: String?
)
