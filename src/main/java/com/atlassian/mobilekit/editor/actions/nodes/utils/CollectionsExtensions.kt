/*
 * Builds a list of the given items only when a condition holds, otherwise an empty list.
 */
package com.atlassian.mobilekit.editor.actions.nodes.utils

fun <T> listOfIf(condition: Boolean, vararg items: T): List<T> {
    return if (condition) listOf(*items) else listOf()
}
