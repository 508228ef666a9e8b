/*
 * Registers IssueLinksField as a GraphQL object type for Apollo, implementing the BaseIssueField
 * interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IssueLinksField {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "IssueLinksField")
			.interfaces(listOf(BaseIssueField.type))
			.build() 
  }
}
