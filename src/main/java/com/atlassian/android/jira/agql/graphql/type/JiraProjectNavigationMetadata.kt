/*
 * Describes the GraphQL union JiraProjectNavigationMetadata, whose three members are the service
 * management, software and work management navigation metadata object types.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraProjectNavigationMetadata {
  companion object {
    val type: UnionType = UnionType("JiraProjectNavigationMetadata",
      JiraServiceManagementProjectNavigationMetadata.type, JiraSoftwareProjectNavigationMetadata.type,
      JiraWorkManagementProjectNavigationMetadata.type)
  }
}
