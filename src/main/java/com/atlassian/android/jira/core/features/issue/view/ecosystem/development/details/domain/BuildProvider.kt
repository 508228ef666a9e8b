/*
 * Groups a list of builds under a provider identified by id and name.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

data class BuildProvider(
    val id: String,
    val name: String,
    val url: String?,
    val builds: List<Build>
)
