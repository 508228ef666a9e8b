/*
 * Union whose members are the view-item connection type and QueryError, so a value of this result
 * is one or the other.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class JiraWorkManagementViewItemConnectionResult {
  companion object {
    val type = UnionType("JiraWorkManagementViewItemConnectionResult",
        JiraWorkManagementViewItemConnection.type, QueryError.type)
  }
}
