/*
 * Describes, as Apollo compiled selections, the fields requested when viewing a Jira issue by its
 * ARI: a single root jira field whose three children fetch the issue's item containers, the issue
 * with its fields, and the global time-tracking flag. Each private list is the selection set of
 * one field and is nested into its parent through selections, so the tree is read from __root
 * downward. Child lists come before their parents because object properties initialize top to
 * bottom and each parent reads its children as it is built.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.JiraIssueFieldOrderSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.JiraIssueWithFieldsSelections
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraIssue
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemContainersResult
import com.atlassian.android.jira.agql.graphql.type.JiraQuery
import com.atlassian.android.jira.agql.graphql.type.JiraTimeTrackingSettings

public object AggJiraAndroidGetViewIssueByIdQuerySelections {
  /**
   * A non-null __typename sits beside the fragment so the response can show which of the union's
   * two listed types came back; the fragment's fields apply only when the type is one of those
   * listed.
   */
  private val __issueContainersByType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemContainersResult",
    possibleTypes = listOf("JiraIssueItemContainers", "QueryError")
    ).selections(
      selections = JiraIssueFieldOrderSelections.__root
    ).build()
  )

  /**
   * Same typename-plus-fragment pattern, here with one possible type and the shared
   * issue-with-fields selection.
   */
  private val __issueById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssue",
    possibleTypes = listOf("JiraIssue")
    ).selections(
      selections = JiraIssueWithFieldsSelections.__root
    ).build()
  )

  /**
   * The flag has no notNull, so a null value in the response is accepted.
   */
  private val __globalTimeTrackingSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isJiraConfiguredTimeTrackingEnabled",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The issueARI variable feeds both the containers input and the issueById argument, so both
   * results describe the same issue; systemContainerTypes is a fixed list sent unchanged with
   * every request.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueContainersByType",
      type = JiraIssueItemContainersResult.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            name = "input",
            value = mapOf<String, Any>(
              "issueId" to CompiledVariable("issueARI"),
              "systemContainerTypes" to listOf("REQUEST_PORTAL","CONTENT","PRIMARY","SECONDARY")
            )
          ).build()
        )
      )
      .selections(
        selections = __issueContainersByType
      )
      .build(),
    CompiledField.Builder(
      name = "issueById",
      type = JiraIssue.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("issueARI")
          ).build()
        )
      )
      .selections(
        selections = __issueById
      )
      .build(),
    CompiledField.Builder(
      name = "globalTimeTrackingSettings",
      type = JiraTimeTrackingSettings.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            name = "cloudId",
            value = CompiledVariable("cloudID")
          ).build()
        )
      )
      .selections(
        selections = __globalTimeTrackingSettings
      )
      .build()
  )

  /**
   * Only the jira field sits at the top level; everything else hangs beneath it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraQuery.type
    )
      .selections(
        selections = __jira
      )
      .build()
  )
}
