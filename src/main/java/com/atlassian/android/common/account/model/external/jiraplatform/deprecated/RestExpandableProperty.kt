/*
 * Holds optional items; size defaults to their count, or zero when null.
 */
package com.atlassian.android.common.account.model.external.jiraplatform.deprecated

data class RestExpandableProperty<T>(
    val items: Collection<T>? = null,
    val size: Int = items?.size ?: 0
)
