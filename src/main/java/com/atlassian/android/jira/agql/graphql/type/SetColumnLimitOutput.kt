/*
 * Describes the SetColumnLimitOutput schema object type and declares that it implements
 * MutationResponse.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SetColumnLimitOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SetColumnLimitOutput")
      .interfaces(listOf(MutationResponse.type))
      .build()
  }
}
