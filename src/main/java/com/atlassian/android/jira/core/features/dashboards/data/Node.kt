/*
 * Groups a dashboard's gadgets with an id, dashboard id and title.
 */
package com.atlassian.android.jira.core.features.dashboards.data

data class Node(
    val id: String,
    val dashboardId: String,
    val title: String,
    val gadgets: List<Gadget>

)
