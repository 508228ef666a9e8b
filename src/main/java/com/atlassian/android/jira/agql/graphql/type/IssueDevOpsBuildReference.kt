/*
 * Holds the Apollo object type descriptor for the GraphQL type IssueDevOpsBuildReference.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class IssueDevOpsBuildReference {
  companion object {
    val type: ObjectType = ObjectType.Builder("IssueDevOpsBuildReference").build()
  }
}
