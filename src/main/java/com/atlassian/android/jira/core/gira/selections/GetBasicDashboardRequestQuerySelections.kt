/*
 * Describes, as Apollo compiled selections, a query that fetches one dashboard by id and reads
 * only its title.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.atlassian.android.jira.core.gira.type.Dashboard
import com.atlassian.android.jira.core.gira.type.GraphQLString

public object GetBasicDashboardRequestQuerySelections {
  private val __dashboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * The dashboardId argument is bound to the query variable id. The dashboard object and its title
   * are both nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dashboard",
      type = Dashboard.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "dashboardId",
        value = CompiledVariable("id")
      ).build(),
    )).selections(__dashboard).build(),
  )
}
