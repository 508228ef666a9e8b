/*
 * Holds the Apollo object type descriptor for the GraphQL type IssueDevOpsBuildProvider.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class IssueDevOpsBuildProvider {
  companion object {
    val type: ObjectType = ObjectType.Builder("IssueDevOpsBuildProvider").build()
  }
}
