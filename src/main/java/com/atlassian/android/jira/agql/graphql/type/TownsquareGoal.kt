/*
 * Declares the GraphQL object type TownsquareGoal, which implements Node, for Apollo generated
 * code.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TownsquareGoal {
  companion object {
    val type: ObjectType = ObjectType.Builder("TownsquareGoal").
        interfaces(listOf(Node.type)).
        build()
  }
}
