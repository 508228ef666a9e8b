/*
 * Registers IssueKeyField as a GraphQL object type that implements the BaseIssueField interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IssueKeyField {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "IssueKeyField")
			.interfaces(listOf(BaseIssueField.type))
			.build() 
  }
}
