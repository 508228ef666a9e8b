/*
 * Registers IssueTable as a plain GraphQL object type with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IssueTable {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "IssueTable").build() 
  }
}
