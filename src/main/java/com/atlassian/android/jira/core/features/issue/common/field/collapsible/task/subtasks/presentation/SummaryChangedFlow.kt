/*
 * Wraps every string from the upstream in a UiEvent.SummaryChanged that carries it. Fed by
 * TextChangeFlow, it gives the presenter the summary field's whole current text after each edit,
 * not a difference.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SummaryChangedFlow(private val upstream: Flow<String>) : Flow<UiEvent.SummaryChanged> {
    override suspend fun collect(collector: FlowCollector<UiEvent.SummaryChanged>) =
        upstream.collect(Collector(collector))

    private class Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            downstream.emit(UiEvent.SummaryChanged(value) as T)
        }
    }
}
