/*
 * Declares the GraphQL union JiraServiceManagementResponder, whose value is either a team
 * responder or a user responder.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraServiceManagementResponder {
  companion object {
    val type: UnionType =
        UnionType("JiraServiceManagementResponder", JiraServiceManagementTeamResponder.type,
        JiraServiceManagementUserResponder.type)
  }
}
