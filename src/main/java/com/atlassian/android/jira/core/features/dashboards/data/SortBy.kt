/*
 * Pairs a field name with an order direction to describe how results are sorted.
 */
package com.atlassian.android.jira.core.features.dashboards.data

import com.atlassian.android.jira.core.features.dashboards.local.OrderDirection

data class SortBy(val field: String, val direction: OrderDirection)
