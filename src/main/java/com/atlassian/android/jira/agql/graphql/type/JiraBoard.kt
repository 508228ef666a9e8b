/*
 * Declares the "JiraBoard" object type for Apollo and marks it as implementing the Node interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class JiraBoard {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraBoard")
        .interfaces(listOf(Node.type)).build()
  }
}
