/*
 * Declares the "JiraComponent" object type for Apollo, which implements the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraComponent {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraComponent")
        .interfaces(listOf(Node.type)).build()
  }
}
