/*
 * Describes the Sprint object type and declares that it implements the BaseSprint interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Sprint {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Sprint")
      .interfaces(listOf(BaseSprint.type))
      .build()
  }
}
