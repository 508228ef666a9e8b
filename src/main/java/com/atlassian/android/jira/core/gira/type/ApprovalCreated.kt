/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ApprovalCreated.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ApprovalCreated {
  companion object {
    val type: ObjectType = ObjectType.Builder("ApprovalCreated").build()
  }
}
