/*
 * Wraps the list of queue categories returned for a project.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestCategories(
    val categories: List<RestCategory>
)
