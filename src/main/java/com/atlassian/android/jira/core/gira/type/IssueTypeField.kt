/*
 * Registers IssueTypeField as a GraphQL object type for Apollo, implementing the BaseIssueField
 * interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IssueTypeField {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "IssueTypeField")
			.interfaces(listOf(BaseIssueField.type))
			.build() 
  }
}
