/*
 * A picker row is either a field with no active sort or the active sort itself, and both variants
 * expose field, which SelectedItem takes from its orderBy.
 */
package com.atlassian.android.jira.core.features.search.orderby.presentation

import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchOrderField

sealed class OrderByPickerItem(open val field: SearchOrderField) {
    data class NotSelected(override val field: SearchOrderField) : OrderByPickerItem(field)
    data class SelectedItem(val orderBy: SearchOrderBy) : OrderByPickerItem(orderBy.field)
}
