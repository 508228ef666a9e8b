/*
 * Registers IssueStatusCategory as a GraphQL object type without any interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IssueStatusCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "IssueStatusCategory").build() 
  }
}
