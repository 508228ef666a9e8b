/*
 * Describes, as Apollo compiled selections, a query that fetches one `twoDimensionalStats` table:
 * a title, a total count and rows of cells, each cell holding a JQL string and a display value.
 * The nested lists are declared innermost first, so Kotlin's top-to-bottom initialization has each
 * one ready before it is used.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.TwoDimensionalCell
import com.atlassian.android.jira.core.gira.type.TwoDimensionalRow
import com.atlassian.android.jira.core.gira.type.TwoDimensionalStats

public object GetTwoDimensionalStatsRequestQuerySelections {
  /**
   * A cell's `jql` and `value` are both nullable strings; `value` is text even when it shows a
   * number.
   */
  private val __onTwoDimensionalCell: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "jql",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Cell fields are read only when the cell's `__typename` is `TwoDimensionalCell`.
   */
  private val __cells: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "TwoDimensionalCell",
        possibleTypes = listOf("TwoDimensionalCell")
      ).selections(__onTwoDimensionalCell).build()
  )

  /**
   * `cells` is a nullable list, but its elements are non-null.
   */
  private val __onTwoDimensionalRow: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "cells",
        type = TwoDimensionalCell.type.notNull().list()
      ).selections(__cells).build()
  )

  /**
   * Row fields are read only when the row's `__typename` is `TwoDimensionalRow`.
   */
  private val __rows: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "TwoDimensionalRow",
        possibleTypes = listOf("TwoDimensionalRow")
      ).selections(__onTwoDimensionalRow).build()
  )

  /**
   * The table's `title`, `totalCount` and `rows` are each nullable; `rows` holds non-null
   * elements.
   */
  private val __twoDimensionalStats: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "rows",
        type = TwoDimensionalRow.type.notNull().list()
      ).selections(__rows).build()
  )

  /**
   * All three arguments (`moduleId`, `moduleType`, `params`) come from variables, so one selection
   * serves every module.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "twoDimensionalStats",
        type = TwoDimensionalStats.type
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
      .selections(__twoDimensionalStats).build()
  )
}
