/*
 * Builds the compiled selection tree for the query that lists parent candidates when an issue is
 * being created, shaped like the existing-issue variant everywhere below the top candidates field.
 * Data flows from __root through jira, parentCandidatesWithInfoForNewIssue, parentCandidates and
 * edges down to node, whose field elements are split by __typename into issue type, status,
 * priority and single-line text. The variables differ from the existing-issue variant: there is no
 * issue key, and the candidate field takes issueTypeId and projectId. Each list is referenced only
 * by lists declared after it, which the top-to-bottom initialization of the object requires.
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

public object JiraMobileGetParentCandidatesForNewIssuesQuerySelections {
  /**
   * The page flags and cursors are all nullable. endCursor is the value that fits the after
   * argument for a following request.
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
   * The fragment only applies when the returned __typename equals JiraIssueType, which is why
   * __typename is requested alongside it.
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
   * status is the only non-null value among the three object-valued field kinds; issueType and
   * priority may come back null.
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

  /**
   * priority reuses the shared priority fragment selections through the nested __priority list,
   * gated on __typename like the other two.
   */
  private val __onJiraPriorityField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "priority", 
      type = JiraPriority.type
    ).selections(__priority).build()
  )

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
   * The four inline fragments are mutually exclusive because each lists a single possible type. An
   * element of any other field type contributes nothing beyond __typename.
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
   * Literal arguments fix the requested ids to summary, issuetype, status and priority, and
   * ignoreMissingFields is set to true. Changing either value changes every request, because no
   * variable feeds them.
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

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = JiraIssue.type
    ).selections(__node).build()
  )

  /**
   * The connection pairs a required pageInfo with an optional list of edges; an edge or its node
   * may be null.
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

  /**
   * parentCandidates is non-null inside the new-issue wrapper, although the wrapper field above it
   * is nullable.
   */
  private val __parentCandidatesWithInfoForNewIssue: List<CompiledSelection> =
      listOf(CompiledField.Builder(
    name = "parentCandidates", 
    type = JiraIssueConnection.type.notNull()
  ).selections(__parentCandidates).build())

  /**
   * Seven arguments, each bound to the operation variable of the same name. issueTypeId and
   * projectId take the place of the existing-issue key, while after, first, excludeDone,
   * searchTerm and cloudId match the other variant.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "parentCandidatesWithInfoForNewIssue", 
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
        name = "issueTypeId", 
        value = CompiledVariable("issueTypeId")
      ).build(), 
      CompiledArgument.Builder(
        name = "projectId", 
        value = CompiledVariable("projectId")
      ).build(), 
      CompiledArgument.Builder(
        name = "searchTerm", 
        value = CompiledVariable("searchTerm")
      ).build()
    )).selections(__parentCandidatesWithInfoForNewIssue).build()
  )

  /**
   * Public root that callers hand to Apollo; everything above it is private and is reached only
   * through this list.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "jira", 
    type = JiraQuery.type
  ).selections(__jira).build())
}
