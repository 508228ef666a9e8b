/*
 * Builds the Apollo descriptor for GraphQL object type SortField, without interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class SortField {
  companion object {
    val type: ObjectType = ObjectType.Builder("SortField")
        .build()
  }
}
