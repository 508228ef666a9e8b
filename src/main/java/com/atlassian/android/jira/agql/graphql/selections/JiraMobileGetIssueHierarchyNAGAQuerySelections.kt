/*
 * Describes, as an Apollo compiled selection tree, the shape of a query that loads one issue by
 * the `issueId` variable, along with its parent issue, its issue type and its child issues.
 * `__root` is the public entry point. Each private list holds the sub-selections of one field and
 * is nested into the list above it: parent issue and issue type feed `fieldsById`, child issues
 * feed `childIssues`, and both end up under `issueById` and then `jira`. Kotlin object properties
 * initialize in textual order, so each list must be declared below the lists it references, or it
 * would capture a null.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.IssueFragmentSelections
import com.atlassian.android.jira.agql.graphql.fragment.selections.JiraIssueTypeFragmentSelections
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraChildIssues
import com.atlassian.android.jira.agql.graphql.type.JiraIssue
import com.atlassian.android.jira.agql.graphql.type.JiraIssueConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueEdge
import com.atlassian.android.jira.agql.graphql.type.JiraIssueField
import com.atlassian.android.jira.agql.graphql.type.JiraIssueFieldConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueFieldEdge
import com.atlassian.android.jira.agql.graphql.type.JiraIssueType
import com.atlassian.android.jira.agql.graphql.type.JiraQuery

/**
 * Holds no mutable state; every list is built once, when the object is first accessed.
 */
object JiraMobileGetIssueHierarchyNAGAQuerySelections {
  /**
   * `__typename` is requested next to the `JiraIssue` fragment so the response can be matched
   * against the fragment's type condition. The issue's own fields come from the shared
   * IssueFragment selections.
   */
  private val __parentIssue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraIssue",
          possibleTypes = listOf("JiraIssue")
      ).selections(IssueFragmentSelections.__root).build()
  )

  /**
   * Applies only when a field node turns out to be a JiraParentIssueField. `parentIssue` is
   * nullable, so an issue with no parent gives null here rather than failing.
   */
  private val __onJiraParentIssueField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "parentIssue",
          type = JiraIssue.type
      ).selections(__parentIssue).build()
  )

  /**
   * Same pattern as the parent issue: the typename plus the shared JiraIssueType fragment.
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

  /**
   * Used only for nodes whose typename is JiraIssueTypeField; `issueType` is nullable.
   */
  private val __onJiraIssueTypeField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueType",
          type = JiraIssueType.type
      ).selections(__issueType).build()
  )

  /**
   * Each field node is polymorphic, and `__typename` decides which inline fragment applies. The
   * two fragments match the two ids requested in `__issueById`, "parent" and "issuetype". A node
   * of any other field type comes back with only its typename.
   */
  private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraParentIssueField",
          possibleTypes = listOf("JiraParentIssueField")
      ).selections(__onJiraParentIssueField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraIssueTypeField",
          possibleTypes = listOf("JiraIssueTypeField")
      ).selections(__onJiraIssueTypeField).build()
  )

  /**
   * `node` is a nullable JiraIssueField, so an edge can carry no node at all.
   */
  private val __edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssueField.type
      ).selections(__node).build()
  )

  /**
   * `edges` is a nullable list with nullable entries, so readers must handle both a missing list
   * and null edges.
   */
  private val __fieldsById: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueFieldEdge.type.list()
      ).selections(__edges).build()
  )

  /**
   * Same content as `__parentIssue`. The trailing 1 only keeps the name distinct from `__node`,
   * since each nesting level gets its own list.
   */
  private val __node1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraIssue",
          possibleTypes = listOf("JiraIssue")
      ).selections(IssueFragmentSelections.__root).build()
  )

  private val __edges1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node1).build()
  )

  /**
   * Child issues arrive as a connection: issues, then edges, then node, and each level is
   * nullable.
   */
  private val __issues: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges1).build()
  )

  /**
   * Selected only when the children fit within the limit; in that case the issues themselves are
   * returned.
   */
  private val __onJiraChildIssuesWithinLimit: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issues",
          type = JiraIssueConnection.type
      ).selections(__issues).build()
  )

  /**
   * When the children exceed the limit, only a nullable `search` string is returned instead of the
   * issues.
   */
  private val __onJiraChildIssuesExceedingLimit: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "search",
          type = GraphQLString.type
      ).build()
  )

  /**
   * `childIssues` is resolved by `__typename` against two single-type conditions, so at most one
   * branch applies per response: the issue list for WithinLimit, or the search string for
   * ExceedingLimit.
   */
  private val __childIssues: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraChildIssuesWithinLimit",
          possibleTypes = listOf("JiraChildIssuesWithinLimit")
      ).selections(__onJiraChildIssuesWithinLimit).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraChildIssuesExceedingLimit",
          possibleTypes = listOf("JiraChildIssuesExceedingLimit")
      ).selections(__onJiraChildIssuesExceedingLimit).build()
  )

  /**
   * `issueId` and `key` are non-null. The `ids` argument of `fieldsById` is a literal list built
   * into the selection, not a variable. Changing which fields are fetched therefore means editing
   * this list and the fragments in `__node` together.
   */
  private val __issueById: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "fieldsById",
          type = JiraIssueFieldConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "ids",
              value = listOf("parent", "issuetype")
          ).build()
      )).selections(__fieldsById).build(),
      CompiledField.Builder(
          name = "childIssues",
          type = JiraChildIssues.type
      ).selections(__childIssues).build()
  )

  /**
   * The query's only variable, `issueId`, is bound here as the `id` argument of `issueById`.
   */
  private val __jira: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueById",
          type = JiraIssue.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "id",
              value = CompiledVariable("issueId")
          ).build()
      )).selections(__issueById).build()
  )

  /**
   * Public entry point, with a single `jira` root field.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "jira",
          type = JiraQuery.type
      ).selections(__jira).build()
  )
}
