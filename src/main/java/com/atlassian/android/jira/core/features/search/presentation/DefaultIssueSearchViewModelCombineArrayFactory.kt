/*
 * Creates a new array of nulls with one slot for each flow every time it is invoked.
 */
package com.atlassian.android.jira.core.features.search.presentation

import kotlinx.coroutines.flow.Flow

public class DefaultIssueSearchViewModelCombineArrayFactory(public val flows: Array<Flow<*>>) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
