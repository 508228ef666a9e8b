/*
 * Declares the GraphQL object type Board as a name-only static descriptor.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Board {
  companion object {
    val type: ObjectType = ObjectType.Builder("Board").build()
  }
}
