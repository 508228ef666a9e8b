/*
 * Describes one template by type, key, name, description and icon URL, plus its ordered list of
 * info pages.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestProjectTemplate(
    val projectTypeKey: String,
    val projectTypeDisplay: String,
    val key: String,
    val name: String,
    val description: String,
    val iconUrl: String,
    val infoPages: List<RestProjectCreateInfoPage>
)
