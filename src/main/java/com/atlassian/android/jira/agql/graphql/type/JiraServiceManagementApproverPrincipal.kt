/*
 * Describes the GraphQL union JiraServiceManagementApproverPrincipal, whose two member types are
 * the group and the user approver principals.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class JiraServiceManagementApproverPrincipal {
  companion object {
    val type: UnionType = UnionType("JiraServiceManagementApproverPrincipal",
        JiraServiceManagementGroupApproverPrincipal.type,
        JiraServiceManagementUserApproverPrincipal.type)
  }
}
