/*
 * Describes the response tree of a query that loads one issue's edit metadata under jira, fetching
 * the issue either by key or by ARI. The includeById variable picks the branch, and both branches
 * reuse the shared JiraIssueFieldsEditMetaSelections fragment for the issue's fields.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.JiraIssueFieldsEditMetaSelections
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraIssue
import com.atlassian.android.jira.agql.graphql.type.JiraQuery

public object JiraAndroidGetIssueFieldEditMetaQuerySelections {
  /**
   * Issue body for the by-key branch: __typename plus an inline fragment on JiraIssue whose fields
   * come from the shared edit-meta fragment; __issueById below is an identical list.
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
      selections = JiraIssueFieldsEditMetaSelections.__root
    ).build(),
  )

  private val __issueById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssue",
      possibleTypes = listOf("JiraIssue")
    ).selections(
      selections = JiraIssueFieldsEditMetaSelections.__root
    ).build(),
  )

  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueByKey",
      type = JiraIssue.type
    ).condition(
      listOf(
        CompiledCondition(
          "includeById",
          true
        )
      )
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "cloudId",
          value = CompiledVariable("cloudID")
        ).build(),
        CompiledArgument.Builder(
          name = "key",
          value = CompiledVariable("issueKey")
        ).build(),
      )
    ).selections(
      selections = __issueByKey
    ).build(),
    CompiledField.Builder(
      name = "issueById",
      type = JiraIssue.type
    ).condition(
      listOf(
        CompiledCondition(
          "includeById",
          false
        )
      )
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("issueARI")
        ).build()
      )
    ).selections(
      selections = __issueById
    ).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraQuery.type
    ).selections(
      selections = __jira
    ).build()
  )
}
