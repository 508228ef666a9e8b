/*
 * Builds the Apollo descriptor for GraphQL object type PriorityFieldValue, with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class PriorityFieldValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("PriorityFieldValue")
        .build()
  }
}
