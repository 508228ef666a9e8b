/*
 * Defines module-internal analytics attribute keys for approval counts and the decision, plus the
 * two string values a decision attribute can take.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.analytics

internal const val ATTR_MIN_NUMBER_OF_APPROVAL_TO_PASS = "approvalsRequired"
internal const val ATTR_NUMBER_OF_REQUESTED_APPROVERS = "approversAssigned"
internal const val ATTR_NUMBER_OF_APPROVED_DECISIONS = "decisionsSubmitted"
internal const val ATTR_DECISION = "decision"
internal const val ATTR_VALUE_DECISION_APPROVE = "approve"
internal const val ATTR_VALUE_DECISION_DECLINE = "decline"
