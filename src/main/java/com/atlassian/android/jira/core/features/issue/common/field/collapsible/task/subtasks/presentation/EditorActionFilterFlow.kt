/*
 * Passes on only those editor action events whose action id is IME_ACTION_DONE, unchanged, and
 * drops all others. It adds no buffering, so each kept event reaches the downstream collector in
 * the upstream's own order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import android.view.inputmethod.EditorInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reactivecircus.flowbinding.android.widget.EditorActionEvent

internal class EditorActionFilterFlow(private val upstream: Flow<EditorActionEvent>) : Flow<EditorActionEvent> {
    override suspend fun collect(collector: FlowCollector<EditorActionEvent>) =
        upstream.collect(Collector(collector))

    private class Collector<T>(private val downstream: FlowCollector<T>) : FlowCollector<EditorActionEvent> {
        override suspend fun emit(value: EditorActionEvent) {
            if (value.actionId == EditorInfo.IME_ACTION_DONE) {
                downstream.emit(value as T)
            }
        }
    }
}
