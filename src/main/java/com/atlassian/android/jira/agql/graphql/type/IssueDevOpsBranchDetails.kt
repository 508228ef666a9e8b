/*
 * Holds the Apollo object type descriptor for the GraphQL type IssueDevOpsBranchDetails.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class IssueDevOpsBranchDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("IssueDevOpsBranchDetails").build()
  }
}
