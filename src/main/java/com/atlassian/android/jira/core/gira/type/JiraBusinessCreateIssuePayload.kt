/*
 * Describes the GraphQL object type JiraBusinessCreateIssuePayload to Apollo and records that it
 * implements the Payload interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraBusinessCreateIssuePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraBusinessCreateIssuePayload")
          .interfaces(listOf(
            com.atlassian.android.jira.core.gira.type.Payload.type
          ))
          .build()
  }
}
