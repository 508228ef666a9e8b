/*
 * Describes the selections for fetching the issue create layout of a project and issue type,
 * reusing the shared layout selections from IssueCreateLayoutFragmentSelections.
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

public object GetIssueCreateLayoutQuerySelections {
  /**
   * The result may be a type other than JiraIssueCreateLayout; in that case only __typename is
   * read, and the shared layout selections apply only on a match.
   */
  private val __jiraIssueCreateLayout: List<CompiledSelection> = listOf(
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
   * layoutFilter is a fixed literal, so every request asks for USER_CONFIGURED_LAYOUT; only
   * issueType and project come from query variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jiraIssueCreateLayout",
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
        name = "project",
        value = CompiledVariable("project")
      ).build()
    ))
    .selections(__jiraIssueCreateLayout)
    .build()
  )
}
