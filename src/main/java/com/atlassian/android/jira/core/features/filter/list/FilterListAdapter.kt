/*
 * View type codes for header rows and filter rows, matching FilterListItem's values.
 */
package com.atlassian.android.jira.core.features.filter.list

private const val VIEW_TYPE_HEADER = 1
private const val VIEW_TYPE_FILTER = 2
