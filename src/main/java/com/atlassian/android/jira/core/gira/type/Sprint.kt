/*
 * Builds the Apollo descriptor for GraphQL object type Sprint, without interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class Sprint {
  companion object {
    val type: ObjectType = ObjectType.Builder("Sprint")
        .build()
  }
}
