/*
 * Apollo compiled selections for the issue-table parameters fragment: the table's column fields,
 * its sort order and its page size. The private lists for fields and sortBy are nested into the
 * public __root.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IssueTableField
import com.atlassian.android.jira.core.gira.type.OrderDirection
import com.atlassian.android.jira.core.gira.type.SortField

object IssueTableParametersFragmentSelections {
  private val __fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  private val __sortBy: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "field",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "direction",
          type = OrderDirection.type
      ).build()
  )

  /**
   * Every top-level field here is nullable, and so is each entry in fields, because
   * IssueTableField.type.list() has no notNull. A parameter set may therefore omit columns,
   * sorting or pageSize. Inside a column, only key is required.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fields",
          type = IssueTableField.type.list()
      ).selections(__fields).build(),
      CompiledField.Builder(
          name = "sortBy",
          type = SortField.type
      ).selections(__sortBy).build(),
      CompiledField.Builder(
          name = "pageSize",
          type = GraphQLInt.type
      ).build()
  )
}
