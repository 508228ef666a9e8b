package com.atlassian.android.jira.core.widget

import com.atlassian.android.jira.core.features.filter.data.Filter

/**
 * Represent a row item in the app widget list view
 */
data class WidgetItem(val filter: Filter, val count: Int)
