/*
 * Declares the GraphQL object type TownsquareProject, which implements both
 * HasMercuryProjectFields and Node, for Apollo generated code.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TownsquareProject {
  companion object {
    val type: ObjectType = ObjectType.Builder("TownsquareProject").
        interfaces(listOf(HasMercuryProjectFields.type, Node.type)).
        build()
  }
}
