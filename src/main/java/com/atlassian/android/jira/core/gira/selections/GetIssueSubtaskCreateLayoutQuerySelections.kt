/*
 * Describes the selections for fetching the create layout of a subtask, mirroring the issue create
 * layout query with the same result type, the same shared fragment and the same fixed layout
 * filter, plus a parent issue argument.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.fragment.selections.IssueCreateLayoutFragmentSelections
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraIssueCreateLayoutResult

public object GetIssueSubtaskCreateLayoutQuerySelections {
  /**
   * Changes to IssueCreateLayoutFragmentSelections reach this query and the issue create layout
   * query alike, since both select it under the same JiraIssueCreateLayout type condition.
   */
  private val __jiraSubtaskCreationLayout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition =       "JiraIssueCreateLayout",
      possibleTypes = listOf("JiraIssueCreateLayout")
    )
    .selections(IssueCreateLayoutFragmentSelections.__root)
    .build()
  )

  /**
   * parentId is the one argument the issue create query lacks; layoutFilter stays fixed at
   * USER_CONFIGURED_LAYOUT while issueType, parentId and project come from variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jiraSubtaskCreationLayout",
      type = JiraIssueCreateLayoutResult.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "issueType",
        value = CompiledVariable("issueType")
      ).build(),
      CompiledArgument.Builder(
        name = "layoutFilter",
        value = "USER_CONFIGURED_LAYOUT"
      ).build(),
      CompiledArgument.Builder(
        name = "parentId",
        value = CompiledVariable("parentId")
      ).build(),
      CompiledArgument.Builder(
        name = "project",
        value = CompiledVariable("project")
      ).build()
    ))
    .selections(__jiraSubtaskCreationLayout)
    .build()
  )
}
