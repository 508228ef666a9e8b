/*
 * Classifies nodes as lists, list items or paragraphs and reads an ordered list's start number,
 * which falls back to 1 when the "order" attribute is missing, not an Int, or negative. Two
 * ordered lists are continuous when the second starts right where the first's numbering ends.
 */
package com.atlassian.mobilekit.adf.schema.utils

import com.atlassian.mobilekit.adf.schema.nodes.BulletList
import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.adf.schema.nodes.OrderedList
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.prosemirror.model.Node

/**
 * Zero is kept as a valid order; null and negatives give null.
 */
internal fun resolveOrder(order: Int?): Int? = if (order != null && order >= 0) {
    order
} else {
    null
}

internal fun getOrderFromOrderedListNode(orderedListNode: Node): Int =
    resolveOrder(orderedListNode.attrs["order"] as? Int) ?: 1

internal fun isListNode(node: Node?): Boolean = isBulletList(node) || isOrderedList(node)

/**
 * Paragraphs are matched by type name, lists and list items by Kotlin class.
 */
internal fun isParagraphNode(node: Node?): Boolean = node?.type?.name == ParagraphNodeSupport.name

internal fun isListItemNode(node: Node?): Boolean = node is ListItem

internal fun isBulletList(node: Node?): Boolean = node is BulletList

internal fun isOrderedList(node: Node?): Boolean = node is OrderedList

internal fun isOrderedListContinuous(firstOrderedList: Node, secondOrderedList: Node): Boolean {
    if (!isOrderedList(firstOrderedList) || !isOrderedList(secondOrderedList)) {
        return false
    }

    // Example: a first list with order 3 and 2 items ends at 4, so a second list with order 5
    // continues it.
    return getOrderFromOrderedListNode(firstOrderedList) + firstOrderedList.childCount ==
        getOrderFromOrderedListNode(secondOrderedList)
}
