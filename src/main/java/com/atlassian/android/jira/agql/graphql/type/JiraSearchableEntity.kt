/*
 * Describes the GraphQL union JiraSearchableEntity, whose eight member types cover boards, custom
 * and system filters, dashboards, issues, plans, projects and service management queues.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraSearchableEntity {
  companion object {
    val type: UnionType = UnionType("JiraSearchableEntity", JiraBoard.type, JiraCustomFilter.type,
      JiraDashboard.type, JiraIssue.type, JiraPlan.type, JiraProject.type, JiraServiceManagementQueue.type,
      JiraSystemFilter.type)
  }
}
