/*
 * One reviewer's name, optional avatar URL and whether they approved.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

data class Reviewer(
    val name: String,
    val avatarUrl: String?,
    val isApproved: Boolean
)
