/*
 * Describes the selection tree for a board's report overview: `boardScope(boardId)` → `reports` →
 * `overview` → `metadata`. Each level is a nullable object except the `metadata` list, which must
 * be present. `boardId` is read from the operation variables. Only `__root` is public; the private
 * lists are nested beneath it in declaration order.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.BoardScope
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.ReportsOverview
import com.atlassian.android.jira.agql.graphql.type.SoftwareReport
import com.atlassian.android.jira.agql.graphql.type.SoftwareReports

public object GetReportsOverviewQuerySelections {
  /**
   * Per-report metadata. `key`, `isApplicable` and `imageUri` are required, while the two
   * `inapplicable*` strings are nullable even though `isApplicable` itself is not.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isApplicable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUri",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inapplicableReason",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "inapplicableDescription",
      type = GraphQLString.type
    ).build()
  )

  /**
   * `list().notNull()` is the reverse of the wrapping elsewhere: the list must be present, but any
   * entry in it may be null, so readers must handle null items.
   */
  private val __overview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = SoftwareReport.type.list().notNull()
    ).selections(__metadata).build()
  )

  /**
   * `overview` is nullable, so a board's reports may arrive without any metadata list.
   */
  private val __reports: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "overview",
      type = ReportsOverview.type
    ).selections(__overview).build()
  )

  /**
   * `reports` is nullable; when it is null, nothing below it is parsed.
   */
  private val __boardScope: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reports",
      type = SoftwareReports.type
    ).selections(__reports).build()
  )

  /**
   * Entry point. The `boardId` argument is bound to the operation variable of the same name
   * through `CompiledVariable`.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "boardScope",
      type = BoardScope.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "boardId",
        value = CompiledVariable("boardId")
      ).build()
    )).selections(__boardScope).build()
  )
}
