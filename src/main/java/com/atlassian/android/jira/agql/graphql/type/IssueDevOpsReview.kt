/*
 * Holds the Apollo object type descriptor for GraphQL type IssueDevOpsReview.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class IssueDevOpsReview {
  companion object {
    val type: ObjectType = ObjectType.Builder("IssueDevOpsReview").build()
  }
}
