/*
 * Holds Apollo's descriptor for the GraphQL object type JiraServiceManagementComment, which
 * implements both JiraComment and Node.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraServiceManagementComment {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraServiceManagementComment")
        .interfaces(listOf(JiraComment.type, Node.type))
        .build()
  }
}
