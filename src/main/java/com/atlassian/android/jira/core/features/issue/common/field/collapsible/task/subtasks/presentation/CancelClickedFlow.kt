/*
 * Turns each Unit emission of the upstream flow, such as a cancel button click, into one
 * UiEvent.CancelClicked for the downstream collector; the upstream is collected anew for every
 * collector.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CancelClickedFlow(private val upstream: Flow<Unit>) : Flow<UiEvent.CancelClicked> {
    override suspend fun collect(collector: FlowCollector<UiEvent.CancelClicked>) =
        upstream.collect(Collector(collector))

    private class Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            downstream.emit(UiEvent.CancelClicked as T)
        }
    }
}
