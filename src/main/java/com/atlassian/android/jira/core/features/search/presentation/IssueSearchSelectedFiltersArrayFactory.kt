/*
 * Supplies, on each call, a fresh null-filled array sized to the number of flows.
 */
package com.atlassian.android.jira.core.features.search.presentation

import kotlinx.coroutines.flow.Flow

class IssueSearchSelectedFiltersArrayFactory(private val flows: Array<Flow<*>>) :
    () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
