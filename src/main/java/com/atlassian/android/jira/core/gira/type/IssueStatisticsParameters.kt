/*
 * Registers IssueStatisticsParameters as a GraphQL object type that implements the
 * StatisticsParameters interface, so it can appear wherever that interface is expected.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class IssueStatisticsParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "IssueStatisticsParameters")
			.interfaces(listOf(StatisticsParameters.type))
			.build() 
  }
}
