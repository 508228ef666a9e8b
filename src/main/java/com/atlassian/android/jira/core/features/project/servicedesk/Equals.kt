/*
 * Equality expressed as an extension function, selectable by scope.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

interface Equals<in Item> {
    fun Item.isEqual(that: Item): Boolean
}
