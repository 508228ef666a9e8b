/*
 * Describes a query that asks only for the total number of issues matching a search, fetching no
 * issues themselves, nested under the jira field.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.JiraQuery

public object GetPendingApprovalsCountQuerySelections {
  /**
   * Variable names differ from argument names: cloudID feeds cloudId and input feeds
   * issueSearchInput. The count is a nullable Int, so a missing total is null, not zero.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueSearchTotalCount",
      type = GraphQLInt.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "cloudId",
        value = CompiledVariable("cloudID")
      ).build(),
      CompiledArgument.Builder(
        name = "issueSearchInput",
        value = CompiledVariable("input")
      ).build()
    ))
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraQuery.type
    )
    .selections(__jira)
    .build()
  )
}
