/*
 * Describes the nested layout that a field-order read takes for an issue: a list of containers,
 * each with a container type and a connection of items, where each item is a field, a panel, a
 * group container or a tab container. Group and tab containers hold their own item connections, so
 * the tree goes two item levels deep, and each node picks its fields by __typename through
 * type-conditioned fragments. The private lists build the tree from the bottom up, and __root
 * comes last because each list embeds lists declared above it and object properties initialize in
 * order.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemContainer
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemContainerItem
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemContainerItemConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemContainerItemEdge
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemGroupContainerItem
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemGroupContainerItemConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemGroupContainerItemEdge
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemSystemContainerType
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemTabContainerItem
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemTabContainerItemConnection
import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemTabContainerItemEdge

public object JiraIssueFieldOrderSelections {
  /**
   * These are the leaf selections for a top-level item node: a field item contributes its id, and
   * a panel item contributes its panel id.
   */
  private val __onJiraIssueItemFieldItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldItemId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onJiraIssueItemPanelItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "panelItemId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Copies of the two leaf lists above, kept separate for items inside a group container; editing
   * one set leaves the other unchanged.
   */
  private val __onJiraIssueItemFieldItem1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldItemId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __onJiraIssueItemPanelItem1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "panelItemId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A node inside a group container can match only a field item or a panel item; any other type
   * matches neither fragment and yields only __typename.
   */
  private val __node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemFieldItem",
      possibleTypes = listOf("JiraIssueItemFieldItem")
    ).selections(
      selections = __onJiraIssueItemFieldItem1
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemPanelItem",
      possibleTypes = listOf("JiraIssueItemPanelItem")
    ).selections(
      selections = __onJiraIssueItemPanelItem1
    ).build()
  )

  /**
   * This is the edge level of the group container's connection, where each edge carries one
   * nullable node.
   */
  private val __edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraIssueItemGroupContainerItem.type
    ).selections(
      selections = __node1
    ).build()
  )

  /**
   * No paging cursors or page info are selected at any connection in this file, only edges, so
   * just the items themselves are read.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraIssueItemGroupContainerItemEdge.type.list()
    ).selections(
      selections = __edges1
    ).build()
  )

  /**
   * Fields read when a top-level node is a group container: its id, optional name, the nullable
   * minimised flag and its own item connection.
   */
  private val __onJiraIssueItemGroupContainer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "groupContainerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "minimised",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = JiraIssueItemGroupContainerItemConnection.type
    ).selections(
      selections = __items1
    ).build()
  )

  /**
   * Tab container items select only the field id; unlike group containers, this level has no panel
   * branch.
   */
  private val __onJiraIssueItemFieldItem2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldItemId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A node inside a tab container matches only JiraIssueItemFieldItem; any other type returns just
   * __typename.
   */
  private val __node2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemFieldItem",
      possibleTypes = listOf("JiraIssueItemFieldItem")
    ).selections(
      selections = __onJiraIssueItemFieldItem2
    ).build()
  )

  private val __edges2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraIssueItemTabContainerItem.type
    ).selections(
      selections = __node2
    ).build()
  )

  private val __items2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraIssueItemTabContainerItemEdge.type.list()
    ).selections(
      selections = __edges2
    ).build()
  )

  /**
   * Fields read when a top-level node is a tab container: its id, optional name and its items,
   * with no minimised flag.
   */
  private val __onJiraIssueItemTabContainer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tabContainerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = JiraIssueItemTabContainerItemConnection.type
    ).selections(
      selections = __items2
    ).build()
  )

  /**
   * Top-level node dispatch: the runtime compares __typename with each fragment's possibleTypes,
   * and because each fragment names a single distinct type, at most one of the four branches
   * applies to a given node.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemFieldItem",
      possibleTypes = listOf("JiraIssueItemFieldItem")
    ).selections(
      selections = __onJiraIssueItemFieldItem
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemPanelItem",
      possibleTypes = listOf("JiraIssueItemPanelItem")
    ).selections(
      selections = __onJiraIssueItemPanelItem
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemGroupContainer",
      possibleTypes = listOf("JiraIssueItemGroupContainer")
    ).selections(
      selections = __onJiraIssueItemGroupContainer
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemTabContainer",
      possibleTypes = listOf("JiraIssueItemTabContainer")
    ).selections(
      selections = __onJiraIssueItemTabContainer
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = JiraIssueItemContainerItem.type
    ).selections(
      selections = __node
    ).build()
  )

  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = JiraIssueItemContainerItemEdge.type.list()
    ).selections(
      selections = __edges
    ).build()
  )

  /**
   * For each container, only containerType and the outer item connection are selected; __typename
   * is not selected, so no fragment dispatch happens at this level.
   */
  private val __containers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "containerType",
      type = JiraIssueItemSystemContainerType.type
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = JiraIssueItemContainerItemConnection.type
    ).selections(
      selections = __items
    ).build()
  )

  /**
   * containers is a nullable list of nullable entries, so the whole list or any container in it
   * may be null.
   */
  private val __onJiraIssueItemContainers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "containers",
      type = JiraIssueItemContainer.type.list()
    ).selections(
      selections = __containers
    ).build()
  )

  /**
   * At the entry point, the container fields are read only when the root object's __typename is
   * JiraIssueItemContainers; any other type yields only __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JiraIssueItemContainers",
      possibleTypes = listOf("JiraIssueItemContainers")
    ).selections(
      selections = __onJiraIssueItemContainers
    ).build()
  )
}
