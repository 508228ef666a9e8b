/*
 * Describes, as a tree of Apollo compiled selections, the response shape of the query that pages
 * through parent candidates for an issue that already exists. Each private list is the selection
 * set of one field and is attached to its parent field with selections(). The tree runs from
 * __root through jira, parentCandidatesWithInfoForExistingIssue, parentCandidates and edges down
 * to each node's fields. Object properties initialize top to bottom, so each list must be declared
 * below every list it references, or it would read null during initialization.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.fragment.selections.JiraIssueTypeFragmentSelections
import com.atlassian.android.jira.core.gira.fragment.selections.JiraPriorityFragmentSelections
import com.atlassian.android.jira.core.gira.fragment.selections.JiraStatusFragmentSelections
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraIssue
import com.atlassian.android.jira.core.gira.type.JiraIssueConnection
import com.atlassian.android.jira.core.gira.type.JiraIssueEdge
import com.atlassian.android.jira.core.gira.type.JiraIssueField
import com.atlassian.android.jira.core.gira.type.JiraIssueType
import com.atlassian.android.jira.core.gira.type.JiraParentCandidatesIssueConnection
import com.atlassian.android.jira.core.gira.type.JiraPriority
import com.atlassian.android.jira.core.gira.type.JiraQuery
import com.atlassian.android.jira.core.gira.type.JiraStatus
import com.atlassian.android.jira.core.gira.type.PageInfo

public object JiraMobileGetParentCandidatesForExistingIssuesQuerySelections {
  /**
   * All four page fields are nullable, so a response may omit any of them. In the usual cursor
   * scheme, a caller passes endCursor back as the after variable to get the next page, while
   * hasNextPage says whether one exists.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage", 
      type = GraphQLBoolean.type
    ).build(), 
    CompiledField.Builder(
      name = "hasPreviousPage", 
      type = GraphQLBoolean.type
    ).build(), 
    CompiledField.Builder(
      name = "startCursor", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "endCursor", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is selected beside an inline fragment whose only possible type is JiraIssueType.
   * The fragment's fields, taken from the shared issue-type fragment selections, apply only when
   * the returned __typename is in possibleTypes.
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
   * Unlike issueType and priority, status is declared non-null, so a status element without a
   * status value does not fit this shape.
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
   * fieldId is non-null and text is nullable, so a text element always carries its id even when it
   * has no text.
   */
  private val __onJiraSingleLineTextField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldId", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "text", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each returned field element is matched by its __typename to at most one of the four fragments.
   * For example, an element typed JiraPriorityField picks up priority and nothing from the other
   * three, and an element whose type matches none of them yields only __typename.
   */
  private val __fieldsByIdOrAlias: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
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
    ).selections(__onJiraPriorityField).build(), 
    CompiledFragment.Builder(
      typeCondition = "JiraSingleLineTextField", 
      possibleTypes = listOf("JiraSingleLineTextField")
    ).selections(__onJiraSingleLineTextField).build()
  )

  /**
   * The two arguments are literals, not variables, so every request asks for the same four ids
   * with ignoreMissingFields true, whatever variables are passed. The result is a nullable list of
   * nullable elements.
   */
  private val __node: List<CompiledSelection> = listOf(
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
      CompiledArgument.Builder(
        name = "idsOrAliases", 
        value = listOf("summary", "issuetype", "status", "priority")
      ).build(), 
      CompiledArgument.Builder(
        name = "ignoreMissingFields", 
        value = true
      ).build()
    )).selections(__fieldsByIdOrAlias).build()
  )

  /**
   * An edge carries only its nullable node and no per-edge cursor, so paging relies on pageInfo
   * alone.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = JiraIssue.type
    ).selections(__node).build()
  )

  /**
   * pageInfo is non-null, but edges may be null or hold null entries.
   */
  private val __parentCandidates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo", 
      type = PageInfo.type.notNull()
    ).selections(__pageInfo).build(), 
    CompiledField.Builder(
      name = "edges", 
      type = JiraIssueEdge.type.list()
    ).selections(__edges).build()
  )

  private val __parentCandidatesWithInfoForExistingIssue: List<CompiledSelection> =
      listOf(CompiledField.Builder(
    name = "parentCandidates", 
    type = JiraIssueConnection.type.notNull()
  ).selections(__parentCandidates).build())

  /**
   * All six arguments are bound to operation variables of the same names. Renaming one side
   * without the other breaks the binding when the variables are resolved.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "parentCandidatesWithInfoForExistingIssue", 
      type = JiraParentCandidatesIssueConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "after", 
        value = CompiledVariable("after")
      ).build(), 
      CompiledArgument.Builder(
        name = "cloudId", 
        value = CompiledVariable("cloudId")
      ).build(), 
      CompiledArgument.Builder(
        name = "excludeDone", 
        value = CompiledVariable("excludeDone")
      ).build(), 
      CompiledArgument.Builder(
        name = "first", 
        value = CompiledVariable("first")
      ).build(), 
      CompiledArgument.Builder(
        name = "key", 
        value = CompiledVariable("key")
      ).build(), 
      CompiledArgument.Builder(
        name = "searchTerm", 
        value = CompiledVariable("searchTerm")
      ).build()
    )).selections(__parentCandidatesWithInfoForExistingIssue).build()
  )

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "jira", 
    type = JiraQuery.type
  ).selections(__jira).build())
}
