/*
 * Describes the union ApprovalActivityValueUnion over three object types: ApprovalCompleted,
 * ApprovalCreated and ApproverDecision.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class ApprovalActivityValueUnion {
  companion object {
    val type: UnionType = UnionType("ApprovalActivityValueUnion",
        ApprovalCompleted.type,
        ApprovalCreated.type,
        ApproverDecision.type)
  }
}
