/*
 * Request payload that carries the list of groups to query.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

data class RestQuickAccessBody(
    val groups: List<RestQuickAccessGroups>
)
