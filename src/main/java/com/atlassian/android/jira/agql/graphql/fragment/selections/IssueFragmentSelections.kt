/*
 * Describes the issue fragment: id, issueId, key, and a fieldsByIdOrAlias list that asks for four
 * named fields in one call. Each returned element is a JiraIssueField, and its __typename decides
 * which of four type-conditioned fragments applies. Each fragment adds one nested value: text,
 * issue type, status or priority. The issue type, status and priority values spread __root lists
 * from sibling objects, so editing JiraStatusFragmentSelections and the others changes what this
 * fragment reads. Private lists are declared innermost first because object properties initialize
 * in order.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraIssueField
import com.atlassian.android.jira.agql.graphql.type.JiraIssueType
import com.atlassian.android.jira.agql.graphql.type.JiraPriority
import com.atlassian.android.jira.agql.graphql.type.JiraStatus

object IssueFragmentSelections {
  private val __onJiraSingleLineTextField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "text",
          type = GraphQLString.type
      ).build()
  )

  /**
   * __typename is selected next to the fragment so the runtime can check it against possibleTypes
   * before applying JiraIssueTypeFragmentSelections. The status and priority lists repeat this
   * pattern.
   */
  private val __issueType: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraIssueType",
          possibleTypes = listOf("JiraIssueType")
      ).selections(JiraIssueTypeFragmentSelections.__root).build()
  )

  private val __onJiraIssueTypeField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueType",
          type = JiraIssueType.type
      ).selections(__issueType).build()
  )

  private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraStatus",
          possibleTypes = listOf("JiraStatus")
      ).selections(JiraStatusFragmentSelections.__root).build()
  )

  /**
   * Unlike issueType and priority, status is declared non-null, so a null status is not accepted
   * for a JiraStatusField element.
   */
  private val __onJiraStatusField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "status",
          type = JiraStatus.type.notNull()
      ).selections(__status).build()
  )

  private val __priority: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraPriority",
          possibleTypes = listOf("JiraPriority")
      ).selections(JiraPriorityFragmentSelections.__root).build()
  )

  private val __onJiraPriorityField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "priority",
          type = JiraPriority.type
      ).selections(__priority).build()
  )

  /**
   * id is selected for every element whatever its type. An element whose __typename matches none
   * of the four conditions yields only __typename and id.
   */
  private val __fieldsByIdOrAlias: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSingleLineTextField",
          possibleTypes = listOf("JiraSingleLineTextField")
      ).selections(__onJiraSingleLineTextField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraIssueTypeField",
          possibleTypes = listOf("JiraIssueTypeField")
      ).selections(__onJiraIssueTypeField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraStatusField",
          possibleTypes = listOf("JiraStatusField")
      ).selections(__onJiraStatusField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraPriorityField",
          possibleTypes = listOf("JiraPriorityField")
      ).selections(__onJiraPriorityField).build()
  )

  /**
   * Both arguments are literal values, and Apollo includes a field's arguments in its cache field
   * key. Changing the id list, its order or the flag therefore leaves data cached under the old
   * arguments unreachable through this selection.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "issueId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "fieldsByIdOrAlias",
          type = JiraIssueField.type.list()
      ).arguments(listOf(
          CompiledArgument.Builder("idsOrAliases", listOf("summary", "issuetype", "status", "priority")).build(),
          CompiledArgument.Builder("ignoreMissingFields", true).build()
      )).selections(__fieldsByIdOrAlias).build()
  )
}
