/*
 * Turns a list of GraphQL item containers into a FieldOrder. Content and request-portal containers
 * feed one shared, flat content list, while each primary or secondary container becomes its own
 * ContextItemsCategory. Tab and group containers nested inside are flattened one level into their
 * parent's list, keeping only their field items. Panel items are kept only when their id is
 * "devSummary". The result is stamped with the current time from the DateTimeProvider, and each
 * call builds fresh lists, so nothing carries over between calls.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.view.screen.data.Category
import com.atlassian.android.jira.core.features.issue.view.screen.data.ContextItemsCategory
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrder
import com.atlassian.android.jira.core.features.issue.view.screen.data.Item
import com.atlassian.android.jira.core.features.issue.view.screen.data.Type
import com.atlassian.android.jira.core.gira.issue.ViewIssueGiraSecondaryContentRequestQuery
import com.atlassian.android.jira.core.gira.type.JiraIssueItemSystemContainerType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class GiraFieldOrderTransformer(
    private val dateTimeProvider: DateTimeProvider,
) {

    /**
     * Visits containers in the order received, so content order follows container order, except
     * for request-portal items. An empty list yields a FieldOrder with two empty lists and only
     * the timestamp set.
     */
    fun parseJiraIssueItemContainers(
        containers: List<ViewIssueGiraSecondaryContentRequestQuery.Container>,
    ): FieldOrder {
        // Shared by every CONTENT and REQUEST_PORTAL container, so items from several containers
        // are merged into one list.
        val contentItems = mutableListOf<Item>()
        // Gets one entry per PRIMARY or SECONDARY container, so two PRIMARY containers produce two
        // separate categories.
        val contextItemsCategories = mutableListOf<ContextItemsCategory>()

        containers.forEach { containerItem ->
            when (containerItem.containerType) {
                JiraIssueItemSystemContainerType.CONTENT -> {
                    processContentContainer(containerItem, contentItems)
                }
                JiraIssueItemSystemContainerType.REQUEST_PORTAL -> {
                    processContentContainer(containerItem, contentItems, isServicedeskRequestPortal = true)
                }
                JiraIssueItemSystemContainerType.PRIMARY -> {
                    processCategoryContainer(containerItem, contextItemsCategories, Category.PRIMARY)
                }
                JiraIssueItemSystemContainerType.SECONDARY -> {
                    processCategoryContainer(containerItem, contextItemsCategories, Category.SECONDARY)
                }
                else -> {
                    // Unknown container types are logged and skipped rather than failing the whole
                    // parse.
                    Sawyer.unsafe.e(TAG, "unexpected container type ${containerItem.containerType}")
                }
            }
        }
        // The time of parsing, not of the server response, is recorded in the result.
        return FieldOrder(contentItems, contextItemsCategories, dateTimeProvider.now())
    }

    private fun processContentContainer(
        containerItem: ViewIssueGiraSecondaryContentRequestQuery.Container,
        contentItems: MutableList<Item>,
        isServicedeskRequestPortal: Boolean = false,
    ) {
        // A container whose items or nodes are null contributes nothing to the content list.
        val items = containerItem.items?.nodes ?: return
        items.forEach { item ->
            when (item) {
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemFieldItem -> {
                    // The portal flag is passed through so the item's position depends on which
                    // container it came from.
                    insertIntoContentItems(contentItems, Item(Type.FIELD, item.fieldItemId), isServicedeskRequestPortal)
                }
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemPanelItem -> {
                    // Any other panel id is dropped silently; only the dev summary panel has an
                    // Item type here.
                    if (item.panelItemId == "devSummary") {
                        insertIntoContentItems(
                            contentItems,
                            Item(Type.DEV_SUMMARY, item.panelItemId),
                            isServicedeskRequestPortal,
                        )
                    }
                }
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemTabContainer -> {
                    // Nested containers are flattened into the same content list rather than kept
                    // as a hierarchy.
                    processTabItem(item, contentItems, isServicedeskRequestPortal)
                }
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemGroupContainer -> {
                    processGroupItem(item, contentItems, isServicedeskRequestPortal)
                }
                else -> {}
            }
        }
    }

    /**
     * Only the tab's FieldItem1 nodes are kept; any other node kind inside a tab is ignored.
     */
    private fun processTabItem(
        tabItem: ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemTabContainer,
        contentItems: MutableList<Item>,
        isServicedeskRequestPortal: Boolean = false,
    ) {
        val tabItems = tabItem.items?.nodes ?: return
        tabItems.forEach { item ->
            when (item) {
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemFieldItem1 -> {
                    insertIntoContentItems(contentItems, Item(Type.FIELD, item.fieldItemId), isServicedeskRequestPortal)
                }
                else -> {}
            }
        }
    }

    /**
     * Same as the tab case but for group containers, whose field nodes arrive as FieldItem2.
     */
    private fun processGroupItem(
        groupItem: ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemGroupContainer,
        contentItems: MutableList<Item>,
        isServicedeskRequestPortal: Boolean = false,
    ) {
        val groupItems = groupItem.items?.nodes ?: return
        groupItems.forEach { item ->
            when (item) {
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemFieldItem2 -> {
                    insertIntoContentItems(contentItems, Item(Type.FIELD, item.fieldItemId), isServicedeskRequestPortal)
                }
                else -> {}
            }
        }
    }

    /**
     * Inserting each portal item at index 0 reverses their received order. For example, portal
     * items A then B with existing content C give [A, C] and then [B, A, C].
     */
    private fun insertIntoContentItems(contentItems: MutableList<Item>, field: Item, isInsertingAtTop: Boolean) {
        if (isInsertingAtTop) {
            // Request portal items are placed at the top of the content items.
            contentItems.add(0, field)
        } else {
            contentItems.add(field)
        }
    }

    /**
     * Unlike processContentContainer, this does not return early when items are null. A container
     * with null items still adds a category with an empty list, so the category stays present in
     * the result.
     */
    private fun processCategoryContainer(
        containerItem: ViewIssueGiraSecondaryContentRequestQuery.Container,
        contextItemsCategories: MutableList<ContextItemsCategory>,
        category: Category,
    ) {
        val categoryItems = mutableListOf<Item>()
        val items = containerItem.items?.nodes
        items?.forEach { item ->
            when (item) {
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemFieldItem -> {
                    categoryItems.add(Item(Type.FIELD, item.fieldItemId))
                }
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemPanelItem -> {
                    if (item.panelItemId == "devSummary") {
                        // Dev summary panels keep their panel id as the item id, matching the
                        // content-container handling.
                        categoryItems.add(Item(Type.DEV_SUMMARY, item.panelItemId))
                    }
                }
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemTabContainer -> {
                    processTabCategoryItem(item, categoryItems)
                }
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemGroupContainer -> {
                    processGroupCategoryItem(item, categoryItems)
                }
                else -> {}
            }
        }
        // Appended in container order, so category order mirrors the order of containers in the
        // response.
        contextItemsCategories.add(ContextItemsCategory(category, categoryItems))
    }

    /**
     * Category counterpart of processTabItem that always appends and never reorders.
     */
    private fun processTabCategoryItem(
        tabItem: ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemTabContainer,
        items: MutableList<Item>,
    ) {
        val tabItems = tabItem.items?.nodes ?: return
        tabItems.forEach { item ->
            when (item) {
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemFieldItem1 -> {
                    items.add(Item(Type.FIELD, item.fieldItemId))
                }
                else -> {}
            }
        }
    }

    /**
     * Category counterpart of processGroupItem, keeping only FieldItem2 nodes.
     */
    private fun processGroupCategoryItem(
        groupItem: ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemGroupContainer,
        items: MutableList<Item>,
    ) {
        val groupItems = groupItem.items?.nodes ?: return
        groupItems.forEach { item ->
            when (item) {
                is ViewIssueGiraSecondaryContentRequestQuery.AsJiraIssueItemFieldItem2 -> {
                    items.add(Item(Type.FIELD, item.fieldItemId))
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for unexpected container types.
         */
        private const val TAG = "GiraFieldOrderTransformer"
    }
}
