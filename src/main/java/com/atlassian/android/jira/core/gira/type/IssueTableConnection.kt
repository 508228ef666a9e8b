/*
 * Registers IssueTableConnection as a GraphQL object type that declares no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IssueTableConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "IssueTableConnection").build() 
  }
}
