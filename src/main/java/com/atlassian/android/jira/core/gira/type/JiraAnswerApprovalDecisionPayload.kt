/*
 * Describes the GraphQL object type JiraAnswerApprovalDecisionPayload for Apollo, declared as
 * implementing the Payload interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraAnswerApprovalDecisionPayload {
  companion object {
    /**
     * Built once in the companion, so every reference shares this single ObjectType instance.
     */
    val type: ObjectType = ObjectType.Builder("JiraAnswerApprovalDecisionPayload")
        .interfaces(listOf(Payload.type))
        .build()
  }
}
