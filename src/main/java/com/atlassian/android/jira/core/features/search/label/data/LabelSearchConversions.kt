/*
 * Reduces a label search reply to each suggestion's label text, in order.
 */
package com.atlassian.android.jira.core.features.search.label.data

import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data.RestLabelSearchResult

internal fun RestLabelSearchResult.toModel(): List<String> = suggestions.map { it.label }
