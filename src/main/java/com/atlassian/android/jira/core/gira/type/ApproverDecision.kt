/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type ApproverDecision.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ApproverDecision {
  companion object {
    val type: ObjectType = ObjectType.Builder("ApproverDecision").build()
  }
}
