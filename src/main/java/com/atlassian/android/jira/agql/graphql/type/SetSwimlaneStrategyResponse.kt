/*
 * Describes the SetSwimlaneStrategyResponse schema object type and declares that it implements
 * MutationResponse.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SetSwimlaneStrategyResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SetSwimlaneStrategyResponse")
      .interfaces(listOf(MutationResponse.type))
      .build()
  }
}
