package com.atlassian.mobilekit.adf.schema.common

/**
 * Attributes of a list item.
 *
 * @param indentLevel nesting level of the list item.
 */
data class ListItemAttributes(
    val indentLevel: Int,
    /* Index (number) of the list item in the parent list */
    val itemIndex: Int,
)
