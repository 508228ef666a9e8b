/*
 * Holds an ordered layout of issue items as nested immutable data. Containers each hold edges
 * whose nodes are field items, panel items, group containers or tab containers, and groups and
 * tabs hold their own edge lists one level deeper. Nearly every list, element and reference is
 * nullable, so readers must skip nulls at each level.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.JiraIssueItemSystemContainerType

data class JiraIssueFieldOrder(
    val __typename: String,
    val onJiraIssueItemContainers: OnJiraIssueItemContainers?
) {
    data class OnJiraIssueItemContainers(
        val containers: List<Container?>?
    )

    data class Container(
        val containerType: JiraIssueItemSystemContainerType?,
        val items: Items?
    )

    data class Items(
        val edges: List<Edge?>?
    )

    data class Edge(
        val node: Node?
    )

    /**
     * Each possible node kind has its own nullable property beside the type name string, and
     * nothing here forces exactly one of them to be set.
     */
    data class Node(
        val __typename: String,
        val onJiraIssueItemFieldItem: OnJiraIssueItemFieldItem?,
        val onJiraIssueItemPanelItem: OnJiraIssueItemPanelItem?,
        val onJiraIssueItemGroupContainer: OnJiraIssueItemGroupContainer?,
        val onJiraIssueItemTabContainer: OnJiraIssueItemTabContainer?
    )

    data class OnJiraIssueItemFieldItem(
        val fieldItemId: String
    )

    data class OnJiraIssueItemPanelItem(
        val panelItemId: String
    )

    /**
     * Group nodes may hold field and panel items but no further containers, which stops the
     * nesting at this depth.
     */
    data class OnJiraIssueItemGroupContainer(
        val groupContainerId: String,
        val name: String?,
        val minimised: Boolean?,
        val items: Items1?
    )

    data class Items1(
        val edges: List<Edge1?>?
    )

    data class Edge1(
        val node: Node1?
    )

    data class Node1(
        val __typename: String,
        val onJiraIssueItemFieldItem: OnJiraIssueItemFieldItem1?,
        val onJiraIssueItemPanelItem: OnJiraIssueItemPanelItem1?
    )

    data class OnJiraIssueItemFieldItem1(
        val fieldItemId: String
    )

    data class OnJiraIssueItemPanelItem1(
        val panelItemId: String
    )

    /**
     * Tab nodes accept only field items, unlike groups, which also accept panels.
     */
    data class OnJiraIssueItemTabContainer(
        val tabContainerId: String,
        val name: String?,
        val items: Items2?
    )

    data class Items2(
        val edges: List<Edge2?>?
    )

    data class Edge2(
        val node: Node2?
    )

    data class Node2(
        val __typename: String,
        val onJiraIssueItemFieldItem: OnJiraIssueItemFieldItem2?
    )

    data class OnJiraIssueItemFieldItem2(
        val fieldItemId: String
    )
}
