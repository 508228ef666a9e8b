/*
 * A single group in the request; its types default to RestQuickAccessTypes, while the limit must
 * be supplied.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

data class RestQuickAccessGroups(
    val types: List<String> = RestQuickAccessTypes,
    val limit: Int
)
