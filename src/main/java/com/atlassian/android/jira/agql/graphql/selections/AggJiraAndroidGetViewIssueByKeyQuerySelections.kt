/*
 * Describes, as Apollo compiled selections, the fields requested when viewing a Jira issue by its
 * key within a cloud site: one root jira field whose three children fetch the issue's item
 * containers, the issue with its fields, and the global time-tracking flag. Each private list is
 * one field's selection set, nested into its parent through selections, so the tree is read from
 * __root downward. Children are declared before parents because object properties initialize top
 * to bottom. The cloudID variable is used in all three children, and issueKey in two of them.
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

public object AggJiraAndroidGetViewIssueByKeyQuerySelections {
  /**
   * A non-null __typename beside the fragment lets the response show which of the union's two
   * listed types came back; the fragment's fields apply only to those types.
   */
  private val __issueContainersByTypeByKey: List<CompiledSelection> = listOf(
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
   * Same typename-plus-fragment pattern, with a single possible type and the shared
   * issue-with-fields selection.
   */
  private val __issueByKey: List<CompiledSelection> = listOf(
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
   * No notNull here, so the flag may come back null.
   */
  private val __globalTimeTrackingSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isJiraConfiguredTimeTrackingEnabled",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The containers input and issueByKey both take cloudID and issueKey, so the two results
   * describe the same issue; systemContainerTypes is a fixed list sent unchanged with every
   * request.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueContainersByTypeByKey",
      type = JiraIssueItemContainersResult.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            name = "input",
            value = mapOf<String, Any>(
              "cloudId" to CompiledVariable("cloudID"),
              "issueKey" to CompiledVariable("issueKey"),
              "systemContainerTypes" to listOf("REQUEST_PORTAL","CONTENT","PRIMARY","SECONDARY")
            )
          ).build()
        )
      )
      .selections(
        selections = __issueContainersByTypeByKey
      )
      .build(),
    CompiledField.Builder(
      name = "issueByKey",
      type = JiraIssue.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            name = "cloudId",
            value = CompiledVariable("cloudID")
          ).build(),
          CompiledArgument.Builder(
            name = "key",
            value = CompiledVariable("issueKey")
          ).build()
        )
      )
      .selections(
        selections = __issueByKey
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
