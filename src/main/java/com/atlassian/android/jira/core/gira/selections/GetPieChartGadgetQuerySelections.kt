/*
 * Describes the selections for reading pie chart statistics for a dashboard gadget: the root
 * piechart field takes the module id, module type and parameters as variables and returns a title,
 * a total and a list of rows.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IssueStatistics
import com.atlassian.android.jira.core.gira.type.Long
import com.atlassian.android.jira.core.gira.type.StatisticsCell

public object GetPieChartGadgetQuerySelections {
  /**
   * Per-slice data for the chart; count and percentage use the custom Long scalar from the gira
   * type package rather than GraphQLInt, and every field here may be null.
   */
  private val __rows: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "count",
      type = Long.type
    )
    .build(),
    CompiledField.Builder(
      name = "jql",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "percentage",
      type = Long.type
    )
    .build()
  )

  /**
   * rows is a nullable list of non-null items, so the list as a whole can be missing but no single
   * entry can be null; title and totalCount are nullable as well.
   */
  private val __piechart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rows",
      type = StatisticsCell.type
    .notNull().list()
    )
    .selections(__rows)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "piechart",
      type = IssueStatistics.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "moduleId",
        value = CompiledVariable("moduleId")
      ).build(),
      CompiledArgument.Builder(
        name = "moduleType",
        value = CompiledVariable("moduleType")
      ).build(),
      CompiledArgument.Builder(
        name = "params",
        value = CompiledVariable("params")
      ).build()
    ))
    .selections(__piechart)
    .build()
  )
}
