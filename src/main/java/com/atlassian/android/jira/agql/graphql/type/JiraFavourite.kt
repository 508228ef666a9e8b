/*
 * Declares the "JiraFavourite" union over seven types: board, custom and system filters,
 * dashboard, plan, project and service management queue.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraFavourite {
  companion object {
    val type: UnionType = UnionType("JiraFavourite", JiraBoard.type,
        JiraCustomFilter.type, JiraDashboard.type, JiraPlan.type,
        JiraProject.type, JiraServiceManagementQueue.type, JiraSystemFilter.type)
  }
}
