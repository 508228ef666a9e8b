/*
 * Reduces each after-text-change event to the editable's whole content as a String, read at the
 * moment of emission. Every event yields exactly one string, so clearing the field still emits.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reactivecircus.flowbinding.android.widget.AfterTextChangeEvent

internal class TextChangeFlow(private val upstream: Flow<AfterTextChangeEvent>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(Collector(collector))

    private class Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<AfterTextChangeEvent> {
        override suspend fun emit(value: AfterTextChangeEvent) {
            downstream.emit(value.editable.toString() as T)
        }
    }
}
