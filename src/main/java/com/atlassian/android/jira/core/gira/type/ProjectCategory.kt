/*
 * Builds the Apollo descriptor for GraphQL object type ProjectCategory, with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ProjectCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProjectCategory")
        .build()
  }
}
