/*
 * Declares the GraphQL object type TrelloCard, which implements Node, for Apollo generated code.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TrelloCard {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrelloCard").
        interfaces(listOf(Node.type)).
        build()
  }
}
