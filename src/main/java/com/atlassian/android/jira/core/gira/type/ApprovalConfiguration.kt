/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type named ApprovalConfiguration.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ApprovalConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("ApprovalConfiguration").build()
  }
}
