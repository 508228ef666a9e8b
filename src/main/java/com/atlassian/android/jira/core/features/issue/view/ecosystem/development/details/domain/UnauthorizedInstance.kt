/*
 * An instance listed apart from authorized ones, with name, id and base URL.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

data class UnauthorizedInstance(
    val name: String,
    val id: String,
    val baseUrl: String
)
