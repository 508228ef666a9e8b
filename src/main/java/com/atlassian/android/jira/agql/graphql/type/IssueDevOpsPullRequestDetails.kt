/*
 * Holds the Apollo object type descriptor, built by name, for GraphQL type
 * IssueDevOpsPullRequestDetails.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class IssueDevOpsPullRequestDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("IssueDevOpsPullRequestDetails").build()
  }
}
