/*
 * Holds the Apollo object type descriptor for the GraphQL type IssueDevOpsCommitDetails.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class IssueDevOpsCommitDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("IssueDevOpsCommitDetails").build()
  }
}
