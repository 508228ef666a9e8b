/*
 * Declares "JiraFilter" as a GraphQL interface type that itself extends the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class JiraFilter {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraFilter")
        .interfaces(listOf(Node.type)).build()
  }
}
