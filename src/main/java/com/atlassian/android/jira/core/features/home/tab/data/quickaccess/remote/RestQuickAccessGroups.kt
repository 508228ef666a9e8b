/*
 * Request part pairing entity types, by default all four shared ones, with a limit.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote

data class RestQuickAccessGroups(
    val types: List<String> = RestQuickAccessTypes,
    val limit: Int
)
