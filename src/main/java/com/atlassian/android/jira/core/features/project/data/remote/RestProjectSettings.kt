/*
 * Holds a project's name, key and a string-to-string map of avatar URLs.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestProjectSettings(
    val name: String,
    val key: String,
    val avatarUrls: Map<String, String>
)
