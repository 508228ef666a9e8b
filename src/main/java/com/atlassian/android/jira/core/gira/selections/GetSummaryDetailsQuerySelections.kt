/*
 * Describes the selection tree of a summary query as Apollo compiled selections, so the runtime
 * knows which fields and arguments each response part has. Under `jira`, four aliased
 * `jwmViewItems` calls each read only a `totalCount` for their own JQL variable. Two aliased
 * `jwmItemGroups` calls return issue groups by status and by priority. The lists are built
 * bottom-up, each private list nesting ones declared above it. Kotlin initializes object
 * properties top to bottom, so moving a list below the list that uses it would make that reference
 * null.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.GroupByFieldUnion
import com.atlassian.android.jira.core.gira.type.IssueStatusCategory
import com.atlassian.android.jira.core.gira.type.JWMItemGroup
import com.atlassian.android.jira.core.gira.type.JWMItemGroupConnection
import com.atlassian.android.jira.core.gira.type.JiraQuery
import com.atlassian.android.jira.core.gira.type.JiraWorkManagementViewItemConnectionResult

/**
 * Only `__root` is public; every other property is a building block nested somewhere beneath it.
 */
public object GetSummaryDetailsQuerySelections {
  /**
   * Selected only when the result is a `JiraWorkManagementViewItemConnection`; `totalCount` is a
   * nullable Int, so a missing count comes back as null rather than 0.
   */
  private val __onJiraWorkManagementViewItemConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * `__typename` is non-null and always read, and the inline fragment adds `totalCount` only when
   * the runtime type matches its type condition. For any other concrete type under
   * `JiraWorkManagementViewItemConnectionResult`, only `__typename` is selected.
   */
  private val __jwmViewItems: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "JiraWorkManagementViewItemConnection",
        possibleTypes = listOf("JiraWorkManagementViewItemConnection")
      ).selections(__onJiraWorkManagementViewItemConnection).build()
  )

  /**
   * Same shape as the first `totalCount` list, kept as a separate instance for the `updatedCount`
   * alias.
   */
  private val __onJiraWorkManagementViewItemConnection1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * Selection for `updatedCount`; editing the `doneCount` selection does not change this one,
   * since each alias has its own copy.
   */
  private val __jwmViewItems1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "JiraWorkManagementViewItemConnection",
        possibleTypes = listOf("JiraWorkManagementViewItemConnection")
      ).selections(__onJiraWorkManagementViewItemConnection1).build()
  )

  /**
   * `totalCount` list owned by the `createdCount` alias.
   */
  private val __onJiraWorkManagementViewItemConnection2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * Selection for `createdCount`, same shape as the other three count selections.
   */
  private val __jwmViewItems2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "JiraWorkManagementViewItemConnection",
        possibleTypes = listOf("JiraWorkManagementViewItemConnection")
      ).selections(__onJiraWorkManagementViewItemConnection2).build()
  )

  /**
   * `totalCount` list owned by the `dueCount` alias.
   */
  private val __onJiraWorkManagementViewItemConnection3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * Selection for `dueCount`; the last of the four identical copies.
   */
  private val __jwmViewItems3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "JiraWorkManagementViewItemConnection",
        possibleTypes = listOf("JiraWorkManagementViewItemConnection")
      ).selections(__onJiraWorkManagementViewItemConnection3).build()
  )

  /**
   * All four entries call the same field, `jwmViewItems`, so the aliases (`doneCount`,
   * `updatedCount`, `createdCount`, `dueCount`) are what keep their results apart in the response.
   * Without them the four calls would share one response key despite different arguments. All four
   * share the `cloudId` variable and fix `first` at the literal 0. Because no items are selected,
   * each call yields only the count matching its own JQL variable, e.g. `doneCountJQL` for
   * `doneCount`.
   */
  private val __jira: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "jwmViewItems",
        type = JiraWorkManagementViewItemConnectionResult.type
      )
      .alias("doneCount")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "cloudId",
          value = CompiledVariable("cloudId")
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = 0
        ).build(),
        CompiledArgument.Builder(
          name = "jql",
          value = CompiledVariable("doneCountJQL")
        ).build()
      ))
      .selections(__jwmViewItems).build(),
      CompiledField.Builder(
        name = "jwmViewItems",
        type = JiraWorkManagementViewItemConnectionResult.type
      )
      .alias("updatedCount")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "cloudId",
          value = CompiledVariable("cloudId")
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = 0
        ).build(),
        CompiledArgument.Builder(
          name = "jql",
          value = CompiledVariable("updatedCountJQL")
        ).build()
      ))
      .selections(__jwmViewItems1).build(),
      CompiledField.Builder(
        name = "jwmViewItems",
        type = JiraWorkManagementViewItemConnectionResult.type
      )
      .alias("createdCount")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "cloudId",
          value = CompiledVariable("cloudId")
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = 0
        ).build(),
        CompiledArgument.Builder(
          name = "jql",
          value = CompiledVariable("createdCountJQL")
        ).build()
      ))
      .selections(__jwmViewItems2).build(),
      CompiledField.Builder(
        name = "jwmViewItems",
        type = JiraWorkManagementViewItemConnectionResult.type
      )
      .alias("dueCount")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "cloudId",
          value = CompiledVariable("cloudId")
        ).build(),
        CompiledArgument.Builder(
          name = "first",
          value = 0
        ).build(),
        CompiledArgument.Builder(
          name = "jql",
          value = CompiledVariable("dueCountJQL")
        ).build()
      ))
      .selections(__jwmViewItems3).build()
  )

  /**
   * The status category's `key` is non-null, unlike the nullable `category` field that holds it.
   */
  private val __category: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "key",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Status-specific fields: a nullable `name` and an optional `category` object whose only
   * selected field is `key`.
   */
  private val __onStatusField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "category",
        type = IssueStatusCategory.type
      ).selections(__category).build()
  )

  /**
   * The group's `field` is a `GroupByFieldUnion`; status data is read only when it resolves to
   * `StatusField`, otherwise only `__typename` is selected.
   */
  private val __field: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "StatusField",
        possibleTypes = listOf("StatusField")
      ).selections(__onStatusField).build()
  )

  /**
   * Each status group carries a non-null `id`, the status it represents and a nullable
   * `totalCount` of issues in that group.
   */
  private val __nodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "field",
        type = GroupByFieldUnion.type
      ).selections(__field).build(),
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * `nodes` is a nullable list whose elements are also nullable, since neither level is marked
   * `notNull`.
   */
  private val __jwmItemGroups: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "nodes",
        type = JWMItemGroup.type.list()
      ).selections(__nodes).build()
  )

  /**
   * Priority-specific fields; both `iconUrl` and `name` are nullable strings.
   */
  private val __onPriorityField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "iconUrl",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Same union handling as the status `field` selection, but the fragment matches only
   * `PriorityField`.
   */
  private val __field1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "PriorityField",
        possibleTypes = listOf("PriorityField")
      ).selections(__onPriorityField).build()
  )

  /**
   * Per-group fields for the priority grouping, mirroring the status group shape except for the
   * nested `field` selection.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "field",
        type = GroupByFieldUnion.type
      ).selections(__field1).build(),
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * Nullable list of nullable priority groups.
   */
  private val __jwmItemGroups1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "nodes",
        type = JWMItemGroup.type.list()
      ).selections(__nodes1).build()
  )

  /**
   * Wraps the four aliased count calls under a single `jira` field of type `JiraQuery`.
   */
  private val jiraField: CompiledField = CompiledField.Builder(
      name = "jira",
      type = JiraQuery.type
    )
    .selections(__jira)
    .build()

  /**
   * Aliased as `issuesByStatus` so it can sit beside the priority call, which uses the same field
   * name. `fieldIds` is an empty list and `first` is a literal 50, so neither can be changed
   * through variables; only `issuesByStatusJQL` is supplied by the caller. `groupByFieldId` is
   * "status", matching the `StatusField` fragment used in its nested `field` selection.
   */
  private val issuesByStatusField: CompiledField = CompiledField.Builder(
      name = "jwmItemGroups",
      type = JWMItemGroupConnection.type
    )
    .alias("issuesByStatus")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "fieldIds",
        value = emptyList<Any>()
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = 50
      ).build(),
      CompiledArgument.Builder(
        name = "groupByFieldId",
        value = "status"
      ).build(),
      CompiledArgument.Builder(
        name = "jql",
        value = CompiledVariable("issuesByStatusJQL")
      ).build()
    ))
    .selections(__jwmItemGroups).build()

  /**
   * Same call as `issuesByStatus` with `groupByFieldId` "priority" and the `issuesByPriorityJQL`
   * variable. Its nested selection expects a `PriorityField`, so changing the grouping here needs
   * a matching change to that fragment.
   */
  private val issuesByPriorityField: CompiledField = CompiledField.Builder(
      name = "jwmItemGroups",
      type = JWMItemGroupConnection.type
    )
    .alias("issuesByPriority")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "fieldIds",
        value = emptyList<Any>()
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = 50
      ).build(),
      CompiledArgument.Builder(
        name = "groupByFieldId",
        value = "priority"
      ).build(),
      CompiledArgument.Builder(
        name = "jql",
        value = CompiledVariable("issuesByPriorityJQL")
      ).build()
    ))
    .selections(__jwmItemGroups1).build()

  /**
   * Top-level selection in response order: the `jira` counts, then status groups, then priority
   * groups.
   */
  public val __root: List<CompiledSelection> = listOf(
      jiraField,
      issuesByStatusField,
      issuesByPriorityField
  )
}
