/*
 * Builds the Apollo descriptor for GraphQL object type QueryError, without interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class QueryError {
  companion object {
    val type: ObjectType = ObjectType.Builder("QueryError")
        .build()
  }
}
