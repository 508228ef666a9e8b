/*
 * Holds the Apollo object type descriptor for GraphQL type JiraADF.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraADF {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraADF").build()
  }
}
