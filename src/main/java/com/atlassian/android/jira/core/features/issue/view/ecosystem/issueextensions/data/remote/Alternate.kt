/*
 * Holds one link's href and its type string, nested under Links.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

data class Alternate(
    val href: String,
    val type: String
)
