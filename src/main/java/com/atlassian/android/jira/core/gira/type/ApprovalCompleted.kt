/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ApprovalCompleted.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ApprovalCompleted {
  companion object {
    val type: ObjectType = ObjectType.Builder("ApprovalCompleted").build()
  }
}
