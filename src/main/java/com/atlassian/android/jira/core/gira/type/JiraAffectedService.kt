/*
 * Registers JiraAffectedService as a GraphQL object type for Apollo, implementing the
 * JiraSelectableValue interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraAffectedService {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "JiraAffectedService")
			.interfaces(listOf(JiraSelectableValue.type))
			.build() 
  }
}
