/*
 * Describes the SetColumnNameOutput schema object, which implements the MutationResponse
 * interface.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SetColumnNameOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SetColumnNameOutput")
      .interfaces(listOf(MutationResponse.type))
      .build()
  }
}
