/*
 * Builds the Apollo descriptor for GraphQL object type ProjectComponentValue, with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ProjectComponentValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProjectComponentValue")
        .build()
  }
}
