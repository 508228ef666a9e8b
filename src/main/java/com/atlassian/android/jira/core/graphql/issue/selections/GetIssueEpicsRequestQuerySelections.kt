/*
 * Lays out the response shape of the epic lookup query as compiled selections, running from
 * issue(issueIdOrKey) through agile to epicIssues. For each epic it selects an id, a key and a
 * fields object with the summary, issue type and status. The issue type and status fields are not
 * listed here; they come from shared fragment selections guarded by a type condition, so they stay
 * in step with any other query that uses the same fragments. __root is the only public list.
 */
package com.atlassian.android.jira.core.graphql.issue.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.fragment.selections.IssueTypeFragSelections
import com.atlassian.android.jira.core.graphql.fragment.selections.StatusFieldFragSelections
import com.atlassian.android.jira.core.graphql.type.AgileExpansion
import com.atlassian.android.jira.core.graphql.type.Fields
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Issue
import com.atlassian.android.jira.core.graphql.type.IssueRefJsonBean
import com.atlassian.android.jira.core.graphql.type.IssueType
import com.atlassian.android.jira.core.graphql.type.StatusJsonBean

object GetIssueEpicsRequestQuerySelections {
  /**
   * __typename is selected next to the fragment so a reader can check the concrete type against
   * possibleTypes; here the only match is IssueType.
   */
  private val __issuetype: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IssueType",
      possibleTypes = listOf("IssueType")
    ).selections(IssueTypeFragSelections.__root).build()
  )

  /**
   * Follows the same pattern as issuetype, but this fragment applies only when the type is
   * StatusJsonBean.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StatusJsonBean",
      possibleTypes = listOf("StatusJsonBean")
    ).selections(StatusFieldFragSelections.__root).build()
  )

  /**
   * The schema field is spelled issuetype in lower case while its type is IssueType, and responses
   * use the lower-case key.
   */
  private val __fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "summary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "issuetype",
      type = IssueType.type
    ).selections(__issuetype).build(),
    CompiledField.Builder(
      name = "status",
      type = StatusJsonBean.type
    ).selections(__status).build()
  )

  /**
   * Each epic entry may be null, and so may each of its fields.
   */
  private val __epicIssues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fields",
      type = Fields.type
    ).selections(__fields).build()
  )

  /**
   * list() without notNull() on the element type allows both a null list and null entries inside
   * it.
   */
  private val __agile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "epicIssues",
      type = IssueRefJsonBean.type.list()
    ).selections(__epicIssues).build()
  )

  private val __issue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "agile",
      type = AgileExpansion.type
    ).selections(__agile).build()
  )

  /**
   * issueIdOrKey is bound from the query variables under exactly that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issue",
      type = Issue.type
    ).arguments(listOf(
      CompiledArgument.Builder(name = "issueIdOrKey", value = CompiledVariable("issueIdOrKey")).build()
    )).selections(__issue).build()
  )
}
