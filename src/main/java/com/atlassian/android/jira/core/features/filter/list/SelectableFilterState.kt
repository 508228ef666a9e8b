/*
 * Pairs a filter with whether it is currently selected.
 */
package com.atlassian.android.jira.core.features.filter.list

import com.atlassian.android.jira.core.features.filter.data.BaseFilter

data class SelectableFilterState(val filter: BaseFilter, val isSelected: Boolean)
