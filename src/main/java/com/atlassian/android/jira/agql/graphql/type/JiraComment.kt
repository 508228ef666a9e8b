/*
 * Declares "JiraComment" as a GraphQL interface type that has no parent interfaces.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class JiraComment {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraComment").build()
  }
}
