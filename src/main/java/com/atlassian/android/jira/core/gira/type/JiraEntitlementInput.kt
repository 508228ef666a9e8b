/*
 * Holds one entitlement id as a GraphQL input value.
 */
package com.atlassian.android.jira.core.gira.type

data class JiraEntitlementInput(
    val entitlementId: String,
)
