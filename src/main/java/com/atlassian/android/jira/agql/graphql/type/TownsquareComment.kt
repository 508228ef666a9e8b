/*
 * Declares the GraphQL object type TownsquareComment, which implements the Node interface, for use
 * by Apollo generated code.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TownsquareComment {
  companion object {
    val type: ObjectType = ObjectType.Builder("TownsquareComment").
        interfaces(listOf(Node.type)).
        build()
  }
}
