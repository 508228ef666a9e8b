/*
 * Pairs a field id with an entitlement input for a GraphQL field update.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraEntitlementFieldInput(
    val fieldId: String,
    val entitlement: JiraEntitlementInput,
)
