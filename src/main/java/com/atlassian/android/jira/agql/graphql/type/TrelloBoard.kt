/*
 * Declares the GraphQL object type TrelloBoard, which implements Node, for Apollo generated code.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TrelloBoard {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrelloBoard").
        interfaces(listOf(Node.type)).
        build()
  }
}
