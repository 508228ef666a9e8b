/*
 * Holds one info page's title, description and image URL as an immutable value.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestProjectCreateInfoPage(
    val title: String,
    val description: String,
    val imageUrl: String
)
